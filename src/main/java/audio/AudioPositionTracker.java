/*
 * Tracks how far an AudioTrack has played by sampling its 32-bit playback head, extending it to a
 * 64-bit frame count across wraps, and converting frames to microseconds. getPlayheadPosition is
 * the main entry: in mode 0 it uses the sampled head through getPlaybackPosition, or
 * getEstimatedPosition while pausedUs is set, and in other modes it derives the position from a
 * supplied time and playbackSpeed. Many fields use TIME_UNSET as a not-set marker.
 * sendPlaybackEvent reports a wall-clock timestamp to the listener's owner once playheadOffsetUs
 * has been reached.
 */
package audio;

import android.media.AudioTrack;
import android.os.Build;
import android.os.SystemClock;

import com.google.android.gms.internal.ads.yz1;

import java.lang.reflect.Method;
import java.math.RoundingMode;

import common.AudioUtil;
import common.Clock;
import dialog.CoinAnimDialog;

/**
 * 跟踪音频播放的实时位置
 */
public final class AudioPositionTracker {
    /**
     * Sentinel for an unset time; it equals -Long.MAX_VALUE, so it cannot collide with real
     * nonnegative positions.
     */
    private static final long TIME_UNSET = -9223372036854775807L;

    public final CoinAnimDialog listener;
    public final Clock clock;
    public final AudioTrack audioTrack;
    public final int sampleRate;
    public final boolean isPcm;
    public final long minBufferUs;
    public final long[] positionSamples;
    public final yz1 timestampPoller;
    public int stuckCount;
    /**
     * Count of times the unsigned 32-bit head went backwards; each adds 2^32 frames to the
     * reported position.
     */
    public long wrapCount;
    /**
     * Frames added when a backwards jump happens while possibleRollover is set, used in place of a
     * 2^32 wrap.
     */
    public long rolloverOffset;
    /**
     * Last accepted head position in frames, already masked to the unsigned 32-bit range.
     */
    public long lastHeadPosition;
    public long timestampFrames;
    public long stoppedPosition;
    /**
     * Base time in microseconds of elapsedRealtime for the paused estimate; while set, positions
     * come from getEstimatedPosition.
     */
    public long pausedUs;
    /**
     * elapsedRealtime in milliseconds at the last head sample, used to throttle reads.
     */
    public long lastSampleCheck;
    /**
     * elapsedRealtime in milliseconds when a head stall began on SDK 29 or lower.
     */
    public long stallStartUs;
    public boolean possibleRollover;
    public Method getLatencyMethod;
    public long startOffsetUs;
    public long playheadOffsetTime;
    public int playbackMode;
    public long playheadOffsetUs;
    public float playbackSpeed;
    public long lastSeekTimeUs;
    public long maxPositionUs;
    public long lastReportTimeUs;
    public long lastPositionUs;

    public AudioPositionTracker(CoinAnimDialog coinAnimDialog, Clock clock, AudioTrack audioTrack, int i, int i2, int i3) {
        this.listener = coinAnimDialog;
        this.clock = clock;
        this.audioTrack = audioTrack;
        try {
            // Looked up reflectively, so a missing getLatency leaves getLatencyMethod null instead
            // of failing construction.
            getLatencyMethod = AudioTrack.class.getMethod("getLatency", null);
        } catch (NoSuchMethodException ignored) {
        }
        positionSamples = new long[10];
        lastSeekTimeUs = TIME_UNSET;
        lastReportTimeUs = TIME_UNSET;
        timestampPoller = new yz1(audioTrack, coinAnimDialog);
        sampleRate = audioTrack.getSampleRate();
        isPcm = AudioUtil.isLinearPcm(i);
        // For PCM, i3 divided by i2 gives a frame count that is turned into a duration at
        // sampleRate; other encodings keep TIME_UNSET.
        minBufferUs = isPcm ? AudioUtil.samplesToDurationUs(sampleRate, i3 / i2) : TIME_UNSET;
        lastHeadPosition = 0L;
        wrapCount = 0L;
        possibleRollover = false;
        rolloverOffset = 0L;
        pausedUs = TIME_UNSET;
        stallStartUs = TIME_UNSET;
        timestampFrames = 0L;
        startOffsetUs = 0L;
        playbackSpeed = 1.0f;
        playheadOffsetUs = TIME_UNSET;
    }

    /**
     * Returns a 64-bit frame count, not microseconds.
     */
    public final long getPlaybackPosition() {
        if (pausedUs != TIME_UNSET) {
            long estimated = getEstimatedPosition();
            return Math.min(maxPositionUs, estimated);
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The head is read at most once every 5 ms; between reads the cached lastHeadPosition is
        // reused.
        if (elapsedRealtime - lastSampleCheck >= 5) {
            AudioTrack audioTrack = this.audioTrack;
            int playState = audioTrack.getPlayState();
            update:
            {
                // Play state 1 is AudioTrack's stopped state; the head is not read then and the
                // cached value stands.
                if (playState != 1) {
                    // the head position is an unsigned 32-bit frame counter
                    long playbackHeadPosition = (long) audioTrack.getPlaybackHeadPosition() & 4294967295L;
                    if (Build.VERSION.SDK_INT <= 29) {
                        // a drop to 0 while playing is treated as a stall, not a wrap
                        if (playbackHeadPosition == 0 && lastHeadPosition > 0 && playState == AudioTrack.PLAYSTATE_PLAYING) {
                            if (stallStartUs == TIME_UNSET) {
                                stallStartUs = elapsedRealtime;
                            }
                            // Leaving the block keeps the old head position, so the reported count
                            // does not fall to 0 during the stall; lastSampleCheck is still
                            // updated.
                            break update;
                        }
                        stallStartUs = TIME_UNSET;
                    }
                    long previous = lastHeadPosition;
                    // A smaller head than before means the counter restarted; unless
                    // possibleRollover is pending, this counts as a full 2^32 wrap.
                    if (previous > playbackHeadPosition) {
                        if (possibleRollover) {
                            rolloverOffset += previous;
                            possibleRollover = false;
                        } else {
                            wrapCount++;
                        }
                    }
                    lastHeadPosition = playbackHeadPosition;
                }
            }
            lastSampleCheck = elapsedRealtime;
        }
        // Example: with wrapCount 1, rolloverOffset 0 and head 100, the result is 4,294,967,296 +
        // 100 = 4,294,967,396 frames.
        return lastHeadPosition + rolloverOffset + (wrapCount << 32);
    }

    public final long getPlayheadPosition(long timeUs) {
        long positionUs;
        int mode = playbackMode;
        int rate = sampleRate;
        if (mode == 0) {
            if (pausedUs != TIME_UNSET) {
                positionUs = AudioUtil.samplesToDurationUs(rate, getEstimatedPosition());
            } else {
                positionUs = AudioUtil.samplesToDurationUs(rate, getPlaybackPosition());
            }
        } else {
            positionUs = AudioUtil.mediaDurationForPlayout(timeUs + playheadOffsetTime, playbackSpeed);
        }
        // Example: 1,200,000 microseconds with startOffsetUs 200,000 gives 1,000,000; a position
        // before the offset is clamped to 0.
        long clamped = Math.max(0, positionUs - startOffsetUs);
        // While paused the result is also capped at maxPositionUs, which is treated as a frame
        // count and converted to a duration here.
        return pausedUs != TIME_UNSET ? Math.min(AudioUtil.samplesToDurationUs(rate, maxPositionUs), clamped) : clamped;
    }

    public final long getEstimatedPosition() {
        // Play state 2 is AudioTrack's paused state; the frozen stoppedPosition is then returned
        // without extrapolation.
        if (audioTrack.getPlayState() == 2) {
            return stoppedPosition;
        }
        // pausedUs is compared against elapsedRealtime in microseconds; the elapsed time is
        // adjusted for playbackSpeed, then scaled by sampleRate over 1,000,000 with upward
        // rounding to give frames.
        long delta = AudioUtil.msToUs(SystemClock.elapsedRealtime()) - pausedUs;
        delta = AudioUtil.mediaDurationForPlayout(delta, playbackSpeed);
        delta = AudioUtil.scaleLargeValue(delta, sampleRate, 1000000L, RoundingMode.UP);
        return stoppedPosition + delta;
    }

    public final void sendPlaybackEvent(long positionUs) {
        long offsetUs = playheadOffsetUs;
        // Acts only when an offset is armed and the position has reached it; otherwise nothing
        // happens.
        if (offsetUs != TIME_UNSET && positionUs >= offsetUs) {
            long elapsedUs = positionUs - offsetUs;
            String info = AudioUtil.INFO;
            if (playbackSpeed != 1.0f) {
                // Example: 2,000,000 microseconds of media at speed 2.0 becomes 1,000,000
                // microseconds of real time.
                elapsedUs = Math.round(((double) elapsedUs) / ((double) playbackSpeed));
            }
            // Subtracting that real elapsed time from the current wall clock gives the moment
            // playback at the offset began.
            long currentTimeMillis = System.currentTimeMillis() - AudioUtil.usToMs(elapsedUs);
            // The offset is cleared before sending, so each arming of playheadOffsetUs produces
            // one event.
            playheadOffsetUs = TIME_UNSET;
            ((AudioOutput) listener.owner).listeners.sendEvent(-1, new TimestampEvent(currentTimeMillis));
        }
    }
}
