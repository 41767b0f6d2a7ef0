/*
 * Full-screen popup that cannot be cancelled, shown over a game activity, whose seven buttons lead
 * to a supermarket screen, a coin store, a spinner, a luxury shop and three mini games. The
 * constructor inflates the layout and sizes every view from scaled base values in setBaseNGlove.
 * It then runs two updater tasks, one of them built with the caller's delayTime, wires the seven
 * text views to onClick, posts another updater 300 ms later, and shows itself unless the activity
 * is finishing. onClick drops taps that come too fast, plays the click sound, dismisses the dialog
 * and opens the chosen destination through the held activity.
 */
package Popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorlario.chinesepoker.MiniGameActivity;
import com.dorlario.chinesepoker.R;
import com.dorlario.chinesepoker.SpinnerActivity;
import com.dorlario.chinesepoker.SuperMarketActivity;

import java.util.Objects;

import app.holder.DataHolder;
import app.scale.ViewUtils;
import utility.GamePreferences;

public final class WinLossDialog extends Dialog implements View.OnClickListener {
    public ImageView[] imageViews;

    /**
     * Elapsed-realtime millisecond of the last tap that passed the check in onClick; it stays 0
     * until the first accepted tap.
     */
    public long lastClickTime = 0;
    /**
     * Host activity that supplies the language, the UI thread for the updater tasks and the
     * finishing check before show, and is the context for every screen that onClick opens.
     */
    public final Activity activity ;
    public WinLossDialog(final Activity activity, long delayTime) {
        super(activity, R.style.Theme_Transparent);
        // Window features must be requested before setContentView on the next lines, otherwise
        // Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Called before setContentView, so it comes before the layout is inflated.
        GamePreferences.setLanguage(activity, GamePreferences.getLanguage());
        setContentView(R.layout.popup_win_loss);
        // The back key and outside taps cannot close the dialog; in this class only the onClick
        // branches call dismiss.
        setCancelable(false);
        getWindow().getAttributes().windowAnimations = R.style.AlphaAnimation;
        this.activity = activity ;

        // immersive full screen with hidden status and navigation bars
        Objects.requireNonNull(getWindow()).getDecorView().setSystemUiVisibility(5894);
        final View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new HideSystemUiListener(decorView, 2));

        // layoutInDisplayCutoutMode exists only from API 28, so older devices skip this and keep
        // the default cutout handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getWindow().getAttributes().layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
        }

        // Needs the layout inflated by setContentView, since every size it sets is reached through
        // findViewById.
        setBaseNGlove();

        // Both tasks go through runOnUiThread; when the constructor runs on the UI thread, that
        // call executes them at once and in this order, before the listeners are attached and
        // before show.
        WinLoseViewUpdater winLoseViewUpdater = new WinLoseViewUpdater(this, 1) ;
        activity.runOnUiThread(winLoseViewUpdater);

        activity.runOnUiThread(new DeferredPopupAction(this, delayTime, 1));

        // The seven TextViews are the tap targets, not the image views; onClick tells them apart
        // by id.
        findViewById(R.id.wl_tv_store).setOnClickListener(this) ;
        findViewById(R.id.wl_tv_coins).setOnClickListener(this) ;
        findViewById(R.id.wl_tv_spinner).setOnClickListener(this) ;
        findViewById(R.id.wl_tv_shop).setOnClickListener(this) ;
        findViewById(R.id.wl_tv_hilo).setOnClickListener(this) ;
        findViewById(R.id.wl_tv_scratch).setOnClickListener(this) ;
        findViewById(R.id.wl_tv_updown).setOnClickListener(this) ;

        WinLoseViewUpdater winLoseViewUpdater1 = new WinLoseViewUpdater(this, 0);
        // new Handler() binds to the calling thread's Looper, so this second updater, with code 0,
        // runs on that thread about 300 ms later, after the constructor has returned.
        new Handler().postDelayed(winLoseViewUpdater1, 300);

        // Skipping show on a finishing activity avoids adding a window to an activity that is
        // going away, and isShowing guards against a second show.
        if (!activity.isFinishing() && !isShowing()) {

            // The window stays unfocusable while it appears. The activity's current system UI
            // flags are copied onto it, and only then is focus allowed again, so the dialog opens
            // with the same bar visibility as the activity under it.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);


            show();
            getWindow().getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility());

            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

    /**
     * Sizes the views from a ViewUtils.scale base each and derives their other dimensions as
     * ratios of that base. Multiplying before dividing keeps precision: if scale(331) gave 400,
     * the popup width is 400*621/331 = 750, while 400/331*621 would give 621. Integer division
     * truncates, so small bases can round margins down.
     */
    private void setBaseNGlove() {
        int closeSize = ViewUtils.scale(39);
        FrameLayout.LayoutParams closeParams = (FrameLayout.LayoutParams)findViewById(R.id.wl_iv_btn_close).getLayoutParams();
        closeParams.height = closeSize;
        closeParams.width = closeSize * 78 / 39;
        closeParams.topMargin = closeSize * 3 / 39;

        int popupSize = ViewUtils.scale(331);
        FrameLayout.LayoutParams popupParams = (FrameLayout.LayoutParams)findViewById(R.id.wl_iv_popup).getLayoutParams();
        popupParams.height = popupSize;
        popupParams.width = popupSize * 621 / 331;

        int congratsSize = ViewUtils.scale(65);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)findViewById(R.id.wl_iv_title_congrats).getLayoutParams();
        layoutParams.height = congratsSize;
        layoutParams.width = congratsSize * 375 / 65;
        layoutParams.bottomMargin = congratsSize * 130 / 65;

        int oopsSize = ViewUtils.scale(65);
        FrameLayout.LayoutParams layoutParams22 = (FrameLayout.LayoutParams)findViewById(R.id.wl_iv_title_oops).getLayoutParams();
        layoutParams22.height = oopsSize;
        layoutParams22.width = oopsSize * 375 / 65;
        layoutParams22.bottomMargin = oopsSize * 135 / 65;

        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams)findViewById(R.id.wl_lin_desc).getLayoutParams();
        layoutParams2.bottomMargin = ViewUtils.scale(87);

        int coinSize = ViewUtils.scale(24);
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams)findViewById(R.id.wl_iv_coin).getLayoutParams();
        layoutParams1.height = coinSize;
        layoutParams1.width = coinSize;
        layoutParams1.leftMargin = coinSize * 8 / 24;
        // coinSize / 24 is 0 whenever the scaled base is below 24; a base of 20 gives no top
        // margin.
        layoutParams1.topMargin = coinSize / 24;
        layoutParams1.rightMargin = coinSize * 3 / 24;

        int centerSize = ViewUtils.scale(200);
        FrameLayout.LayoutParams layoutParams4 = (FrameLayout.LayoutParams)findViewById(R.id.wl_frm_center_main).getLayoutParams();
        layoutParams4.height = centerSize;
        layoutParams4.width = centerSize * 621 / 200;
        layoutParams4.topMargin = centerSize * 24 / 200;

        /*Store Button Images */
        ImageView[] baseViews = new ImageView[] {
                findViewById(R.id.wl_iv_base_store),findViewById(R.id.wl_iv_base_coins),findViewById(R.id.wl_iv_base_spinner),
                findViewById(R.id.wl_iv_base_shop),findViewById(R.id.wl_iv_base_hilo),findViewById(R.id.wl_iv_base_scratch),
                findViewById(R.id.wl_iv_base_updown)
        } ;
        // The seven bases, glows, icons and texts share one size per group; the scale call sits
        // inside each loop but yields the same value on every pass.
        for (ImageView imageView : baseViews) {
            int baseSize = ViewUtils.scale(22);
            FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams3.height = baseSize;
            layoutParams3.width = baseSize * 96 / 22;
            layoutParams3.topMargin = baseSize * 90 / 22;
        }

        ImageView[] glowViews = new ImageView[] {
                findViewById(R.id.wl_iv_glow_store),findViewById(R.id.wl_iv_glow_coins),findViewById(R.id.wl_iv_glow_spinner),
                findViewById(R.id.wl_iv_glow_shop),findViewById(R.id.wl_iv_glow_hilo),findViewById(R.id.wl_iv_glow_scratch),
                findViewById(R.id.wl_iv_glow_updown)
        } ;
        for (ImageView imageView : glowViews) {
            // INVISIBLE rather than GONE keeps each glow measured and taking its space, so
            // switching it to VISIBLE does not move its neighbours.
            imageView.setVisibility(View.INVISIBLE);
            int glowSize = ViewUtils.scale(104);
            FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams3.height = glowSize;
            layoutParams3.width = glowSize * 157 / 104;
            layoutParams3.leftMargin = glowSize * 4 / 104;
            layoutParams3.topMargin = glowSize * 40 / 104;
        }

        /*Store Button Images */
        ImageView[] iconViews = new ImageView[] {
                findViewById(R.id.wl_iv_store),findViewById(R.id.wl_iv_coins),findViewById(R.id.wl_iv_spinner),
                findViewById(R.id.wl_iv_shop),findViewById(R.id.wl_iv_hilo),findViewById(R.id.wl_iv_scratch),
                findViewById(R.id.wl_iv_updown)
        } ;
        for (ImageView imageView : iconViews) {
            int iconSize = ViewUtils.scale(149);
            FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) imageView.getLayoutParams();
            layoutParams3.height = iconSize;
            layoutParams3.width = iconSize * 117 / 149;
        }

        /*Store Button Text */
        TextView[] textViews = new TextView[] {
                findViewById(R.id.wl_tv_store),findViewById(R.id.wl_tv_coins),findViewById(R.id.wl_tv_spinner),
                findViewById(R.id.wl_tv_shop),findViewById(R.id.wl_tv_hilo),findViewById(R.id.wl_tv_scratch),
                findViewById(R.id.wl_tv_updown)
        } ;
        for (TextView textView : textViews) {
            int textSize = ViewUtils.scale(35);
            FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) textView.getLayoutParams();
            layoutParams3.height = textSize;
            layoutParams3.width = textSize * 102 / 35;
            layoutParams3.topMargin = textSize * 50 / 35;
            // Bottom padding of scale(3) raises the text inside its fixed-height box.
            textView.setPadding(0,0,0,ViewUtils.scale(3));
        }

        // layoutParams12 and layoutParams11 are reused for each button frame and its label image.
        // Store and hilo get a right margin of 230, coins and scratch a right margin of 77,
        // spinner and updown a left margin of 77, and shop a left margin of 230, all scaled.
        FrameLayout.LayoutParams layoutParams12 = (FrameLayout.LayoutParams) findViewById(R.id.wl_frm_store).getLayoutParams();
        layoutParams12.rightMargin = ViewUtils.scale(230);

        int labelSize = ViewUtils.scale(55);
        FrameLayout.LayoutParams layoutParams11 = (FrameLayout.LayoutParams) findViewById(R.id.wl_iv_txt_store).getLayoutParams();
        layoutParams11.height = labelSize;
        layoutParams11.width = labelSize * 150 / 55;
        layoutParams11.bottomMargin = labelSize * 70 / 55;

        layoutParams12 = (FrameLayout.LayoutParams) findViewById(R.id.wl_frm_coins).getLayoutParams();
        layoutParams12.rightMargin = ViewUtils.scale(77);
        labelSize = ViewUtils.scale(42);
        layoutParams11 = (FrameLayout.LayoutParams) findViewById(R.id.wl_iv_txt_coins).getLayoutParams();
        layoutParams11.height = labelSize;
        layoutParams11.width = labelSize * 90 / 42;
        layoutParams11.bottomMargin = labelSize * 68 / 42;

        layoutParams12 = (FrameLayout.LayoutParams) findViewById(R.id.wl_frm_spinner).getLayoutParams();
        layoutParams12.leftMargin = ViewUtils.scale(77);
        labelSize = ViewUtils.scale(55);
        layoutParams11 = (FrameLayout.LayoutParams) findViewById(R.id.wl_iv_txt_spinner).getLayoutParams();
        layoutParams11.height = labelSize;
        layoutParams11.width = labelSize * 150 / 55;
        layoutParams11.bottomMargin = labelSize * 70 / 55;

        layoutParams12 = (FrameLayout.LayoutParams) findViewById(R.id.wl_frm_shop).getLayoutParams();
        layoutParams12.leftMargin = ViewUtils.scale(230);
        labelSize = ViewUtils.scale(55);
        layoutParams11 = (FrameLayout.LayoutParams) findViewById(R.id.wl_iv_txt_shop).getLayoutParams();
        layoutParams11.height = labelSize;
        layoutParams11.width = labelSize * 150 / 55;
        layoutParams11.bottomMargin = labelSize * 75 / 55;

        layoutParams12 = (FrameLayout.LayoutParams) findViewById(R.id.wl_frm_hilo).getLayoutParams();
        layoutParams12.rightMargin = ViewUtils.scale(230);
        labelSize = ViewUtils.scale(90);
        layoutParams11 = (FrameLayout.LayoutParams) findViewById(R.id.wl_iv_txt_hilo).getLayoutParams();
        layoutParams11.height = labelSize;
        layoutParams11.width = labelSize * 150 / 90;
        layoutParams11.bottomMargin = labelSize * 68 / 90;

        layoutParams12 = (FrameLayout.LayoutParams) findViewById(R.id.wl_frm_scratch).getLayoutParams();
        layoutParams12.rightMargin = ViewUtils.scale(77);
        labelSize = ViewUtils.scale(90);
        layoutParams11 = (FrameLayout.LayoutParams) findViewById(R.id.wl_iv_txt_scratch).getLayoutParams();
        layoutParams11.height = labelSize;
        // The scratch label alone uses a 250/90 width ratio; the other labels on a 90 base use
        // 150/90.
        layoutParams11.width = labelSize * 250 / 90;
        layoutParams11.bottomMargin = labelSize * 68 / 90;

        layoutParams12 = (FrameLayout.LayoutParams) findViewById(R.id.wl_frm_updown).getLayoutParams();
        layoutParams12.leftMargin = ViewUtils.scale(77);
        labelSize = ViewUtils.scale(90);
        layoutParams11 = (FrameLayout.LayoutParams) findViewById(R.id.wl_iv_txt_updown).getLayoutParams();
        layoutParams11.height = labelSize;
        layoutParams11.width = labelSize * 150 / 90;
        layoutParams11.bottomMargin = labelSize * 62 / 90;
    }

    @Override
    public void onClick(View v) {
        // ignore taps that come within a second of the previous one
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000){
            return;
        }
        lastClickTime = SystemClock.elapsedRealtime();

        // The click sound plays for every accepted tap, before any branch runs.
        DataHolder.getInstance(activity).playSound(DataHolder.soundButtonClick) ;

        // Each branch dismisses the dialog before it opens the next screen, so the popup is not
        // left over the activity while the destination starts.
        if (v.getId() == R.id.wl_tv_store){
            dismiss();
            Intent intent = new Intent(activity, SuperMarketActivity.class);
            // SuperMarketActivity gets IsCoinStore set to 0 here; the coins button goes through
            // CoinStoreLauncher instead.
            intent.putExtra("IsCoinStore", 0);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.fadein, 0);
        }else if (v.getId() == R.id.wl_tv_coins){
            dismiss();
            (new CoinStoreLauncher(activity)).launch(new GameEventTask(4));
        }else if (v.getId() == R.id.wl_tv_spinner){
            dismiss();
            // The spinner launch is the only one that keeps the default activity transition.
            activity.startActivity(new Intent(activity, SpinnerActivity.class));
        }else if (v.getId() == R.id.wl_tv_hilo){
            dismiss();
            // The three mini games share MiniGameActivity and differ only by IK_MINI_TYPE: 0 for
            // hilo, 1 for scratch and 2 for updown.
            activity.startActivity(new Intent(activity, MiniGameActivity.class).putExtra("IK_MINI_TYPE", 0));
            activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        }else if (v.getId() == R.id.wl_tv_scratch){
            dismiss();
            activity.startActivity(new Intent(activity, MiniGameActivity.class).putExtra("IK_MINI_TYPE", 1));
            activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        }else if (v.getId() == R.id.wl_tv_updown){
            dismiss();
            activity.startActivity(new Intent(activity, MiniGameActivity.class).putExtra("IK_MINI_TYPE", 2));
            activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        }else if (v.getId() == R.id.wl_tv_shop){
            dismiss();
            (new LuxuryShopDialog(activity)).open(new GameEventTask(5));
        }
    }
}
