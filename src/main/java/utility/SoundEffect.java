/*
 * Keeps one process-wide instance built on the application context. Short sounds sit in a
 * SoundPool loaded once in the constructor and indexed by the constants. The music is a looping
 * MediaPlayer made on the first resume. Each play reads the sound setting and volume from
 * GamePreferences at call time. refresh, resume and the pause methods keep the music in step with
 * the music setting, and stop frees the player until the next resume.
 */
package utility;

import android.app.Activity;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.SoundPool;

import com.dorlario.chinesepoker.R;

/**
 * The app's click and table sounds and its background music. Sounds play only while sound is on
 * (GamePreferences.isSoundEnabled), at the stored volume; the music only while music is on.
 */
public class SoundEffect {
    /**
     * Indexes into soundIds in the order of raw in the constructor; CLICK and BUTTON_CLICK load
     * the same file, and DEAL, SCORE and winner reuse other slots.
     */
    public static final int CLICK = 0;
    public static final int BUTTON_CLICK = 1;
    public static final int SHUFFLE = 2;
    public static final int CHIPS = 3;
    public static final int WIN = 4;
    public static final int COIN = 5;
    public static final int SELECT = 6;
    public static final int DEAL = SHUFFLE;
    public static final int SCORE = CHIPS;
    public static final int winner = WIN;

    private static SoundEffect instance;

    private final Context context;
    private final SoundPool soundPool;
    private final int[] soundIds;
    private MediaPlayer music;

    private SoundEffect(Context context) {
        // The application context is kept, as the singleton outlives the activity that first asked
        // for it.
        this.context = context.getApplicationContext();
        // Up to five sounds play at once; the game usage and sonification content type mark them
        // as game sound effects.
        soundPool = new SoundPool.Builder().setMaxStreams(5).setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build()).build();
        int[] raw = {R.raw.sound_buttonclick, R.raw.sound_buttonclick, R.raw.sound_card_distribute,
                R.raw.sound_coin_part1, R.raw.sound_winner, R.raw.sound_coincollection, R.raw.sound_card_click};
        soundIds = new int[raw.length];
        // load returns at once while decoding goes on, so a play before a sample has loaded may be
        // silent.
        for (int i = 0; i < raw.length; i++)
            soundIds[i] = soundPool.load(this.context, raw[i], 1);
    }

    public static SoundEffect getInstance(Context context) {
        if (instance == null)
            instance = new SoundEffect(context);
        // This registration runs on every call, not only on creation, so a
        // GamePreferences.instance made later still gets the shared player.
        if (GamePreferences.instance != null)
            GamePreferences.instance.musicPlayer = instance;
        return instance;
    }

    public void play(int sound) {
        if (!GamePreferences.isSoundEnabled())
            return;
        // The stored value is divided by 100 for both channels; the default 50 gives 0.5.
        float volume = GamePreferences.prefs.getInt("soundVol", 50) / 100.0f;
        // Priority 1, no loop, normal playback rate.
        soundPool.play(soundIds[sound], volume, volume, 1, 0, 1.0f);
    }

    /**
     * Starts or resumes the looping music when music is on.
     */
    public void playMusic(Activity activity) {
        resume();
    }

    public void pauseMusic(Activity activity) {
        if (music != null && music.isPlaying())
            music.pause();
    }

    public void stopMusic(Activity activity) {
        // Only pauses; the player is kept, so resume continues it instead of building a new one.
        pauseMusic(activity);
    }

    /**
     * Plays or pauses the music to match the music setting.
     */
    public void refresh(Activity activity) {
        if (GamePreferences.isMusicEnabled())
            playMusic(activity);
        else
            pauseMusic(activity);
    }

    public void resume() {
        if (!GamePreferences.isMusicEnabled())
            return;
        if (music == null) {
            music = MediaPlayer.create(context, R.raw.sound_bg_music);
            // create returns null when the player can't be made; the music then stays off, and the
            // next resume tries again.
            if (music == null)
                return;
            music.setLooping(true);
        }
        float volume = GamePreferences.prefs.getInt("musicVol", 50) / 100.0f;
        music.setVolume(volume, volume);
        // The volume is reapplied each time, so a changed setting takes effect even while the
        // music is already playing.
        if (!music.isPlaying())
            music.start();
    }

    /**
     * Stops the music and frees its player; resume creates a new one.
     */
    public void stop() {
        if (music != null) {
            music.stop();
            music.release();
            music = null;
        }
    }
}
