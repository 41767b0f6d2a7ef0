/*
 * Binds six checkboxes and six language radio buttons to stored preferences. onCreate fills each
 * box from its preference and only then attaches the listeners. onCheckedChanged writes a toggled
 * value straight back. onClick either closes the screen or switches the language, which stores the
 * new code, applies the locale and relabels the texts.
 */
package com.dorlario.chinesepoker;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import utility.GamePreferences;
import utility.SoundEffect;

/**
 * Settings opened from the home screen: sound, music, the ace rule, auto start, saving the game,
 * the daily notifications and the language. Each switch is stored as it changes.
 */
public class HomeScreenSetting extends BaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {
    /**
     * Paired by index with LANGUAGE_IDS, so both arrays must keep the same length and order.
     */
    static final String[] LANGUAGES = {"eg", "id", "ms", "th", "zh", "zh-TW"};
    static final int[] LANGUAGE_IDS = {R.id.rb_lang_eg, R.id.rb_lang_id, R.id.rb_lang_ms, R.id.rb_lang_th, R.id.rb_lang_zh, R.id.rb_lang_zh_tw};
    /**
     * CHECK_IDS, CHECK_TEXTS and the values array built in onCreate are matched by index; entry 2,
     * the ace box, is read from and written to the auto play mode preference.
     */
    static final int[] CHECK_IDS = {R.id.cb_sound, R.id.cb_music, R.id.cb_ace, R.id.cb_autostart, R.id.cb_savegame, R.id.cb_notification};
    static final int[] CHECK_TEXTS = {R.string.set_sound, R.string.set_music, R.string.set_ace, R.string.set_autostart, R.string.set_savegame, R.string.set_notification};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_setting);
        ((TextView) findViewById(R.id.tv_setting_title)).setTypeface(getGameFont());
        // The notification flag has no getter here: it is read under the key "ntficn" with true
        // when never stored, and onCheckedChanged writes the same key.
        boolean[] values = {GamePreferences.getSound(), GamePreferences.isMusicEnabled(), GamePreferences.isAutoPlayMode(),
                GamePreferences.isAutoStart(), GamePreferences.isSaveGameEnabled(), GamePreferences.prefs.getBoolean("ntficn", true)};
        for (int i = 0; i < CHECK_IDS.length; i++) {
            CheckBox checkBox = findViewById(CHECK_IDS[i]);
            checkBox.setChecked(values[i]);
            // The listener is attached after setChecked, so filling the boxes neither plays the
            // click sound nor writes the preferences back.
            checkBox.setOnCheckedChangeListener(this);
        }
        for (int i = 0; i < LANGUAGES.length; i++) {
            RadioButton radioButton = findViewById(LANGUAGE_IDS[i]);
            // Only the button whose code equals the stored language starts checked; a stored code
            // outside LANGUAGES leaves all six unchecked.
            radioButton.setChecked(LANGUAGES[i].equals(GamePreferences.getLanguage()));
            radioButton.setOnClickListener(this);
        }
        findViewById(R.id.btn_close).setOnClickListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        playSound(SoundEffect.CLICK);
        int id = button.getId();
        if (id == R.id.cb_sound) {
            GamePreferences.setSound(checked);
        } else if (id == R.id.cb_music) {
            GamePreferences.setMusic(checked);
            // Music reacts at once: it plays when enabled and pauses when disabled.
            if (checked) getSoundPlayer().playMusic(this);
            else getSoundPlayer().pauseMusic(this);
        } else if (id == R.id.cb_ace) {
            GamePreferences.setAutoPlayMode(checked);
        } else if (id == R.id.cb_autostart) {
            GamePreferences.setAutoStart(checked);
        } else if (id == R.id.cb_savegame) {
            GamePreferences.setSaveGameEnabled(checked);
        } else if (id == R.id.cb_notification) {
            GamePreferences.editor.putBoolean("ntficn", checked);
            GamePreferences.editor.apply();
        }
    }

    @Override
    public void onClick(View view) {
        // A click within 500 ms of the last accepted one is dropped, for example a second tap
        // after 300 ms, and dropped clicks do not move lastClickTime.
        if (SystemClock.elapsedRealtime() - lastClickTime < 500) return;
        lastClickTime = SystemClock.elapsedRealtime();
        playSound(SoundEffect.CLICK);
        if (view.getId() == R.id.btn_close) {
            finish();
            return;
        }
        for (int i = 0; i < LANGUAGE_IDS.length; i++) {
            // Tapping the language already stored does nothing, so the locale is only reapplied on
            // a real change.
            if (view.getId() == LANGUAGE_IDS[i] && !LANGUAGES[i].equals(GamePreferences.getLanguage())) {
                GamePreferences.setLanguage(this, LANGUAGES[i]);
                setLocale();
                onLanguageChange();
            }
        }
    }

    @Override
    public void onLanguageChange() {
        // Only the title and the checkbox labels are set again here, fetched with
        // getLocalizedString after setLocale has run.
        super.onLanguageChange();
        ((TextView) findViewById(R.id.tv_setting_title)).setText(getLocalizedString(R.string.setting));
        for (int i = 0; i < CHECK_IDS.length; i++) {
            ((CheckBox) findViewById(CHECK_IDS[i])).setText(getLocalizedString(CHECK_TEXTS[i]));
        }
    }
}
