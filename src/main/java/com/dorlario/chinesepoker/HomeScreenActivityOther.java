/*
 * Builds the home screen's looping background-music player step by step. prepareBackgroundMusic
 * creates a PlayerImpl from a PlayerBuilder and stores it in DataHolder.player. It then runs three
 * steps on it in turn: replace the playlist, set whole-playlist repeat, and prepare. Each step
 * first masks PlaybackInfo on the calling thread, so reads see the new timeline, position and
 * state at once. It then posts a numbered message to the internal player's handler, and
 * pendingOperationAcks counts the operations awaiting acknowledgement. The steps must run in this
 * order, because prepare reads the state left by the playlist step.
 */
package com.dorlario.chinesepoker;

import audio.DataHolder;

import collect.ImmutableSets;
import collect.ImmutableSet;

import android.app.Activity;
import android.util.Pair;

import com.google.android.gms.internal.ads.zj0;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import media.MediaItem;
import media.Timeline;
import media.TimelinePeriod;
import media.TimelineWindow;

import player.InternalPlayer;
import player.MediaSourceHolder;
import player.MediaSourceInfoHolder;
import player.MediaSourceListUpdateMessage;
import player.PlaybackInfo;
import player.PlayerBuilder;
import player.PlayerImpl;
import player.PlaylistTimeline;

import seek.IllegalSeekPositionException;

import source.DefaultShuffleOrder;
import source.MaskingMediaSource;
import source.MediaPeriodId;
import source.TrackGroupArray;

import track.TrackSelectorResult;

import util.HandlerWrapper;
import util.SystemMessage;
import util.Util;

/**
 * HomeScreenActivity's inlined ExoPlayer (Media3) playlist setup for the background music, which
 * stays out of the build, moved here verbatim from the end of its onCreate setup: it runs only the
 * player's renamed internals. The build's home screen plays its music through the MediaPlayer of
 * app.holder.DataHolder and only sets its volume there.
 */
public class HomeScreenActivityOther extends Activity {

    /**
     * Each call builds a new player and stores it in DataHolder.player. The three blocks below
     * each read the player back from there.
     */
    public final void prepareBackgroundMusic() {
            // build the background music player, load the looping track and prepare it
            DataHolder soundHolder = DataHolder.getInstance(this);
            // The steps below put a one-item playlist on the player, set whole-playlist repeat and
            // prepare it. They must run on the player's application thread, which
            // verifyApplicationThread checks.
            soundHolder.getClass();
            // A builder serves one player only: buildCalled is checked, then set true before the
            // builder is handed to PlayerImpl.
            PlayerBuilder playerBuilder = new PlayerBuilder(this);
            com.bumptech.glide.e_2.r(!playerBuilder.buildCalled);
            playerBuilder.buildCalled = true;
            soundHolder.player = new PlayerImpl(playerBuilder);
            // The single track is read from the app's assets through the asset URI scheme.
            MediaItem musicItem = MediaItem.fromUri("asset:///sound_bkgmusic.mp3");
            PlayerImpl musicPlayer = (PlayerImpl) soundHolder.player;
            musicPlayer.getClass();
            // A one-element list, so every loop below runs once, for index 0.
            ImmutableSet mediaItems = ImmutableSets.of(musicItem);
            musicPlayer.verifyApplicationThread();
            ArrayList mediaSources = new ArrayList<>();
            // One media source per item, built by the player's own factory, in playlist order.
            for (int k = 0; k < mediaItems.size; k++) {
                mediaSources.add(musicPlayer.mediaSourceFactory.createMediaSource((MediaItem) mediaItems.get(k)));
            }
            musicPlayer.verifyApplicationThread();
            musicPlayer.getCurrentWindowIndex(musicPlayer.playbackInfo);
            musicPlayer.getCurrentPosition();
            // Counts one operation that the internal player will acknowledge. The prepare step
            // below adds another.
            musicPlayer.pendingOperationAcks++;
            // The player's live snapshot list, edited in place so that the timeline built below
            // reads the new playlist.
            ArrayList holderSnapshots = musicPlayer.mediaSourceHolderSnapshots;
            // The old playlist is dropped, and the snapshot list is rebuilt from the new holders
            // index by index.
            holderSnapshots.clear();
            ArrayList holders = new ArrayList<>();
            for (int k = 0; k < mediaSources.size(); k++) {
                // Each holder wraps its source and records whether it loads lazily. Its uid
                // identifies the entry in the snapshot added next.
                MediaSourceHolder holder = new MediaSourceHolder((MaskingMediaSource) mediaSources.get(k), musicPlayer.useLazyPreparation);
                holders.add(holder);
                // Inserting at k keeps snapshots and holders index-aligned, which the timeline and
                // the update message both rely on.
                holderSnapshots.add(k, new MediaSourceInfoHolder(holder.uid, holder.mediaSource));
            }
            DefaultShuffleOrder oldShuffleOrder = musicPlayer.shuffleOrder;
            int holderCount = holders.size();
            oldShuffleOrder.getClass();
            // A new shuffle order is seeded from the old one's random and holds holderCount
            // entries. Here that is 1, the single music track.
            musicPlayer.shuffleOrder = new DefaultShuffleOrder(new Random(oldShuffleOrder.random.nextLong())).cloneAndInsertAtStart(holderCount);
            // Built from the fresh snapshots and the new shuffle order, so it holds exactly the
            // new playlist.
            PlaylistTimeline timeline = new PlaylistTimeline(musicPlayer.mediaSourceHolderSnapshots, musicPlayer.shuffleOrder);
            if (!timeline.isEmpty() && -1 >= timeline.windowCount) {
                throw new IllegalSeekPositionException();
            }
            // The window playback starts from; it is also sent to the internal player in message
            // 17 and decides the masked state below.
            int startWindowIndex = timeline.getFirstWindowIndex(false);
            PlaybackInfo oldPlaybackInfo = musicPlayer.playbackInfo;
            Pair periodPosition;
            // An empty playlist remembers the start index with position 0 and has no period to
            // resolve.
            if (timeline.isEmpty()) {
                musicPlayer.maskingWindowIndex = startWindowIndex;
                musicPlayer.maskingWindowPositionMs = 0L;
                periodPosition = null;
            } else {
                long positionMs;
                int windowIndex;
                // A valid start index keeps that window, with the fixed position constant passed
                // on to getPeriodPositionUs after msToUs.
                if (startWindowIndex != -1 && startWindowIndex < timeline.windowCount) {
                    windowIndex = startWindowIndex;
                    positionMs = -9223372036854775807L;
                } else {
                    // Used when the first window index is -1 or out of range. The window's default
                    // position is read in microseconds and converted to milliseconds.
                    windowIndex = timeline.getFirstWindowIndex(false);
                    TimelineWindow window = musicPlayer.window;
                    timeline.getWindow(windowIndex, window, 0L);
                    positionMs = Util.usToMs(window.defaultPositionUs);
                }
                // Returns a pair of period uid and position in microseconds: first and second are
                // read as such when the masked info is built.
                periodPosition = timeline.getPeriodPositionUs(musicPlayer.window, musicPlayer.period, windowIndex, Util.msToUs(positionMs));
            }
            com.bumptech.glide.e_2.k(timeline.isEmpty() || periodPosition != null);
            Timeline oldTimeline = oldPlaybackInfo.timeline;
            // Read from the old info before it is replaced, so the new position can be compared
            // with where playback was.
            long oldContentPositionMs = musicPlayer.getContentPositionMs(oldPlaybackInfo);
            // The new timeline goes onto a copy of the old info. Positions and period ids are then
            // adjusted on that copy.
            PlaybackInfo playbackInfo = oldPlaybackInfo.copyWithTimeline(timeline);
            // Builds the PlaybackInfo this thread reports until the internal player handles the
            // update message. break maskTimeline leaves playbackInfo as copied when the loading
            // period already sits in the new period's window.
            maskTimeline:
            {
                if (timeline.isEmpty()) {
                    MediaPeriodId placeholderId = PlaybackInfo.placeholderMediaPeriodId;
                    long positionUs = Util.msToUs(musicPlayer.maskingWindowPositionMs);
                    // The placeholder period starts with nothing buffered, empty track groups, the
                    // empty selector result and no metadata; the masking milliseconds become
                    // microseconds.
                    playbackInfo = playbackInfo.copyWithNewPosition(placeholderId, positionUs, positionUs, positionUs, 0L, TrackGroupArray.EMPTY, musicPlayer.emptyTrackSelectorResult, ImmutableSet.EMPTY).copyWithLoadingMediaPeriodId(placeholderId);
                    playbackInfo.bufferedPositionUs = playbackInfo.positionUs;
                } else {
                    Object oldPeriodUid = playbackInfo.periodId.periodUid;
                    // True only when the period that was playing is also the one the new position
                    // falls in.
                    boolean samePeriod = oldPeriodUid.equals(periodPosition.first);
                    MediaPeriodId newPeriodId;
                    if (!samePeriod) {
                        newPeriodId = new MediaPeriodId(periodPosition.first);
                    } else {
                        // Keeping the existing id also keeps its ad fields, which the ad branch
                        // below reads.
                        newPeriodId = playbackInfo.periodId;
                    }
                    long newContentPositionUs = (Long) periodPosition.second;
                    long oldContentPositionUs = Util.msToUs(oldContentPositionMs);
                    if (!oldTimeline.isEmpty()) {
                        // Turns a window position into a period position. Example: 10,000,000 µs
                        // into the window with the period starting at 2,000,000 µs leaves
                        // 8,000,000 µs.
                        oldContentPositionUs -= oldTimeline.getPeriodByUid(oldPeriodUid, musicPlayer.period).positionInWindowUs;
                        // A position at the very end of the old period that is one microsecond
                        // past the new one is taken as equal. This keeps a ms-to-µs rounding step
                        // from being read as a move.
                        if (samePeriod && oldContentPositionUs - newContentPositionUs == 1L && oldContentPositionUs == oldTimeline.getPeriodByUid(oldPeriodUid, musicPlayer.period).durationUs) {
                            oldContentPositionUs -= 1L;
                        }
                    }
                    // Same period, not moving backwards. An equal position keeps the current
                    // position and buffers up to the period or ad duration. A forward jump
                    // subtracts the skipped span from the buffered duration.
                    if (samePeriod && newContentPositionUs >= oldContentPositionUs) {
                        if (newContentPositionUs == oldContentPositionUs) {
                            // -1 when the loading period is not in the new timeline; the code then
                            // skips the window comparison and recomputes the buffered range.
                            int loadingPeriodIndex = timeline.getIndexOfPeriod(playbackInfo.loadingMediaPeriodId.periodUid);
                            if (loadingPeriodIndex != -1) {
                                TimelinePeriod period = musicPlayer.period;
                                timeline.getPeriod(loadingPeriodIndex, period, false);
                                int loadingWindowIndex = period.windowIndex;
                                Object newPeriodUid = newPeriodId.periodUid;
                                TimelinePeriod newPeriod = musicPlayer.period;
                                timeline.getPeriodByUid(newPeriodUid, newPeriod);
                                if (loadingWindowIndex == newPeriod.windowIndex) {
                                    // The loading period is in the same window as the new period,
                                    // so the copied info from the timeline step is kept as it is.
                                    break maskTimeline;
                                }
                            }
                            timeline.getPeriodByUid(newPeriodId.periodUid, musicPlayer.period);
                            boolean isAd = newPeriodId.isAd();
                            TimelinePeriod period = musicPlayer.period;
                            long maskedBufferedPositionUs;
                            if (isAd) {
                                // An ad period is buffered to the length of the ad; content is
                                // buffered to the length of the period.
                                maskedBufferedPositionUs = period.getAdDurationUs(newPeriodId.adGroupIndex, newPeriodId.adIndexInAdGroup);
                            } else {
                                maskedBufferedPositionUs = period.durationUs;
                            }
                            // Total buffered duration is the distance from the current position to
                            // that end. Example: 180,000,000 µs long at 30,000,000 µs gives
                            // 150,000,000 µs.
                            playbackInfo = playbackInfo.copyWithNewPosition(newPeriodId, playbackInfo.positionUs, playbackInfo.positionUs, playbackInfo.requestedContentPositionUs, maskedBufferedPositionUs - playbackInfo.positionUs, playbackInfo.trackGroups, playbackInfo.trackSelectorResult, playbackInfo.staticMetadata).copyWithLoadingMediaPeriodId(newPeriodId);
                            playbackInfo.bufferedPositionUs = maskedBufferedPositionUs;
                        } else {
                            com.bumptech.glide.e_2.r(!newPeriodId.isAd());
                            // Floored at 0. Example: 5,000,000 µs buffered and a 2,000,000 µs jump
                            // leave 3,000,000; a 7,000,000 µs jump leaves 0.
                            long maskedTotalBufferedDurationUs = Math.max(0L, playbackInfo.totalBufferedDurationUs - (newContentPositionUs - oldContentPositionUs));
                            long bufferedPositionUs = playbackInfo.bufferedPositionUs;
                            // The buffered end moves with the jump only when the loading period is
                            // the playing period; otherwise the old buffered position stays.
                            // Example: new position 4,000,000 µs with 3,000,000 µs still buffered
                            // gives 7,000,000 µs.
                            long maskedBufferedPositionUs = playbackInfo.loadingMediaPeriodId.equals(playbackInfo.periodId) ? newContentPositionUs + maskedTotalBufferedDurationUs : bufferedPositionUs;
                            playbackInfo = playbackInfo.copyWithNewPosition(newPeriodId, newContentPositionUs, newContentPositionUs, newContentPositionUs, maskedTotalBufferedDurationUs, playbackInfo.trackGroups, playbackInfo.trackSelectorResult, playbackInfo.staticMetadata);
                            playbackInfo.bufferedPositionUs = maskedBufferedPositionUs;
                        }
                    } else {
                        // A different period or a backwards move starts with nothing buffered.
                        // Track groups, selections and metadata are kept only when the period is
                        // the same.
                        com.bumptech.glide.e_2.r(!newPeriodId.isAd());
                        TrackGroupArray trackGroups = !samePeriod ? TrackGroupArray.EMPTY : playbackInfo.trackGroups;
                        TrackSelectorResult trackSelectorResult = !samePeriod ? musicPlayer.emptyTrackSelectorResult : playbackInfo.trackSelectorResult;
                        List staticMetadata;
                        if (!samePeriod) {
                            collect.ImmutableSetIterator emptyIterator = ImmutableSets.EMPTY_ITERATOR;
                            staticMetadata = ImmutableSet.EMPTY;
                        } else {
                            staticMetadata = playbackInfo.staticMetadata;
                        }
                        playbackInfo = playbackInfo.copyWithNewPosition(newPeriodId, newContentPositionUs, newContentPositionUs, newContentPositionUs, 0L, trackGroups, trackSelectorResult, staticMetadata).copyWithLoadingMediaPeriodId(newPeriodId);
                        // With nothing buffered, the buffered end equals the new position.
                        playbackInfo.bufferedPositionUs = newContentPositionUs;
                    }
                }
            }
            int maskedState;
            // State 1 is kept as is. An empty playlist or a start index past the end gives 4, a
            // valid start index gives 2, and index -1 keeps the current state.
            if (playbackInfo.playbackState == 1) {
                maskedState = 1;
            } else if (!timeline.isEmpty()) {
                if (startWindowIndex == -1) {
                    maskedState = playbackInfo.playbackState;
                } else if (startWindowIndex < timeline.windowCount) {
                    maskedState = 2;
                } else {
                    maskedState = 4;
                }
            } else {
                maskedState = 4;
            }
            // The masked state goes onto a copy, so this thread reports it before the internal
            // player acts.
            PlaybackInfo maskedPlaybackInfo = PlayerImpl.maskPlaybackState(playbackInfo, maskedState);
            InternalPlayer internalPlayer = musicPlayer.internalPlayer;
            // The same constant used above for the start position, converted to microseconds for
            // the message.
            long startPositionUs = Util.msToUs(-9223372036854775807L);
            DefaultShuffleOrder shuffleOrder = musicPlayer.shuffleOrder;
            // Message 17 hands the holders, shuffle order and start index to the internal player.
            // The masked state is published right after, so reads on this thread already see the
            // new playlist.
            internalPlayer.handler.obtainMessage(17, new MediaSourceListUpdateMessage(holders, shuffleOrder, startWindowIndex, startPositionUs)).sendToTarget();
            // The period-change flag is true only when the period uid differs and the old timeline
            // was not empty. The position reported is read from the masked info.
            musicPlayer.updatePlaybackInfo(maskedPlaybackInfo, 0, !musicPlayer.playbackInfo.periodId.periodUid.equals(maskedPlaybackInfo.periodId.periodUid) && !musicPlayer.playbackInfo.timeline.isEmpty(), 4, musicPlayer.getCurrentPositionUs(maskedPlaybackInfo), -1);

            // repeat the whole playlist
            PlayerImpl repeatPlayer = (PlayerImpl) soundHolder.player;
            // Held before the check so that the listener calls inside the branch use this player's
            // listener set.
            zj0 listeners = repeatPlayer.listeners;
            repeatPlayer.verifyApplicationThread();
            // Message 11 and the listener event are sent only when the mode actually changes.
            if (repeatPlayer.repeatMode != 2) {
                // Stored on this thread first, so reads of repeatMode see 2 before the internal
                // player handles message 11.
                repeatPlayer.repeatMode = 2;
                HandlerWrapper playerHandler = repeatPlayer.internalPlayer.handler;
                playerHandler.getClass();
                SystemMessage message = HandlerWrapper.obtainSystemMessage();
                // arg1 carries the new mode, 2, to the internal player.
                message.message = playerHandler.handler.obtainMessage(11, 2, 0);
                message.sendToTarget();
                listeners.c(8, new Popup.LayoutInStrategyProxy(20));
                // Runs after repeatMode is stored, so it computes the commands from the new mode.
                repeatPlayer.updateAvailableCommands();
                listeners.b();
            }

            // prepare
            PlayerImpl preparePlayer = (PlayerImpl) soundHolder.player;
            preparePlayer.verifyApplicationThread();
            PlaybackInfo currentInfo = preparePlayer.playbackInfo;
            // Prepare applies only from state 1. It masks to 4 for an empty playlist and to 2
            // otherwise, with one more pending acknowledgement for message 29.
            if (currentInfo.playbackState == 1) {
                // Any earlier playback error is dropped before the new state is masked.
                PlaybackInfo clearedInfo = currentInfo.copyWithPlaybackError(null);
                // Reads the timeline left by the playlist step; with the one-track playlist this
                // masks to 2.
                PlaybackInfo preparedInfo = PlayerImpl.maskPlaybackState(clearedInfo, clearedInfo.timeline.isEmpty() ? 4 : 2);
                // The second pending acknowledgement, after the one counted in the playlist step.
                preparePlayer.pendingOperationAcks++;
                HandlerWrapper playerHandler = preparePlayer.internalPlayer.handler;
                playerHandler.getClass();
                SystemMessage message = HandlerWrapper.obtainSystemMessage();
                message.message = playerHandler.handler.obtainMessage(29);
                message.sendToTarget();
                // The masked info is published right after message 29 is posted, with no period
                // change flagged.
                preparePlayer.updatePlaybackInfo(preparedInfo, 1, false, 5, -9223372036854775807L, -1);
            }
    }
}
