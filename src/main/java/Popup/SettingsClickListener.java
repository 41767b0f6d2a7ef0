/*
 * Routes taps in a SettingsDialog by mode: 0 switches tabs, 1 picks a region, 2 picks the straight
 * ranking, and any other mode picks the language. Each branch compares the tapped view's id with
 * known ids and acts only when the current choice differs from the tapped one, so tapping the
 * current choice plays no sound and changes nothing. A change writes a preference through
 * GamePreferences.editor, then asks the dialog to redraw the affected controls. One instance can
 * serve several views of one group.
 */
package Popup;

import android.view.View;

import com.dorlario.chinesepoker.HomeScreenActivity;
import com.dorlario.chinesepoker.R;

import app.holder.DataHolder;
import utility.GamePreferences;

public final class SettingsClickListener implements View.OnClickListener {
    public final int mode;
    public final SettingsDialog settings;

    public SettingsClickListener(SettingsDialog settings, int mode) {
        this.mode = mode;
        this.settings = settings;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                // The second tab isn't fixed: it is the dialog's initialMode, so with an
                // initialMode of 2 the rule tab selects tab 2.
                int initialMode = settings.initialMode;
                HomeScreenActivity activity = settings.activity;
                if (view.getId() == R.id.ps_iv_game_setting_tab) {
                    if (settings.selectedTab != 0) {
                        DataHolder.getInstance(activity).playSound(DataHolder.SoundButtonClick);

                        // Both the field and the dialog's view are updated; selectedTab is what
                        // the next tap is compared against.
                        settings.selectedTab = 0;
                        settings.selectTab(0);
                    }
                } else if (view.getId() == R.id.ps_iv_rule_setting_tab && settings.selectedTab != initialMode) {
                    DataHolder.getInstance(activity).playSound(DataHolder.SoundButtonClick);

                    settings.selectedTab = initialMode;
                    settings.selectTab(initialMode);
                }
                break;
            case 1:
                HomeScreenActivity activity2 = settings.activity;
                if (view.getId() == R.id.ps_iv_global) {
                    // Each region writes regionName and a matching suit flag: global 0 and
                    // Indonesia 2 store suit false, and the Philippines 1 stores true.
                    if (GamePreferences.getRegion() != 0) {
                        DataHolder.getInstance(activity2).playSound(DataHolder.SoundButtonClick);

                        GamePreferences.editor.putInt("regionName", 0);
                        GamePreferences.editor.apply();
                        // selectRegion gets the value read back from preferences, which apply()
                        // has already updated in memory, so it equals the value just written.
                        settings.selectRegion(GamePreferences.getRegion());
                        // The suit flag is written after the region is redrawn and before
                        // updateSuitIcons, so the icons show the new flag.
                        GamePreferences.editor.putBoolean("suit", false);
                        GamePreferences.editor.apply();
                        settings.updateSuitIcons();
                    }
                } else {
                    if (view.getId() == R.id.ps_iv_philippines) {
                        if (GamePreferences.getRegion() != 1) {
                            DataHolder.getInstance(activity2).playSound(DataHolder.SoundButtonClick);

                            GamePreferences.editor.putInt("regionName", 1);
                            GamePreferences.editor.apply();
                            settings.selectRegion(GamePreferences.getRegion());
                            GamePreferences.editor.putBoolean("suit", true);
                            GamePreferences.editor.apply();
                            settings.updateSuitIcons();
                        }
                    } else if (view.getId() == R.id.ps_iv_indonesia && GamePreferences.getRegion() != 2) {
                        DataHolder.getInstance(activity2).playSound(DataHolder.SoundButtonClick);

                        GamePreferences.editor.putInt("regionName", 2);
                        GamePreferences.editor.apply();
                        settings.selectRegion(GamePreferences.getRegion());
                        GamePreferences.editor.putBoolean("suit", false);
                        GamePreferences.editor.apply();
                        settings.updateSuitIcons();
                    }
                }
                break;
            default:
                // Any mode above 1 other than 2 falls to the language branch, so values of 3 or
                // more all act as the language group.
                if (mode == 2) {
                    HomeScreenActivity activity3 = settings.activity;
                    if (view.getId() == R.id.ps_lin_straight_rank_0) {
                        // The straight flag reads as false when unset, so rank 0 counts as the
                        // current choice at first and tapping it does nothing.
                        if (GamePreferences.prefs.getBoolean("straight", false)) {
                            DataHolder.getInstance(activity3).playSound(DataHolder.SoundButtonClick);

                            GamePreferences.editor.putBoolean("straight", false);
                            GamePreferences.editor.apply();
                            settings.updateStraightRankIcons();
                        }
                    } else if (view.getId() == R.id.ps_lin_straight_rank_1) {
                        // Rank 1 sets the flag to true, and the icons are redrawn from the stored
                        // value.
                        if (!GamePreferences.prefs.getBoolean("straight", false)) {
                            DataHolder.getInstance(activity3).playSound(DataHolder.SoundButtonClick);

                            GamePreferences.editor.putBoolean("straight", true);
                            GamePreferences.editor.apply();
                            settings.updateStraightRankIcons();
                        }
                    }
                } else {
                    HomeScreenActivity activity4 = settings.activity;
                    if (view.getId() == R.id.ps_tv_lang_eng) {
                        // Codes are compared with equals on the stored string. Tapping
                        // ps_tv_lang_thai while the stored code is already "th" skips both the
                        // sound and the update.
                        if (!GamePreferences.getLanguage().equals("eg")) {
                            DataHolder.getInstance(activity4).playSound(DataHolder.SoundButtonClick);
                            // The order is fixed: the language is stored first, then setupControls
                            // runs, then the activity is notified through
                            // SettingsDialog.notifyActivityUpdate.
                            GamePreferences.setLanguage(activity4, "eg");
                            settings.setupControls();
                            SettingsDialog.notifyActivityUpdate(settings);
                        }
                    } else if (view.getId() == R.id.ps_tv_lang_mal) {
                        if (!GamePreferences.getLanguage().equals("ms")) {
                            DataHolder.getInstance(activity4).playSound(DataHolder.SoundButtonClick);
                            GamePreferences.setLanguage(activity4, "ms");
                            settings.setupControls();
                            SettingsDialog.notifyActivityUpdate(settings);
                        }
                    } else if (view.getId() == R.id.ps_tv_lang_thai) {
                        if (!GamePreferences.getLanguage().equals("th")) {
                            DataHolder.getInstance(activity4).playSound(DataHolder.SoundButtonClick);
                            GamePreferences.setLanguage(activity4, "th");
                            settings.setupControls();
                            SettingsDialog.notifyActivityUpdate(settings);
                        }
                    } else if (view.getId() == R.id.ps_tv_lang_indo) {
                        if (!GamePreferences.getLanguage().equals("id")) {
                            DataHolder.getInstance(activity4).playSound(DataHolder.SoundButtonClick);
                            GamePreferences.setLanguage(activity4, "id");
                            settings.setupControls();
                            SettingsDialog.notifyActivityUpdate(settings);
                        }
                    } else if (view.getId() == R.id.ps_tv_lang_ch_si) {
                        if (!GamePreferences.getLanguage().equals("zh")) {
                            DataHolder.getInstance(activity4).playSound(DataHolder.SoundButtonClick);
                            GamePreferences.setLanguage(activity4, "zh");
                            settings.setupControls();
                            SettingsDialog.notifyActivityUpdate(settings);
                        }
                    } else if (view.getId() == R.id.ps_tv_lang_ch_td) {
                        // "zh-TW" is compared as a whole string, so it stays distinct from "zh".
                        if (!GamePreferences.getLanguage().equals("zh-TW")) {
                            DataHolder.getInstance(activity4).playSound(DataHolder.SoundButtonClick);
                            GamePreferences.setLanguage(activity4, "zh-TW");
                            settings.setupControls();
                            SettingsDialog.notifyActivityUpdate(settings);
                        }
                    }
                }
                break;
        }

    }
}
