/*
 * Builds its own SoundPool per table and loads ten rank sounds plus three event sounds in the
 * constructor. The other event fields reuse those three ids, and play just forwards an id to the
 * pool. After release the pool is null and play does nothing, so the object can't be used again.
 */
package utility;

import android.app.Activity;
import android.media.AudioAttributes;
import android.media.SoundPool;

import com.dorlario.chinesepoker.R;

/**
 * The sounds of one game table, loaded when the table opens and freed by release. getSounds is
 * indexed by row rank (0 high card .. 9 royal flush); play takes an id from it or from the fields.
 * Sounds play only while sound is on.
 */
public class SoundEffects {
    private SoundPool soundPool;
    /**
     * Indexed 0..9 by rank, one entry per raw file in the constructor's order.
     */
    private final int[] sounds;
    public final int soundChips;
    public final int soundScore;
    public final int soundReveal;
    public final int soundRoundEnd;
    public final int soundSettle;
    public final int defaultSound;

    public SoundEffects(Activity activity) {
        soundPool = new SoundPool.Builder().setMaxStreams(5).setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build()).build();
        int[] raw = {R.raw.sound_card_distribute, R.raw.sound_card_flip, R.raw.sound_card_comparison,
                R.raw.sound_card_click, R.raw.sound_card_flip_new, R.raw.sound_card_transfer,
                R.raw.sound_center_to_user_point, R.raw.sound_card_swap_popup, R.raw.sound_popup,
                R.raw.sound_achievement_unlock};
        sounds = new int[raw.length];
        for (int i = 0; i < raw.length; i++)
            sounds[i] = soundPool.load(activity, raw[i], 1);
        soundChips = soundPool.load(activity, R.raw.sound_coin_part1, 1);
        soundScore = soundPool.load(activity, R.raw.sound_point_change, 1);
        // Loaded as a separate sample, although the same file also sits in sounds[4].
        soundReveal = soundPool.load(activity, R.raw.sound_card_flip_new, 1);
        // Round end reuses the chips sample, settle the score sample, and default the reveal
        // sample.
        soundRoundEnd = soundChips;
        soundSettle = soundScore;
        defaultSound = soundReveal;
    }

    public int[] getSounds() {
        return sounds;
    }

    public int[] getSoundIds() {
        // Returns the same array as getSounds, not a copy.
        return sounds;
    }

    public void play(int soundId) {
        // The null check turns a play after release into a no-op.
        if (soundPool == null || !GamePreferences.isSoundEnabled())
            return;
        float volume = GamePreferences.prefs.getInt("soundVol", 50) / 100.0f;
        soundPool.play(soundId, volume, volume, 1, 0, 1.0f);
    }

    public void playSound(int soundId) {
        play(soundId);
    }

    public void release() {
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
    }
}
