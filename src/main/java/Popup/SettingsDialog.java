/*
 * Builds and shows the home screen's settings popup inside its constructor, wiring every control
 * before the first show. Saved values are read from GamePreferences.prefs into the switches, seek
 * bar, region marks, suit icons and straight-rank marks, and the listeners then take over any
 * change. setupControls refreshes all of that from preferences and can run again later, while
 * selectTab flips which of the two panels is visible. notifyActivityUpdate lets a caller push a
 * home screen refresh onto the UI thread.
 */
package Popup;

import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.dorlario.chinesepoker.Help;
import com.dorlario.chinesepoker.HomeScreenActivity;
import com.dorlario.chinesepoker.R;

import app.callbacks.DialogClickHandler;
import app.callbacks.HomeScreenUpdater;
import utility.GamePreferences;

/**
 * The home screen's settings: a game tab (music volume "musicVol", vibration, notifications
 * "ntficn", language) and a rule tab (region "regionName" with its suit order "suit", straight
 * rank "straight"). Clicks go to SettingsClickListener (0 tabs, 1 region, 2 straight rank,
 * 3 language), switches to ToggleCheckListener, the volume bar to VolumeSeekListener 1; the Help,
 * Share and Rate us rows hand on to the home's own actions. It shows itself on creation.
 */
public final class SettingsDialog extends Dialog {
    /**
     * The home activity this popup belongs to; the row clicks call back into it, and its UI thread
     * runs both the text update and the home refresh.
     */
    public final HomeScreenActivity activity;
    public final int initialMode = 1;
    public int selectedTab;

    public SettingsDialog(HomeScreenActivity activity) {
        super(activity, R.style.Theme_Transparent);
        // The title feature must be requested before setContentView, or Android throws, so this
        // call has to stay first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.popup_settings);
        // Back presses and outside taps leave the popup open; only the close button and the Share
        // row dismiss it.
        setCancelable(false);
        // Sets the window's open and close animation through its layout attributes.
        getWindow().getAttributes().windowAnimations = R.style.AlphaAnimation;
        this.activity = activity;
        // The flag value is applied once here; the listener set next gets the decor view and mode
        // 7 to handle later visibility changes.
        getWindow().getDecorView().setSystemUiVisibility(5894);
        View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new HideSystemUiListener(decorView, 7));
        // The cutout mode attribute exists only from Android P on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            ActionRouter.setLayoutInDisplayCutoutMode(getWindow().getAttributes(), WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER);
        int[] tabs = {R.id.ps_iv_game_setting_tab, R.id.ps_iv_rule_setting_tab};
        int[] regions = {R.id.ps_iv_global, R.id.ps_iv_philippines, R.id.ps_iv_indonesia};
        int[] ranks = {R.id.ps_lin_straight_rank_0, R.id.ps_lin_straight_rank_1};
        int[] languages = {R.id.ps_tv_lang_eng, R.id.ps_tv_lang_mal, R.id.ps_tv_lang_thai, R.id.ps_tv_lang_indo, R.id.ps_tv_lang_ch_si, R.id.ps_tv_lang_ch_td};
        // Each view gets its own SettingsClickListener, but every view in a group shares one mode:
        // both tabs use 0, the 3 regions 1, the 2 ranks 2 and the 6 languages 3.
        for (int id : tabs) findViewById(id).setOnClickListener(new SettingsClickListener(this, 0));
        for (int id : regions) findViewById(id).setOnClickListener(new SettingsClickListener(this, 1));
        for (int id : ranks) findViewById(id).setOnClickListener(new SettingsClickListener(this, 2));
        for (int id : languages) findViewById(id).setOnClickListener(new SettingsClickListener(this, 3));
        ((CompoundButton) findViewById(R.id.ps_switch_vibrate)).setChecked(GamePreferences.prefs.getBoolean("vibration", true));
        ((CompoundButton) findViewById(R.id.ps_switch_vibrate)).setOnCheckedChangeListener(new ToggleCheckListener(this, 0));
        ((CompoundButton) findViewById(R.id.ps_switch_notification)).setChecked(GamePreferences.prefs.getBoolean("ntficn", true));
        ((CompoundButton) findViewById(R.id.ps_switch_notification)).setOnCheckedChangeListener(new ToggleCheckListener(this, 1));
        ((SeekBar) findViewById(R.id.ps_seekbar_music)).setProgress(GamePreferences.prefs.getInt("musicVol", 50));
        ((SeekBar) findViewById(R.id.ps_seekbar_music)).setOnSeekBarChangeListener(new VolumeSeekListener(this, 1));
        findViewById(R.id.ps_iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only closes the popup; no preference is written here.
                dismiss();
            }
        });
        // Help opens the Help screen, Rate us the rate dialog's store link, and Share the invite
        // popup with its share (the settings close first, as the home takes no tap under a popup).
        View.OnClickListener rowClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The rows are told apart by id, and any id other than Help and Rate us is handled
                // as Share.
                if (view.getId() == R.id.ps_tv_help) {
                    activity.openScreen(Help.class);
                } else if (view.getId() == R.id.ps_tv_rate_us) {
                    // A fresh handler in mode 2 is invoked directly, passing a null dialog and
                    // button 0.
                    new DialogClickHandler(activity, 2).onClick(null, 0);
                } else {
                    dismiss();
                    activity.onClick(activity.findViewById(R.id.hm_iv_invite));
                    // The invite popup is clicked through only if the invite tap actually left it
                    // showing; otherwise the Share row just closes the settings.
                    if (activity.inviteDialog != null && activity.inviteDialog.isShowing())
                        activity.inviteDialog.findViewById(R.id.wp_tv_invite).performClick();
                }
            }
        };
        // Help, Share and Rate us share the one listener above.
        for (int id : new int[]{R.id.ps_tv_help, R.id.ps_tv_share, R.id.ps_tv_rate_us}) findViewById(id).setOnClickListener(rowClick);
        // Controls are filled before selectTab and show, so the popup already holds the saved
        // values when it first appears.
        setupControls();
        selectTab(0);
        // Show is skipped while the activity is finishing, since a window cannot attach to a
        // closing activity; the dialog then stays hidden.
        if (!activity.isFinishing()) {
            show();
        }
    }

    /**
     * Texts in the current language, then the region, suit and straight-rank marks.
     */
    public void setupControls() {
        // runOnUiThread runs the task at once when called on the UI thread, so in that case the
        // texts update before the region marks below.
        activity.runOnUiThread(new UiUpdateTask(this, 25));
        // Region 0, 1 or 2 marks one flag; any other value leaves all three unselected.
        selectRegion(GamePreferences.getRegion());
        updateSuitIcons();
        updateStraightRankIcons();
    }

    public void selectTab(int tab) {
        findViewById(R.id.ps_lin_game_setting).setVisibility(tab == 0 ? View.VISIBLE : View.GONE);
        // Any tab other than 0 shows the rule panel, so the two panels are never visible together.
        findViewById(R.id.ps_lin_rule_setting).setVisibility(tab == 0 ? View.GONE : View.VISIBLE);
    }

    public void selectRegion(int region) {
        findViewById(R.id.ps_iv_global).setSelected(region == 0);
        findViewById(R.id.ps_iv_philippines).setSelected(region == 1);
        findViewById(R.id.ps_iv_indonesia).setSelected(region == 2);
    }

    /**
     * The suit order from highest: diamond, club, heart, spade with "suit" set, else spade,
     * heart, club, diamond.
     */
    public void updateSuitIcons() {
        // Example: with suit true, slot 1 shows the diamond and slot 4 the spade; an unsaved suit
        // counts as false.
        int[] icons = GamePreferences.prefs.getBoolean("suit", false) ? new int[]{R.drawable.ps_iv_diamond_icn, R.drawable.ps_iv_club_icn, R.drawable.ps_iv_heart_icn, R.drawable.ps_iv_spade_icn} : new int[]{R.drawable.ps_iv_spade_icn, R.drawable.ps_iv_heart_icn, R.drawable.ps_iv_club_icn, R.drawable.ps_iv_diamond_icn};
        int[] views = {R.id.ps_iv_suit_1, R.id.ps_iv_suit_2, R.id.ps_iv_suit_3, R.id.ps_iv_suit_4};
        for (int i = 0; i < views.length; i++) {
            ((ImageView) findViewById(views[i])).setImageResource(icons[i]);
        }
    }

    public void updateStraightRankIcons() {
        // An unsaved straight counts as false, which marks rank 0; exactly one of the two rank
        // rows is always selected.
        boolean bigAce = GamePreferences.prefs.getBoolean("straight", false);
        findViewById(R.id.ps_lin_straight_rank_0).setSelected(!bigAce);
        findViewById(R.id.ps_lin_straight_rank_1).setSelected(bigAce);
    }

    /**
     * After a language change the home screen's texts and pictures follow it.
     */
    public static void notifyActivityUpdate(SettingsDialog settings) {
        // Static and reached through the passed dialog, so a caller needs only a SettingsDialog
        // reference; the updater runs with mode 3.
        settings.activity.runOnUiThread(new HomeScreenUpdater(settings.activity, 3));
    }
}
