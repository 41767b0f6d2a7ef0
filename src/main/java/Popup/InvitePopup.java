/*
 * Full-screen invite dialog that shows progress toward a sharing reward, plus either an invite or
 * a claim button. The constructor inflates the layout and sizes each child from scaled design
 * dimensions. It then chooses the button from the stored share count, starts the progress
 * animation and the text updaters, and finally shows itself, so callers only need to construct it.
 * The share count is read from GamePreferences on every use, so a later animateProgress call
 * reflects the newest count. saveBitmapToUri keeps one MediaStore image URI in preferences, and
 * updateShimmer switches the invite shimmer on or off.
 */
package Popup;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorlario.chinesepoker.R;

import java.io.ByteArrayOutputStream;

import app.scale.ViewUtils;

import shimmer.ShimmerFrameLayout;

import utility.GamePreferences;

public final class InvitePopup extends Dialog {

    /**
     * Reset to false in the constructor before the invite or claim button is chosen.
     */
    public boolean claimPending = false;
    /**
     * Owning activity; used to check it is not finishing before show() and for colour lookups in
     * updateShimmer.
     */
    public final Activity activity;
    public long lastTick = 0L;

    public InvitePopup(Activity activity) {
        super(activity, R.style.Theme_Transparent);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The stored language is applied before setContentView so the inflated layout's strings
        // use that locale.
        GamePreferences.setLanguage(activity, GamePreferences.getLanguage());
        // Must come before every findViewById below, which would otherwise return null.
        setContentView(R.layout.popup_invite);
        setCancelable(false);
        getWindow().getAttributes().windowAnimations = R.style.AlphaAnimation;
        this.activity = activity;
        // immersive sticky fullscreen with hidden navigation bar
        getWindow().getDecorView().setSystemUiVisibility(5894);
        final View decorView =   getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new HideSystemUiListener(decorView,7));
        // The cutout constant only exists from API 28, so older devices skip this and keep their
        // default cutout handling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            ActionRouter.setLayoutInDisplayCutoutMode(getWindow().getAttributes(), WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER);


        // Each size is a scaled height times a fixed design ratio, and integer division truncates.
        // For example, if scaledSize(288) were 576, the width would be 576*560/288 = 1120 and both
        // margins 576*25/288 = 50.
        int mainHeight =     ViewUtils.scaledSize(288);
        FrameLayout.LayoutParams mainLp = ((FrameLayout.LayoutParams) findViewById(R.id.wp_frm_main_inner).getLayoutParams());

        mainLp.height = mainHeight;
        mainLp.width = mainLp.height * 560 / 288;
        mainLp.leftMargin = mainLp.bottomMargin = mainLp.height * 25 / 288;

        int titleHeight =     ViewUtils.scaledSize(47);
        FrameLayout.LayoutParams title_lp = ((FrameLayout.LayoutParams) findViewById(R.id.wp_iv_title).getLayoutParams());

        title_lp.height = titleHeight;
        title_lp.width  = title_lp.height * 400 / 47;
        title_lp.bottomMargin = title_lp.height * 78 / 47;

        // The invite-count badge is 58:34, with margins placing it a fixed number of its own
        // heights from the right and bottom.
        int inHeight =     ViewUtils.scaledSize(34);
        FrameLayout.LayoutParams in_lp = ((FrameLayout.LayoutParams) findViewById(R.id.wp_lin_in).getLayoutParams());

        in_lp.height       = inHeight;
        in_lp.width        = in_lp.height * 58 / 34;
        in_lp.rightMargin  = in_lp.height * 225 / 34;
        in_lp.bottomMargin = in_lp.height * 33 / 34;
        findViewById(R.id.wp_lin_in).setPadding(ViewUtils.scaledSize(8),0,0,0);

        int inHeight_tv =     ViewUtils.scaledSize(10);
        LinearLayout.LayoutParams in_lp_tv = ((LinearLayout.LayoutParams) findViewById(R.id.wp_tv_in).getLayoutParams());
        in_lp_tv.height = inHeight_tv;

        int inHeight_tv_new =     ViewUtils.scaledSize(10);
        LinearLayout.LayoutParams in_lp_tv_new = ((LinearLayout.LayoutParams) findViewById(R.id.wp_tv_new).getLayoutParams());
        in_lp_tv_new.height = inHeight_tv_new;

        int inHeight_tv_fri =     ViewUtils.scaledSize(10);
        LinearLayout.LayoutParams in_lp_tv_fri = ((LinearLayout.LayoutParams) findViewById(R.id.wp_tv_friends).getLayoutParams());
        in_lp_tv_fri.height = inHeight_tv_fri;

        // The progress frame keeps a 262:21 ratio, with top and right margins tied to its height.
        int progress =     ViewUtils.scaledSize(21);
        FrameLayout.LayoutParams progress_lp = ((FrameLayout.LayoutParams) findViewById(R.id.wp_frm_progress).getLayoutParams());
        progress_lp.height       = progress;
        progress_lp.width        = progress_lp.height * 262 / 21;
        progress_lp.topMargin    = progress_lp.height * 43 / 21;
        progress_lp.rightMargin  = progress_lp.height * 57 / 21;


        // The two separators are one scaled unit wide and sit at fixed scaled offsets over the
        // progress bar.
        FrameLayout.LayoutParams progress_sep_1_lp = ((FrameLayout.LayoutParams) findViewById(R.id.wp_iv_progress_sep_1).getLayoutParams());
        progress_sep_1_lp.width = ViewUtils.scaledSize(1);
        progress_sep_1_lp.rightMargin = ViewUtils.scaledSize(43);

        FrameLayout.LayoutParams progress_sep_2_lp = ((FrameLayout.LayoutParams) findViewById(R.id.wp_iv_progress_sep_2).getLayoutParams());
        progress_sep_2_lp.width = ViewUtils.scaledSize(1);
        progress_sep_2_lp.leftMargin = ViewUtils.scaledSize(44);

        FrameLayout.LayoutParams bottomLp = ((FrameLayout.LayoutParams) findViewById(R.id.wp_lin_bottom).getLayoutParams());
        bottomLp.topMargin = ViewUtils.scaledSize(94);
        bottomLp.rightMargin = ViewUtils.scaledSize(50);

        LinearLayout.LayoutParams bottomLpt = ((LinearLayout.LayoutParams) findViewById(R.id.wp_lin_bottom_text).getLayoutParams());
        bottomLpt.bottomMargin = ViewUtils.scaledSize(4);

        int bottomCloseH =     ViewUtils.scaledSize(39);
        // The invite and claim buttons get identical 132:39 sizes because only one of them is
        // visible at a time.
        FrameLayout.LayoutParams bottomClose_lp = ((FrameLayout.LayoutParams) findViewById(R.id.wp_tv_invite).getLayoutParams());
        bottomClose_lp.height = bottomCloseH;
        bottomClose_lp.width = bottomClose_lp.height * 132 / 39;
        findViewById(R.id.wp_tv_invite).setPadding(0,0,0,ViewUtils.scaledSize(2));

        int bottomClose1H =     ViewUtils.scaledSize(39);
        FrameLayout.LayoutParams bottomClose1_lp = ((FrameLayout.LayoutParams) findViewById(R.id.wp_tv_claim).getLayoutParams());
        bottomClose1_lp.height = bottomClose1H;
        bottomClose1_lp.width = bottomClose1_lp.height * 132 / 39;
        findViewById(R.id.wp_tv_claim).setPadding(0,0,0,ViewUtils.scaledSize(2));

        FrameLayout.LayoutParams coinLp = ((FrameLayout.LayoutParams) findViewById(R.id.wp_lin_coin).getLayoutParams());
        coinLp.leftMargin = ViewUtils.scaledSize(135);
        coinLp.bottomMargin = ViewUtils.scaledSize(25);

        int bottomCloseBtnH =     ViewUtils.scaledSize(39);
        FrameLayout.LayoutParams bottomCloseBtn_lp = ((FrameLayout.LayoutParams) findViewById(R.id.wp_iv_close_btn).getLayoutParams());
        bottomCloseBtn_lp.height = bottomCloseBtnH;
        bottomCloseBtn_lp.width = bottomCloseBtn_lp.height * 78 / 39;
        bottomCloseBtn_lp.topMargin = bottomCloseBtn_lp.height * 3 / 39;


        ((ProgressBar) findViewById(R.id.wp_progress_invite)).setMax(90);
        ((TextView) findViewById(R.id.wp_tv_coin_value)).setText(ViewUtils.formatAmount(10000, true));

        claimPending = false;
        // Only a count of exactly 3 shows the claim button. Counts 0 to 2, and any other value,
        // show the invite button.
        if(GamePreferences.getWpShareCount() == 3) {
            findViewById(R.id.wp_tv_claim).setVisibility(View.VISIBLE);
            findViewById(R.id.wp_tv_invite).setVisibility(View.GONE);
        }else {
            findViewById(R.id.wp_tv_claim).setVisibility(View.GONE);
            findViewById(R.id.wp_tv_invite).setVisibility(View.VISIBLE);
        }
        animateProgress();
        // The first InviteTextUpdater runs on the UI thread right away, and the second is posted
        // 500 ms later. Handler() binds to the constructing thread's looper.
        activity.runOnUiThread(new InviteTextUpdater(this, 1));
        new Handler().postDelayed(new InviteTextUpdater(this, 0),500);

        // Showing a dialog for a finishing activity would fail with a bad window token, and
        // showing it twice is pointless, so both cases are skipped.
        if (!activity.isFinishing() && !isShowing()) {
            // show without focus so the system bars stay hidden, then restore focusability
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            show();
            // Copies the activity's current system UI flags so the dialog hides the same bars as
            // the screen behind it.
            getWindow().getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility());
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

    /**
     * Animates the bar from its current progress to 30 per share, so repeated calls continue from
     * wherever the bar is.
     */
    public final void animateProgress() {
        ProgressBar progressBar = findViewById(R.id.wp_progress_invite);
        int current = progressBar.getProgress();
        // 90 / (3 / count) equals 30 * count: 1 gives 30, 2 gives 60 and 3 gives 90, the bar's
        // maximum. A count of 0 is handled separately to avoid dividing by zero.
        int target = GamePreferences.getWpShareCount() == 0 ? 0 : (int) (90F / ((float) 3 / (float) GamePreferences.getWpShareCount()));
        ObjectAnimator animator = ObjectAnimator.ofInt(progressBar, "progress", current, target);
        // With no shares the duration is 0, so the bar snaps straight to empty instead of
        // animating.
        animator.setDuration(GamePreferences.getWpShareCount() == 0 ? 0 : 1000);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new TaggedAnimatorListener(this,0));
        animator.start();
    }

    /**
     * Returns a MediaStore URI for the invite image and reuses the one saved under "wpUri" while
     * it still resolves.
     */
    public static Uri saveBitmapToUri(Context context, Bitmap bitmap) {
        boolean isPhotoShowed = false;
        if (Uri.parse(GamePreferences.prefs.getString("wpUri", "")) != null) {
            // The saved URI is queried for its _ID column. At least one row means the image still
            // exists in the media store.
            Cursor cursor = context.getContentResolver().query(Uri.parse(GamePreferences.prefs.getString("wpUri", "")), new String[]{BaseColumns._ID}, null, null, null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    isPhotoShowed = true;
                }
                cursor.close();
            }
        }
        // Reusing the saved image avoids inserting a duplicate on every invite.
        if (isPhotoShowed) {
            return Uri.parse(GamePreferences.prefs.getString("wpUri", ""));
        }
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        // Inserts the bitmap with a fixed title. The returned string is saved before returning so
        // later calls find it.
        String path = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "chinesepoker_img_1", null);
        GamePreferences.editor.putString("wpUri", path);
        GamePreferences.editor.apply();
        return Uri.parse(path);
    }

    /**
     * When share is true, the invite shimmer gets a 35-unit width, a 1200 ms duration and the
     * shimmer_color50 colour. Its b method then receives a DelayedDismissTask built with this
     * popup. When share is false, only its c method is called.
     */
    public static void updateShimmer(InvitePopup invitePopup, boolean share) {
        if (share) {
            ((ShimmerFrameLayout) invitePopup.findViewById(R.id.wp_shimmer_invite)).setShimmerWidth(ViewUtils.scaledSize(35));
            ((ShimmerFrameLayout) invitePopup.findViewById(R.id.wp_shimmer_invite)).setDuration(1200);
            ((ShimmerFrameLayout) invitePopup.findViewById(R.id.wp_shimmer_invite)).setShimmerColor(invitePopup.activity.getColor(R.color.shimmer_color50));
            ((ShimmerFrameLayout) invitePopup.findViewById(R.id.wp_shimmer_invite)).b(new DelayedDismissTask(invitePopup, share,1));
        }else {
            ((ShimmerFrameLayout) invitePopup.findViewById(R.id.wp_shimmer_invite)).c();
        }
    }

}
