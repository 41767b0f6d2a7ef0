/*
 * Bet picker dialog that builds the bet ladder for a room in its constructor. It wires the slider
 * and the minus and plus buttons to listeners that move through that ladder, then shows itself.
 * betValue and coinTarget start at the smallest bet. The two static helpers convert between a
 * ladder index and a 0..100 slider position.
 */
package Popup;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.dorlario.chinesepoker.HomeScreenActivity;
import com.dorlario.chinesepoker.R;

import java.util.ArrayList;

/**
 * Bet before a game in a room: the slider and the −/+ buttons pick the bet from the room's
 * ladder (its minimum times 1, 2, 5, 10, 20, 50 … up to its maximum); play needs chips of 50
 * bets beyond startCoins (CoinButtonClickListener). It shows itself on creation.
 */
public final class BetPopup extends Dialog {
    /**
     * Indexed by room, in step with roomMaximums. A room outside 0..7 throws
     * ArrayIndexOutOfBoundsException in the constructor.
     */
    public static final long[] roomMinimums = {100L, 10_000L, 100_000L, 500_000L, 1_000_000L, 5_000_000L, 10_000_000L, 50_000_000L};
    public static final long[] roomMaximums = {10_000L, 100_000L, 500_000L, 1_000_000L, 5_000_000L, 10_000_000L, 50_000_000L, 100_000_000L};
    /**
     * Static, so every instance sees the room of the most recently built popup.
     */
    public static int pageIndex;
    public final Activity activity;
    public final ArrayList<Long> betValues = new ArrayList<>();
    public final long startCoins;
    public Long selectedBet;
    public long betValue;
    public long coinTarget;
    public long lastClickTime;

    public BetPopup(HomeScreenActivity activity, long startCoins, int room) {
        super(activity, R.style.Theme_Transparent);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.popup_bet);
        setCancelable(false);
        getWindow().getAttributes().windowAnimations = R.style.AlphaAnimation;
        this.activity = activity;
        this.startCoins = startCoins;
        pageIndex = room;
        getWindow().getDecorView().setSystemUiVisibility(5894);
        View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new HideSystemUiListener(decorView, 7));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            ActionRouter.setLayoutInDisplayCutoutMode(getWindow().getAttributes(), WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER);
        long[] steps = {1L, 2L, 5L};
        // Each decade from the room minimum adds scale × 1, 2 and 5 while the result stays within
        // the maximum. Room 0 gives 100, 200, 500, 1000, 2000, 5000, 10000; room 3 gives only
        // 500000 and 1000000.
        for (long scale = roomMinimums[room]; scale <= roomMaximums[room]; scale *= 10) {
            for (long step : steps) {
                if (scale * step <= roomMaximums[room]) {
                    betValues.add(scale * step);
                }
            }
        }
        // The first pass always adds the minimum itself, because every minimum is at most its
        // maximum. The ladder is therefore never empty.
        selectedBet = betValues.get(0);
        betValue = selectedBet;
        coinTarget = selectedBet;
        SeekBar seekBar = (SeekBar) findViewById(R.id.bv_seekbar);
        // Slider positions 0..100 map to ladder indexes through progressForIndex and resolveIndex.
        seekBar.setMax(100);
        seekBar.setOnSeekBarChangeListener(new VolumeSeekListener(this, 0));
        findViewById(R.id.bv_iv_minus).setOnClickListener(new BetStepClickListener(this, 0));
        findViewById(R.id.bv_iv_plus).setOnClickListener(new BetStepClickListener(this, 1));
        activity.runOnUiThread(new BetDialogUpdater(this, 0));
        activity.runOnUiThread(new BetDialogUpdater(this, 1));
        if (!activity.isFinishing()) {
            show();
        }
    }

    /**
     * Slider position (0..100) of ladder entry index.
     */
    public static int progressForIndex(BetPopup dialog, int index) {
        int last = dialog.betValues.size() - 1;
        // Guards a one-entry ladder against division by zero. With 7 entries, index 4 gives 400 /
        // 6 = 66.
        return last == 0 ? 0 : index * 100 / last;
    }

    /**
     * The ladder entry nearest to a slider position, or with snap that entry's own position.
     */
    public static int resolveIndex(BetPopup dialog, int progress, boolean snap) {
        int last = dialog.betValues.size() - 1;
        // The multiplication is done in int before the float divide. Progress 66 with last 6 gives
        // round(3.96) = 4, and with snap that index maps back to 66.
        int index = Math.round(progress * last / 100f);
        return snap ? progressForIndex(dialog, index) : index;
    }
}
