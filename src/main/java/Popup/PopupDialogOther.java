/*
 * Builds the game's full-screen popups on top of PopupDialog: one constructor opens the more-games
 * list, and the other builds the luxury shop note, the piggy bank note or the piggy bank according
 * to its type. Every path applies the stored language, inflates its layout and then sizes each
 * view by scaling one design height with ViewUtils.scale and deriving widths and margins from it
 * in fixed proportions, before handing further setup to UI tasks run on the activity. The
 * more-games popup sends one request through a static Volley queue, and loadMoreGames turns a
 * response object into a two-column grid. The piggy bank compares stored coins with a per-level
 * limit in updatePiggyBankState, which switches the buy button, description, shimmer and stored
 * full flag, and openStoreListing opens a game's store page behind a tap throttle.
 */
package Popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import animation.cache.ActivityResultHandler;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.JsonObjectRequest;
import listener.ContextHolder;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import callbacks.DialogCallback;
import com.dorlario.chinesepoker.HomeScreenActivity;
import com.dorlario.chinesepoker.R;
import app.scale.ViewUtils;
import app.holder.SoundPlayer;

import shimmer.ShimmerFrameLayout;

import utility.GamePreferences;

/**
 * The popups of PopupDialog other than the alert: more games, the luxury shop and piggy bank
 * notes and the piggy bank, built on PopupDialog.
 * One dialog class serving several popups. The constructor argument picks the layout, and the
 * setters assume the matching view ids are present.
 */
public final class PopupDialogOther extends PopupDialog {
    /**
     * Any type other than 2 or 3, this value included, takes the default branch of the type
     * constructor and builds the piggy bank popup.
     */
    public static final int DEFAULT_TYPE = 0;
    /**
     * Address of the more-games list; the app's package name is appended.
     */
    public static String moreGamesUrl = "https://moregames.example/api/moregame?package_name=";
    /**
     * Final, so each constructor path assigns it exactly once; it supplies the isFinishing checks,
     * the shimmer colour, the sound player and the system UI state copied at show time.
     */
    public final Activity activity;
    /**
     * Time of the last accepted store tap, in elapsedRealtime milliseconds. 0 means no tap yet.
     */
    public long lastClickTime = 0;
    /**
     * Static: built by the first more-games popup, started once, and reused by every later one for
     * the life of the process.
     */
    private static RequestQueue moreGamesQueue;

    /**
     * Limits in ascending order, indexed by the stored piggy level (0 to 10). Removing an entry
     * shrinks the valid index range.
     */
    public static final long[] COIN_THRESHOLDS = {
            10000L,
            25000L,
            50000L,
            100000L,
            150000L,
            200000L,
            250000L,
            300000L,
            500000L,
            750000L,
            1000000L
    };

    /**
     * Builds the more-games popup. It sends the list request and shows the dialog right away,
     * while the progress bar stays visible until loadMoreGames fills the grid.
     */
    public PopupDialogOther(HomeScreenActivity homeScreenActivity) {
        super(homeScreenActivity);
        // Window features must be requested before setContentView, because they cannot be
        // requested once content has been set.
        this.requestWindowFeature(1);
        // The language is applied before setContentView, so it comes before popup_moregames is
        // inflated.
        GamePreferences.setLanguage(homeScreenActivity, GamePreferences.getLanguage());
        this.setContentView(R.layout.popup_moregames);
        // Back presses and outside touches do not close the dialog. Only an explicit dismiss does.
        this.setCancelable(false);
        // The open animation is set on the window attributes before show, so it applies to this
        // dialog's entrance.
        this.getWindow().getAttributes().windowAnimations = R.style.PopupOpen;
        this.activity = homeScreenActivity;
        this.getWindow().getDecorView().setSystemUiVisibility(5894);
        View decorView = this.getWindow().getDecorView();
        // The listener gets the decor view and mode 12; the other layouts use modes 9, 14 and 13.
        decorView.setOnSystemUiVisibilityChangeListener(new HideSystemUiListener(decorView, 12));
        // layoutInDisplayCutoutMode exists only from API 28, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 28) {
            this.getWindow().getAttributes().layoutInDisplayCutoutMode = 2;
        }
        // The fitted size is computed here but not applied to this layout.
        int gameHeight = GamePreferences.getGameHeight();
        if (((int) (gameHeight * 1.7778F) < GamePreferences.getGameWidth() ? (int) (GamePreferences.getGameWidth() / 1.7778F) : gameHeight)
                >= GamePreferences.getGameHeight()) {
            GamePreferences.getGameWidth();
        }

        // Each block derives width and margins from one scaled height using the design ratio. For
        // example, if scale(298) returns 596, the width is 596 * 412 / 298 = 824. Integer division
        // truncates, so a result can be up to one pixel smaller.
        int scaledWidth = ViewUtils.scale(298);
        FrameLayout.LayoutParams mainParams = (FrameLayout.LayoutParams) this.findViewById(R.id.mg_frm_popup_main).getLayoutParams();
        mainParams.height = scaledWidth;
        mainParams.width = scaledWidth * 412 / 298;

        FrameLayout.LayoutParams titleParams = (FrameLayout.LayoutParams) this.findViewById(R.id.mg_tv_title).getLayoutParams();
        titleParams.topMargin = ViewUtils.scale(16);

        scaledWidth = ViewUtils.scale(240);
        FrameLayout.LayoutParams contentParams = (FrameLayout.LayoutParams) this.findViewById(R.id.mg_lin_center).getLayoutParams();
        contentParams.height = scaledWidth;
        contentParams.width = scaledWidth * 412 / 240;
        // If scale(240) returns 480, the centre block is 480 high, 480 * 412 / 240 = 824 wide,
        // with a top margin of 480 * 27 / 235 = 55.
        contentParams.topMargin = scaledWidth * 27 / 235;

        LinearLayout.LayoutParams buttonsParams = (LinearLayout.LayoutParams) this.findViewById(R.id.mg_lin_button).getLayoutParams();
        // The button row margins are scaled directly, with no shared base height.
        buttonsParams.topMargin = ViewUtils.scale(3);
        buttonsParams.bottomMargin = ViewUtils.scale(10);

        scaledWidth = ViewUtils.scale(41);
        LinearLayout.LayoutParams leftButtonParams = (LinearLayout.LayoutParams) this.findViewById(R.id.mg_tv_left).getLayoutParams();
        leftButtonParams.height = scaledWidth;
        leftButtonParams.width = scaledWidth * 126 / 41;
        // If scale(41) returns 82, the left button is 82 high and 252 wide with a right margin of
        // 20; the right button below gets 82 * 165 / 41 = 330 width.
        leftButtonParams.rightMargin = scaledWidth * 10 / 41;

        scaledWidth = ViewUtils.scale(41);
        LinearLayout.LayoutParams rightButtonParams = (LinearLayout.LayoutParams) this.findViewById(R.id.mg_tv_right).getLayoutParams();
        rightButtonParams.height = scaledWidth;
        rightButtonParams.width = scaledWidth * 165 / 41;

        scaledWidth = ViewUtils.scale(39);
        FrameLayout.LayoutParams closeButtonParams = (FrameLayout.LayoutParams) this.findViewById(R.id.mg_iv_close).getLayoutParams();
        closeButtonParams.height = scaledWidth;
        closeButtonParams.width = scaledWidth * 55 / 39;
        // If scale(39) returns 78, the close button is 110 wide, with top and right margins of 18
        // and 20.
        closeButtonParams.topMargin = scaledWidth * 9 / 39;
        closeButtonParams.rightMargin = scaledWidth * 10 / 39;

        // These controls stay hidden until the caller configures them.
        this.findViewById(R.id.mg_iv_close).setVisibility(View.GONE);
        this.findViewById(R.id.mg_tv_right).setVisibility(View.GONE);
        this.findViewById(R.id.mg_tv_left).setVisibility(View.GONE);

        // UiUpdateTask mode 16 is handed over after every size is set; on the UI thread it runs at
        // once, before the request is queued.
        activity.runOnUiThread(new UiUpdateTask(this, 16));

        // Built without a body; success goes to ActivityResultHandler in mode 2 and failures to
        // the ContextHolder, both holding this popup.
        JsonObjectRequest request = new JsonObjectRequest(
                moreGamesUrl + activity.getPackageName(),
                new ActivityResultHandler(this, 2),
                new ContextHolder(this)
        );

        // One queue is built on first use and shared by later popups. The cache side uses the
        // application context from the activity.
        if (moreGamesQueue == null) {
            BasicNetwork networkComponent = new BasicNetwork(new HurlStack());
            Context applicationContext = homeScreenActivity.getApplicationContext();
            // The cache lives in a volley folder under the app's cache directory, which the system
            // may clear.
            File cacheComponent = new File(applicationContext.getCacheDir(), "volley");
            RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheComponent), networkComponent);
            // start() launches Volley's cache and network dispatcher threads, so queued requests
            // begin to run.
            queue.start();
            moreGamesQueue = queue;
        }
        // With this RequestQueue constructor, Volley delivers responses and errors on the main
        // thread, so the handlers may touch views.
        moreGamesQueue.add(request);

        // The flag is set only around show() and is cleared after the activity's system UI
        // visibility has been copied, so the dialog opens with the same system bar state as the
        // activity. Nothing is shown if the activity is finishing or the dialog is already
        // visible.
        if (!this.activity.isFinishing() && !this.isShowing()) {
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            this.show();
            this.getWindow().getDecorView().setSystemUiVisibility(this.activity.getWindow().getDecorView().getSystemUiVisibility());
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
    }

    /**
     * Flattens the more-game arrays of every data entry into one list, keeping the response order.
     */
    public static void loadMoreGames(PopupDialogOther popupDialog, JSONObject jsonObject) throws JSONException {
        // Raw list of GameItem objects, handed to TaskAdapter as it is.
        ArrayList games = new ArrayList();

        // Every level must have its key. A missing key throws JSONException, and no games are
        // shown even if earlier entries parsed.
        JSONArray dataArray = jsonObject.getJSONObject(ApiKey.responseKey.getKey()).getJSONArray(ApiKey.dataKey.getKey());
        // An empty data array leaves the list empty, which the size check below handles.
        for (int i = 0; i < dataArray.length(); i++) {
            // Each data entry holds its own more-game array; with two entries of 3 and 2 games,
            // the list holds 5 in that order.
            JSONArray moreGameArray = dataArray.getJSONObject(i).getJSONArray(ApiKey.moreGameKey.getKey());
            for (int j = 0; j < moreGameArray.length(); j++) {
                JSONObject gameObj = moreGameArray.getJSONObject(j);
                String packageName = gameObj.getString(ApiKey.appPackageNameKey.getKey());
                String gameName = gameObj.getString(ApiKey.appNameKey.getKey());
                // The icon URL sits one level down, inside the icon object.
                String iconUrl = gameObj.getJSONObject(ApiKey.appIconKey.getKey()).getString(ApiKey.appIconUrlKey.getKey());

                GameItem item = new GameItem();
                item.packageName = packageName;
                item.iconUrl = iconUrl;
                item.gameName = gameName;
                // Duplicates are kept, so a game listed twice appears twice in the grid.
                games.add(item);
            }
        }

        // With an empty list the recycler is left without an adapter and the progress bar stays
        // visible.
        if (games.size() > 0) {
            RecyclerView recyclerView = (RecyclerView) popupDialog.findViewById(R.id.mg_recycler);
            // Fixed size tells the recycler that its own size does not depend on the adapter
            // contents.
            recyclerView.setHasFixedSize(true);
            // Two columns per row.
            recyclerView.setLayoutManager(new GridLayoutManager(popupDialog.activity, 2));
            recyclerView.addItemDecoration(new GridSpacingDecoration(0));
            recyclerView.setAdapter(new TaskAdapter(popupDialog, games));
            // A parse failure throws before this point, so the progress bar also stays up in that
            // case.
            popupDialog.findViewById(R.id.mg_progress_bar).setVisibility(View.GONE);
        }
    }

    /**
     * Builds a popup chosen by type: 2 gives the luxury shop note, 3 the piggy bank note, and any
     * other value the piggy bank. Each branch repeats the window setup, sizes its own views and
     * returns; size and spacing are scratch values reused for each view.
     */
    public PopupDialogOther(Activity activity1, int type) {
        super(activity1);
        int size;
        int spacing;
        // Every case ends with return, so no branch falls through into another.
        switch (type) {
            case 2: {
                this.requestWindowFeature(1);
                GamePreferences.setLanguage(activity1, GamePreferences.getLanguage());
                this.setContentView(R.layout.popup_luxury_shop_note);
                this.setCancelable(false);
                this.getWindow().getAttributes().windowAnimations = R.style.PopupOpen;
                this.activity = activity1;
                this.getWindow().getDecorView().setSystemUiVisibility(5894);
                View decorView = this.getWindow().getDecorView();
                decorView.setOnSystemUiVisibilityChangeListener(new HideSystemUiListener(decorView, 9));
                if (Build.VERSION.SDK_INT >= 28) {
                    //setLayoutInDisplayCutoutMode has been introduced in API level 28, Build.VERSION_CODES.P
                    ActionRouter.setLayoutInDisplayCutoutMode(this.getWindow().getAttributes(), 2);
                }

                // The fitted size is computed here but not applied to this layout.
                size = GamePreferences.getGameHeight();
                if (((int) (size * 1.7778F) < GamePreferences.getGameWidth() ? (int) (GamePreferences.getGameWidth() / 1.7778F) : size)
                        >= GamePreferences.getGameHeight()) {
                    GamePreferences.getGameWidth();
                }
                size = ViewUtils.scale(253);
                FrameLayout.LayoutParams mainLayoutParams = (FrameLayout.LayoutParams) this.findViewById(R.id.gsn_frm_popup_main).getLayoutParams();
                mainLayoutParams.height = size;
                // If scale(253) returns 506, the main frame is 506 high and 506 * 350 / 253 = 700
                // wide.
                mainLayoutParams.width = size * 350 / 253;

                size = ViewUtils.scale(12);
                FrameLayout.LayoutParams titleLayoutParams = (FrameLayout.LayoutParams) this.findViewById(R.id.gsn_tv_title).getLayoutParams();
                titleLayoutParams.topMargin = size;

                size = ViewUtils.scale(200);
                FrameLayout.LayoutParams centerLayoutParams = (FrameLayout.LayoutParams) this.findViewById(R.id.gsn_lin_center).getLayoutParams();
                centerLayoutParams.height = size;
                // Only the height and top margin change here, the margin being a tenth of the
                // height; the width stays as the layout defines it.
                centerLayoutParams.topMargin = size * 20 / 200;

                spacing = ViewUtils.scale(7);
                // The same scaled padding goes on all four sides of the centre block.
                this.findViewById(R.id.gsn_lin_center).setPadding(spacing, spacing, spacing, spacing);

                LinearLayout.LayoutParams line1LayoutParams = (LinearLayout.LayoutParams) this.findViewById(R.id.gsn_lin_desc_1).getLayoutParams();
                // Each description line gets its own scaled top margin: 5 for the first, 2 for the
                // rest.
                line1LayoutParams.topMargin = ViewUtils.scale(5);

                size = ViewUtils.scale(10);
                LinearLayout.LayoutParams bullet1LayoutParams = (LinearLayout.LayoutParams) this.findViewById(R.id.gsn_iv_bullets_1).getLayoutParams();
                bullet1LayoutParams.width = size;
                bullet1LayoutParams.height = size;
                // Each bullet is square; for a size of 20 its top margin is 10 and its right
                // margin 6, and the three bullet blocks below repeat this.
                bullet1LayoutParams.topMargin = size * 5 / 10;
                bullet1LayoutParams.rightMargin = size * 3 / 10;

                LinearLayout.LayoutParams line2LayoutParams = (LinearLayout.LayoutParams) this.findViewById(R.id.gsn_lin_desc_2).getLayoutParams();
                line2LayoutParams.topMargin = ViewUtils.scale(2);

                size = ViewUtils.scale(10);
                LinearLayout.LayoutParams bullet2LayoutParams = (LinearLayout.LayoutParams) this.findViewById(R.id.gsn_iv_bullets_2).getLayoutParams();
                bullet2LayoutParams.width = size;
                bullet2LayoutParams.height = size;
                bullet2LayoutParams.topMargin = size * 5 / 10;
                bullet2LayoutParams.rightMargin = size * 3 / 10;

                LinearLayout.LayoutParams line3LayoutParams = (LinearLayout.LayoutParams) this.findViewById(R.id.gsn_lin_desc_3).getLayoutParams();
                line3LayoutParams.topMargin = ViewUtils.scale(2);

                size = ViewUtils.scale(10);
                LinearLayout.LayoutParams bullet3LayoutParams = (LinearLayout.LayoutParams) this.findViewById(R.id.gsn_iv_bullets_3).getLayoutParams();
                bullet3LayoutParams.width = size;
                bullet3LayoutParams.height = size;
                bullet3LayoutParams.topMargin = size * 5 / 10;
                bullet3LayoutParams.rightMargin = size * 3 / 10;

                LinearLayout.LayoutParams line4LayoutParams = (LinearLayout.LayoutParams) this.findViewById(R.id.gsn_lin_desc_4).getLayoutParams();
                line4LayoutParams.topMargin = ViewUtils.scale(2);

                size = ViewUtils.scale(10);
                LinearLayout.LayoutParams bullet4LayoutParams = (LinearLayout.LayoutParams) this.findViewById(R.id.gsn_iv_bullets_4).getLayoutParams();
                bullet4LayoutParams.width = size;
                bullet4LayoutParams.height = size;
                bullet4LayoutParams.topMargin = size * 5 / 10;
                bullet4LayoutParams.rightMargin = size * 3 / 10;

                size = ViewUtils.scale(39);
                FrameLayout.LayoutParams closeButtonParams = (FrameLayout.LayoutParams) this.findViewById(R.id.gsn_iv_close).getLayoutParams();
                closeButtonParams.height = size;
                closeButtonParams.width = size * 55 / 39;
                closeButtonParams.topMargin = size * 9 / 39;
                closeButtonParams.rightMargin = size * 10 / 39;

                // UiUpdateTask 11 finishes setup; the branch returns without showing the dialog or
                // setting a close listener.
                activity1.runOnUiThread(new UiUpdateTask(this, 11));
                return;
            }
            case 3: {
                this.requestWindowFeature(1);
                GamePreferences.setLanguage(activity1, GamePreferences.getLanguage());
                this.setContentView(R.layout.popup_piggy_bank_note);
                this.setCancelable(false);
                this.getWindow().getAttributes().windowAnimations = R.style.PopupOpen;
                this.activity = activity1;
                this.getWindow().getDecorView().setSystemUiVisibility(5894);
                View decorView = this.getWindow().getDecorView();
                decorView.setOnSystemUiVisibilityChangeListener(new HideSystemUiListener(decorView, 14));
                if (Build.VERSION.SDK_INT >= 28) {
                    //setLayoutInDisplayCutoutMode has been introduced in API level 28, Build.VERSION_CODES.P
                    ActionRouter.setLayoutInDisplayCutoutMode(this.getWindow().getAttributes(), 2);
                }

                // The fitted size is computed here but not applied to this layout.
                size = GamePreferences.getGameHeight();
                if (((int) (size * 1.7778F) < GamePreferences.getGameWidth() ? (int) (GamePreferences.getGameWidth() / 1.7778F) : size)
                        >= GamePreferences.getGameHeight()) {
                    GamePreferences.getGameWidth();
                }
                size = ViewUtils.scale(267);
                FrameLayout.LayoutParams noteImageLayoutParams = (FrameLayout.LayoutParams) this.findViewById(R.id.pg_note_iv_note).getLayoutParams();
                noteImageLayoutParams.height = size;
                // If scale(267) returns 534, the note image is 534 high and 534 * 469 / 267 = 938
                // wide.
                noteImageLayoutParams.width = size * 469 / 267;

                size = ViewUtils.scale(46);
                FrameLayout.LayoutParams okButtonLayoutParams = (FrameLayout.LayoutParams) this.findViewById(R.id.pg_note_tv_ok_btn).getLayoutParams();
                okButtonLayoutParams.height = size;
                okButtonLayoutParams.width = size * 123 / 46;
                // The OK button sits just over twice its own height from the top: for 92 it is 246
                // wide with a top margin of 200.
                okButtonLayoutParams.topMargin = size * 100 / 46;

                // The two left-side labels share a right margin of scale(150), while the
                // right-side labels below use scale(150) as a left margin, mirroring them.
                FrameLayout.LayoutParams team1Layout = (FrameLayout.LayoutParams) this.findViewById(R.id.pg_note_tv_play).getLayoutParams();
                team1Layout.topMargin = ViewUtils.scale(23);
                team1Layout.rightMargin = ViewUtils.scale(150);

                FrameLayout.LayoutParams team1DescLayout = (FrameLayout.LayoutParams) this.findViewById(R.id.pg_note_tv_playDesc).getLayoutParams();
                team1DescLayout.topMargin = ViewUtils.scale(60);
                team1DescLayout.rightMargin = ViewUtils.scale(150);

                FrameLayout.LayoutParams team1CaptainLayout = (FrameLayout.LayoutParams) this.findViewById(R.id.pg_note_tv_break).getLayoutParams();
                team1CaptainLayout.leftMargin = ViewUtils.scale(1);
                team1CaptainLayout.topMargin = ViewUtils.scale(22);

                FrameLayout.LayoutParams team2CaptainLayout = (FrameLayout.LayoutParams) this.findViewById(R.id.pg_note_tv_fillDesc).getLayoutParams();
                team2CaptainLayout.leftMargin = ViewUtils.scale(1);
                team2CaptainLayout.topMargin = ViewUtils.scale(60);

                FrameLayout.LayoutParams team2Layout = (FrameLayout.LayoutParams) this.findViewById(R.id.pg_note_tv_fill).getLayoutParams();
                team2Layout.leftMargin = ViewUtils.scale(150);
                team2Layout.topMargin = ViewUtils.scale(22);

                FrameLayout.LayoutParams team2DescLayout = (FrameLayout.LayoutParams) this.findViewById(R.id.pg_note_tv_breakDesc).getLayoutParams();
                team2DescLayout.leftMargin = ViewUtils.scale(150);
                team2DescLayout.topMargin = ViewUtils.scale(60);

                // UiUpdateTask 18 finishes setup; like type 2, this branch does not show the
                // dialog.
                activity1.runOnUiThread(new UiUpdateTask(this, 18));
                return;
            }
            default: {
                this.requestWindowFeature(1);
                GamePreferences.setLanguage(activity1, GamePreferences.getLanguage());
                this.setContentView(R.layout.popup_piggy_bank);
                this.setCancelable(false);
                // The piggy bank uses the AlphaAnimation style instead of PopupOpen.
                this.getWindow().getAttributes().windowAnimations = R.style.AlphaAnimation;
                this.activity = activity1;
                this.getWindow().getDecorView().setSystemUiVisibility(5894);
                View decorView = this.getWindow().getDecorView();
                decorView.setOnSystemUiVisibilityChangeListener(new HideSystemUiListener(decorView, 13));
                if (Build.VERSION.SDK_INT >= 28) {
                    //setLayoutInDisplayCutoutMode has been introduced in API level 28, Build.VERSION_CODES.P
                    ActionRouter.setLayoutInDisplayCutoutMode(this.getWindow().getAttributes(), 2);
                }

                // Stretch the background to cover the screen at a fixed aspect ratio.
                int bgHeight = GamePreferences.getGameHeight();
                // Worked example: for a height of 1080 the width is (int)(1080 * 1.7778) = 1920.
                // If the game width is 2400, the width becomes 2400 and the height becomes
                // (int)(2400 / 1.7778) = 1349, so the background covers both dimensions and is
                // cropped vertically.
                int bgWidth = (int) (bgHeight * 1.7778F);
                if (bgWidth < GamePreferences.getGameWidth()) {
                    bgWidth = GamePreferences.getGameWidth();
                    bgHeight = (int) (bgWidth / 1.7778F);
                }
                // The size is applied only when both dimensions reach the screen size. Otherwise
                // the background keeps its layout size.
                if (bgHeight >= GamePreferences.getGameHeight() && bgWidth >= GamePreferences.getGameWidth()) {
                    FrameLayout.LayoutParams bgLayoutParams = (FrameLayout.LayoutParams) this.findViewById(R.id.pg_iv_bg).getLayoutParams();
                    bgLayoutParams.height = bgHeight;
                    bgLayoutParams.width = bgWidth;
                }

                size = ViewUtils.scale(78);
                FrameLayout.LayoutParams titleImageLayoutParams = (FrameLayout.LayoutParams) this.findViewById(R.id.pg_iv_title).getLayoutParams();
                titleImageLayoutParams.height = size;
                titleImageLayoutParams.width = size * 440 / 78;
                // The title image is 440 / 78 of its height wide; for 156 that is 880, with a top
                // margin of 6.
                titleImageLayoutParams.topMargin = size * 3 / 78;

                size = ViewUtils.scale(220);
                FrameLayout.LayoutParams pinkBgLayoutParams = (FrameLayout.LayoutParams) this.findViewById(R.id.pg_iv_pink_bg).getLayoutParams();
                pinkBgLayoutParams.height = size;
                pinkBgLayoutParams.width = size * 628 / 220;
                pinkBgLayoutParams.topMargin = size * 62 / 220;
                // Negative margins push the view past the frame edge; for a size of 440 the width
                // is 1256, the top margin 124 and the right margin 440 * -50 / 220 = -100.
                pinkBgLayoutParams.rightMargin = size * -50 / 220;

                size = ViewUtils.scale(53);
                FrameLayout.LayoutParams savedImageLayoutParams = (FrameLayout.LayoutParams) this.findViewById(R.id.pg_iv_saved).getLayoutParams();
                savedImageLayoutParams.height = size;
                savedImageLayoutParams.width = size * 352 / 53;
                savedImageLayoutParams.leftMargin = size * 150 / 53;
                // For a size of 106 the saved banner is 704 wide, 300 from the left and 90 above
                // the bottom.
                savedImageLayoutParams.bottomMargin = size * 45 / 53;

                size = ViewUtils.scale(102);
                FrameLayout.LayoutParams coinLayoutParams = (FrameLayout.LayoutParams) this.findViewById(R.id.pg_frm_coin).getLayoutParams();
                coinLayoutParams.height = size;
                coinLayoutParams.width = size * 311 / 102;
                coinLayoutParams.leftMargin = size * 150 / 102;
                // For a size of 204 the coin frame is 622 wide, 300 from the left and 50 from the
                // top.
                coinLayoutParams.topMargin = size * 25 / 102;

                size = ViewUtils.scale(55);
                FrameLayout.LayoutParams coinValueLayoutParams = (FrameLayout.LayoutParams) this.findViewById(R.id.pg_tv_coin_value).getLayoutParams();
                coinValueLayoutParams.height = size;
                coinValueLayoutParams.width = size * 220 / 55;
                coinValueLayoutParams.leftMargin = size * 30 / 55;
                // For a size of 110 the value text is 440 wide, with margins of 60 on the left and
                // 6 at the bottom.
                coinValueLayoutParams.bottomMargin = size * 3 / 55;

                FrameLayout.LayoutParams shimmerLayoutParams = (FrameLayout.LayoutParams) this.findViewById(R.id.pg_shimmer).getLayoutParams();
                // The shimmer's margins are scaled directly; only its position is set, not its
                // size.
                shimmerLayoutParams.leftMargin = ViewUtils.scale(156 + 9);
                shimmerLayoutParams.topMargin = ViewUtils.scale(110);

                size = ViewUtils.scale(66);
                FrameLayout.LayoutParams buyButtonLayoutParams = (FrameLayout.LayoutParams) this.findViewById(R.id.pg_tv_buy_btn).getLayoutParams();
                buyButtonLayoutParams.height = size;
                // The buy button gets a size but no margin; 132 high gives 448 wide.
                buyButtonLayoutParams.width = size * 224 / 66;

                size = ViewUtils.scale(100);
                FrameLayout.LayoutParams descLayoutParams = (FrameLayout.LayoutParams) this.findViewById(R.id.pg_tv_desc).getLayoutParams();
                descLayoutParams.height = size;
                descLayoutParams.width = size * 330 / 100;
                descLayoutParams.leftMargin = size * 170 / 100;
                // For a size of 200 the description is 660 wide, 340 from the left and 230 from
                // the top.
                descLayoutParams.topMargin = size * 115 / 100;

                size = ViewUtils.scale(305);
                FrameLayout.LayoutParams pigLayoutParams = (FrameLayout.LayoutParams) this.findViewById(R.id.pg_frm_pig_icn).getLayoutParams();
                pigLayoutParams.height = size;
                pigLayoutParams.width = size * 395 / 305;
                pigLayoutParams.leftMargin = size * -15 / 305;
                // If scale(305) returns 610, the pig frame is 790 wide and overhangs by 30 on the
                // left and 20 at the bottom.
                pigLayoutParams.bottomMargin = size * -10 / 305;

                FrameLayout.LayoutParams smashLayoutParams = (FrameLayout.LayoutParams) this.findViewById(R.id.pg_tv_smash).getLayoutParams();
                smashLayoutParams.leftMargin = ViewUtils.scale(3);
                smashLayoutParams.topMargin = ViewUtils.scale(87);

                size = ViewUtils.scale(39);
                FrameLayout.LayoutParams closeButtonLayoutParams = (FrameLayout.LayoutParams) this.findViewById(R.id.pg_iv_close_btn).getLayoutParams();
                closeButtonLayoutParams.height = size;
                closeButtonLayoutParams.width = size * 78 / 39;
                closeButtonLayoutParams.topMargin = size * 3 / 39;

                size = ViewUtils.scale(39);
                FrameLayout.LayoutParams infoButtonLayoutParams = (FrameLayout.LayoutParams) this.findViewById(R.id.pg_iv_info_btn).getLayoutParams();
                infoButtonLayoutParams.height = size;
                infoButtonLayoutParams.width = size * 78 / 39;
                // The close and info buttons share one size, 78 / 39 of their height wide, for
                // example 156 for a height of 78.
                infoButtonLayoutParams.topMargin = size * 3 / 39;
                // If this runs on the UI thread, runOnUiThread runs each task immediately, so the
                // order is task 0, then the state update, then task 1.
                activity1.runOnUiThread(new PiggyBankUpdateTask(this, 0));
                this.updatePiggyBankState();
                activity1.runOnUiThread(new PiggyBankUpdateTask(this, 1));
                // Buy and info taps go to PiggyBankClickListener modes 0 and 1; the close button
                // is wired later through setCloseListener.
                this.findViewById(R.id.pg_tv_buy_btn).setOnClickListener(new PiggyBankClickListener(this, 0));
                this.findViewById(R.id.pg_iv_info_btn).setOnClickListener(new PiggyBankClickListener(this, 1));
                // Only the default branch shows itself. Types 1 to 3 rely on showWindow().
                if (!this.activity.isFinishing() && !this.isShowing()) {
                    this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                    this.show();
                    this.getWindow().getDecorView().setSystemUiVisibility(this.activity.getWindow().getDecorView().getSystemUiVisibility());
                    this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                }
                return;
            }
        }
    }

    /**
     * Reads the piggy coins and the level from GamePreferences on every call, so running it again
     * after either changes refreshes the buy button, description, shimmer and stored flag.
     */
    public void updatePiggyBankState() {
        // getPiggyCoinsArray() is used as an index into COIN_THRESHOLDS, so it must be between 0
        // and 10. Any other value throws ArrayIndexOutOfBoundsException. For example, index 3
        // gives a limit of 100000, and the bank counts as full from 100000 coins upward.
        if (GamePreferences.getPiggyCoins() >= COIN_THRESHOLDS[GamePreferences.getPiggyCoinsArray()]) {
            // Full: the buy button shows, is enabled and shimmers, while the description is
            // hidden.
            this.findViewById(R.id.pg_tv_buy_btn).setVisibility(View.VISIBLE);
            this.findViewById(R.id.pg_tv_desc).setVisibility(View.GONE);
            this.findViewById(R.id.pg_tv_buy_btn).setEnabled(true);
            // Turning the shimmer on here also posts a new delayed task, so each full check
            // schedules one more.
            this.setShimmerEnabled(true);
            // IsPiggyFull is written on both branches, so the stored flag always matches the
            // latest check. apply() saves asynchronously.
            GamePreferences.editor.putBoolean("IsPiggyFull", true);
            GamePreferences.editor.apply();
        } else {
            // Not full: the reverse, and the shimmer is switched off.
            this.findViewById(R.id.pg_tv_buy_btn).setVisibility(View.GONE);
            this.findViewById(R.id.pg_tv_desc).setVisibility(View.VISIBLE);
            this.findViewById(R.id.pg_tv_buy_btn).setEnabled(false);
            this.setShimmerEnabled(false);
            GamePreferences.editor.putBoolean("IsPiggyFull", false);
            GamePreferences.editor.apply();
        }
    }

    /**
     * Only the default constructor branch sizes pg_iv_close_btn.
     */
    public void setCloseListener(DialogCallback callback) {
        // Each call replaces the button's listener; PopupClickHandler mode 8 receives this dialog
        // and the callback.
        this.findViewById(R.id.pg_iv_close_btn).setOnClickListener(new PopupClickHandler(this, callback, 8));
    }
    /**
     * The enabled path sets width, duration and color before starting, and schedules a task 3000
     * ms later. new Handler() binds to the calling thread's Looper, so this must run on a thread
     * that has one, normally the UI thread.
     */
    public void setShimmerEnabled(boolean enabled) {
        // The shimmer colour comes from activity, so activity must be set before this runs, as the
        // default constructor branch does before calling updatePiggyBankState.
        if (!enabled) {
            ((ShimmerFrameLayout) this.findViewById(R.id.pg_shimmer)).c();
        } else {
            ((ShimmerFrameLayout) this.findViewById(R.id.pg_shimmer)).setShimmerWidth(ViewUtils.scale(40));
            ((ShimmerFrameLayout) this.findViewById(R.id.pg_shimmer)).setDuration(1200L);
            ((ShimmerFrameLayout) this.findViewById(R.id.pg_shimmer)).setShimmerColor(this.activity.getColor(R.color.shimmer_color50));
            ((ShimmerFrameLayout) this.findViewById(R.id.pg_shimmer)).b(null);
            (new Handler()).postDelayed(new TaskRunnable(this, enabled, 1), 3000L);
        }
    }

    /**
     * Static so adapters can call it with the popup. The sound and the debounce apply even when
     * the store cannot be opened.
     */
    public static void openStoreListing(PopupDialogOther popupDialog, String packageName, HomeScreenActivity context) {
        // Taps less than 800 ms after the previous one are ignored. elapsedRealtime() keeps
        // counting even if the wall clock is changed.
        if (SystemClock.elapsedRealtime() - popupDialog.lastClickTime < 800L) {
            // With the last accepted tap at 5000 ms, a tap at 5700 ms returns here with no sound.
            return;
        }

        // The timestamp is updated before the network check, so repeated taps while offline are
        // also throttled.
        popupDialog.lastClickTime = SystemClock.elapsedRealtime();
        // activity must be a HomeScreenActivity or this cast throws; the more-games constructor
        // guarantees that, but the type constructor does not.
        SoundPlayer.getInstance((HomeScreenActivity) popupDialog.activity).playSound(SoundPlayer.soundButtonClick);

        // Connectivity is checked against the context argument, not the popup's activity.
        if (GamePreferences.isNetworkAvailable(context)) {
            boolean logEnabled = ViewUtils.logEnabled;

            // The market: URI is tried first. If no activity handles it, the web store URL is
            // tried. If that also fails, the exception is caught and the tap does nothing.
            try {
                // packageName is appended as given, with no encoding, to both store addresses.
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException e) {
                try {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                } catch (ActivityNotFoundException e1) {
                }
            }
        } else {
            // When offline, a toast is shown and the whole popup is dismissed, not just this tap.
            Toast.makeText(context, context.getString(R.string.__CrosscheckConnectivity), Toast.LENGTH_SHORT).show();
            popupDialog.dismiss();
        }

    }
}
