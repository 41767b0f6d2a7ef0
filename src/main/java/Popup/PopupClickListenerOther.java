package Popup;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.os.SystemClock;
import android.util.Base64;
import android.util.JsonReader;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.Toast;

import com.dorlario.chinesepoker.HomeScreenActivity;
import com.dorlario.chinesepoker.MiniGameActivity;
import com.dorlario.chinesepoker.R;
import com.dorlario.chinesepoker.ScratchScreenActivity;
import com.dorlario.chinesepoker.SpinnerActivity;
import com.dorlario.chinesepoker.SuperMarketActivity;
import com.dorlario.chinesepoker.UserProfileActivity;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import storage.SaveFileHelper;
import launcher.ProfileUpdater;
import launcher.UpdateRequest;
import media.ProfileRequestType;
import media.CoinRequestType;
import support.PickerSupport;
import scale.ViewUtils;
import app.holder.DataHolder;
import app.callbacks.HomePagerAdapter;
import app.callbacks.HomeMenuTask;
import app.callbacks.RoomsAdapter;
import app.callbacks.ProfileItemAdapter;
import app.callbacks.UserProfileAvatarAdapter;
import app.callbacks.MarketOrProfileTask;
import app.callbacks.UiActionTask;
import app.callbacks.ProfileActionTask;
import app.callbacks.ProfileParams;
import app.callbacks.DataRecord;

import utility.GamePreferences;
import utility.MyImageView;

/**
 * The actions of PopupClickListener for the home, luxury shop and room screens (0 to 2), which stay
 * out of the build with those screens.
 * Handles clicks for several screens, picking the branch by action. The target type must match the
 * action: 0 LuxuryShopDialog, 1 HomePagerAdapter, 2 RoomsAdapter, 3 ProfileItemAdapter on a
 * MiniGameActivity, 4 SpinnerActivity, 5 SuperMarketActivity, 6 UserProfileAvatarAdapter, any
 * other value ProfileItemAdapter on a UserProfileActivity. A mismatch throws ClassCastException.
 */
public final class PopupClickListenerOther implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final int position;

    /**
     * Arguments come in the order position, action, target, which differs from the field order.
     */
    public PopupClickListenerOther(int position, int action, Object target) {
        this.action = action;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(android.view.View v) {
        switch (action) {
            case 0 -> {
                LuxuryShopDialog h = (LuxuryShopDialog) target;
                // Ignore the click while a slot animation is pending, or when the tapped category
                // is already selected.
                if (h.pendingFlag || h.selectedIndex == position) return;

                DataHolder.getInstance(h.activity)
                        .playSound(DataHolder.soundButtonClick);

            {
                // Index of the category being left; its slots are the ones animated out.
                final int i = h.selectedIndex;

                PokerAction pokerAction = new PokerAction(this, 2);

                // block touches while the slots animate
                ViewUtils.setTouchEnabled(h.findViewById(R.id.gs_frm_main), false);

                // Set before the animations start, so later clicks return at the check above until
                // something clears it.
                h.pendingFlag = true;

                h.categoryFrames[i].setVisibility(View.VISIBLE);

                // fade out and slide down the current slots, one after another
                int delay = 0;
                // Runs from the last slot to the first with a 50 ms stagger. With 4 slots the
                // delays are 150, 100, 50 and 0 ms for slots 0 to 3, and each set runs 300 ms, so
                // the whole sequence ends after 450 ms.
                for (int j = h.emptySlotFrames[i].length - 1; j >= 0; j--) {
                    ObjectAnimator moveUp = ObjectAnimator.ofFloat(h.emptySlotFrames[i][j], View.ALPHA, 1f, 0.5f, 0f);
                    ObjectAnimator moveDown = ObjectAnimator.ofFloat(h.emptySlotFrames[i][j], View.TRANSLATION_Y, 0f, ViewUtils.getScaledSize(180));

                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(moveUp, moveDown);
                    animatorSet.setStartDelay(delay * 50);
                    animatorSet.setDuration(300L);
                    animatorSet.setInterpolator(new LinearInterpolator());

                    delay++;
                    // The listener gets the slot index and the category index so it can act on
                    // that slot when its animation ends.
                    animatorSet.addListener(new PokerAnimListener(h, j, i, pokerAction, 0));
                    animatorSet.start();
                }
            }
            }

            case 1 -> {
                HomeScreenActivity p = ((HomePagerAdapter) target).activity;
                if (p.isAnyPopupShowing()) return;

                // Debounce: lastClickTime is one static shared by every branch, so any click
                // within 700 ms of a previous one is dropped.
                if (SystemClock.elapsedRealtime() - ViewUtils.lastClickTime < 700L)
                    return;
                ViewUtils.lastClickTime = SystemClock.elapsedRealtime();

                DataHolder.getInstance(p).playSound(DataHolder.soundButtonClick);

                // Position 0 opens mini games, 1 opens the luxury shop dialog, and any other
                // position opens the coin store.
                if (position == 0)
                    p.openScreen(MiniGameActivity.class);
                else if (position == 1) {
                    LuxuryShopDialog s = new LuxuryShopDialog(p);
                    s.bindCloseButton(new HomeMenuTask(this, 0));
                    p.promoDialog = s;
                } else {
                    CoinStoreLauncher s = new CoinStoreLauncher(p);
                    s.bindCloseButton(new HomeMenuTask(this, 1));
                    p.extraDialog = s;
                }
            }

            case 2 -> {
                HomeScreenActivity p = ((RoomsAdapter) target).activity;
                if (p.isAnyPopupShowing()) return;
                DataHolder.getInstance(p).playSound(DataHolder.soundButtonClick);

                // With a saved game, ask whether to resume or start over instead of charging the
                // entry fee directly.
                if (GamePreferences.prefs.getBoolean("I_GameSaved", false)) {
                    if (p.exitDialog == null || !p.exitDialog.isShowing()) {
                        // bet of the saved game, read from the save file
                        long level = 0;
                        File f = SaveFileHelper.getSaveFile(p);
                        try (FileReader fr = new FileReader(f); BufferedReader br = new BufferedReader(fr); JsonReader reader = new JsonReader(br)) {
                            reader.beginObject(); // Start processing the JSON object
                            while (reader.hasNext()) { // Loop
                                if (reader.nextName().equals("BetValue")) {
                                    // The stored bet is scaled by 10, e.g. BetValue 500 gives
                                    // 5000. A missing key leaves level at 0, and a read error is
                                    // only logged, keeping whatever was read before it.
                                    level = reader.nextLong() * 10L;
                                } else {
                                    reader.skipValue(); // Skip values of other keys
                                }
                            }
                            reader.endObject();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        PopupDialog dialog = new PopupDialog(p, 1);
                        dialog.setDescription(p
                                .getResources().getString(R.string._txtAlert));
                        dialog.setTitleText(p
                                .getResources().getString(R.string.txtresume1));

                        // The deduction note is shown only for a nonzero amount; its text is
                        // filled in on the UI thread.
                        if (level != 0) {
                            Activity activity = dialog.activity;
                            String string = activity.getResources().getString(R.string._textChipDeductNote);
                            string = " " + string;
                            dialog.findViewById(R.id.al_lin_note).setVisibility(View.VISIBLE);
                            activity.runOnUiThread(new PopupActionRunnable(dialog, level, string, 0));
                        } else
                            dialog.findViewById(R.id.al_lin_note).setVisibility(View.GONE);
                        dialog.setLeftButton(p.getResources().getString(R.string.resume), R.drawable.click_iv_btn_green, new PopupActionTask(this, 9));


                        // The new-game button receives the amount read from the save file.
                        dialog.setRightButton(p.getResources().getString(R.string._txtNewGame), new UiActionTask(this, level, 0));

                        GameEventTask l2 = new GameEventTask(13);
                        dialog.findViewById(R.id.al_iv_close).setVisibility(View.VISIBLE);
                        dialog.findViewById(R.id.al_iv_close).setOnClickListener(new DialogClickListener(dialog, l2, 1));

                        p.exitDialog = dialog;
                        p.exitDialog.showWindow();
                    }
                } else {
                    // No saved game: go straight to the deduction dialog for this room, passing 0.
                    p.showChipDeductDialog(position, 0L);
                }
            }

        }
    }
}
