/*
 * Routes clicks from several screens and widgets through one listener: the constructor stores a
 * target and an actionId, and onClick switches on the id, casts target to the type that case
 * expects, and acts on it. The popup cases ignore rapid taps by checking a timestamp kept on the
 * target, then play a click sound and dismiss. The calendar and help cases switch a selector or
 * tab, and the game case either rearranges or submits player 0's hand. The remaining cases send
 * dialog button messages, collapse a toolbar's expanded view, or edit a track view's selection
 * overrides. Nothing is kept in the listener between clicks; all state is written back into the
 * targets.
 */
package Popup;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckedTextView;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.Tracks;
import androidx.media3.ui.TrackSelectionView;
import androidx.recyclerview.widget.RecyclerView;

import audio.SoundPlayer;
import animation.cache.LottieCacheManager;
import callbacks.DialogCallback;
import helper.ViewUtils;
import model.Player;
import model.PlayingCard;
import app.callbacks.ProfileScreenUpdater;

import com.dorlario.chinesepoker.HelpActivity;
import com.dorlario.chinesepoker.MiniGameActivity;
import com.dorlario.chinesepoker.PlayingChinesePoker;
import com.dorlario.chinesepoker.R;
import com.dorlario.chinesepoker.UserProfileActivity;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import BrivoZa.RobotClass.CardSet;
import utility.GamePreferences;

/**
 * The actions of ActionClickListener for the screens and popups that stay out of the build (5 to 9, 11) and the ones that only library internals use (13 to 15 and the default: AlertController, Toolbar, TrackSelectionView; 8 the material date picker).
 * Click handler shared by many screens; actionId picks both the case that runs and the type that
 * target is cast to, so the two must match or the cast throws.
 */
public final class ActionClickListenerOther implements View.OnClickListener {

    /**
     * Object the selected case acts on; it is final, so one listener always drives the same target
     * with the same action.
     */
    public final Object target;
    /**
     * Picks the case in onClick; any value without its own case falls to the default branch, which
     * casts target to TrackSelectionView.
     */
    public final int actionId;

    // Wraps the object the selected action works on
    public ActionClickListenerOther(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    // Dialog variant; the callback is not used
    public ActionClickListenerOther(Dialog dialog, DialogCallback callback, int actionId) {
        this.actionId = actionId;
        this.target = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Each actionId handles clicks for a different kind of target
        switch (actionId) {

            case 5: {
                MagicCoinPopup popup = (MagicCoinPopup) target;
                // now is read before the check, and a fresh reading is stored only when the tap is
                // accepted, so the window is measured from the last accepted tap, not from ignored
                // ones.
                long now = SystemClock.elapsedRealtime();

                // The debounce window comes from the popup itself rather than a fixed value.
                if (now - popup.lastTapMillis < popup.delayMillis) {
                    return;
                }
                popup.lastTapMillis = SystemClock.elapsedRealtime();

                SoundPlayer.getInstance(popup.activity).playSound(SoundPlayer.soundButtonClick);

                MagicCoinPopup.setSparkleActive(popup, 0, false);
                popup.stopShimmers();
                popup.dismiss();
                // Runs after dismiss on every accepted tap.
                PlayingChinesePoker.setPopupOpen(false);
                break;
            }

            case 6: {
                PopupDialog holder = (PopupDialog) target;
                Activity activity = holder.activity;

                long now = SystemClock.elapsedRealtime();
                // Fixed 600 ms window: after an accepted tap at 500 ms, a tap at 1000 ms is
                // ignored and one at 1100 ms passes.
                if (now - holder.lastClickTime < 600) {
                    return;
                }
                holder.lastClickTime = SystemClock.elapsedRealtime();

                SoundPlayer.getInstance(activity).playSound(SoundPlayer.soundButtonClick);

                // dismiss is called only while the activity is still running and the dialog is
                // showing; otherwise the tap just plays the sound.
                if (!activity.isFinishing() && holder.isShowing()) {
                    holder.dismiss();
                }
                break;
            }

            case 7: {
                // Follows the same steps as case 5, but the dismiss is guarded by the activity and
                // showing checks, and the popup-open flag is cleared afterwards.
                TableInfoDialog popup = (TableInfoDialog) target;
                Activity activity = popup.activity;

                long now = SystemClock.elapsedRealtime();
                // Uses the popup's animation duration as the debounce window, so a new tap is
                // ignored until that time has passed.
                if (now - popup.lastTouchTime < popup.animDuration) {
                    return;
                }
                popup.lastTouchTime = SystemClock.elapsedRealtime();

                SoundPlayer.getInstance(activity).playSound(SoundPlayer.soundButtonClick);

                if (!activity.isFinishing() && popup.isShowing()) {
                    popup.dismiss();
                }

                // Reset even when the dismiss was skipped because the activity was finishing or
                // the popup was hidden.
                PlayingChinesePoker.setPopupOpen(false);
                break;
            }

            case 8: {
                MaterialCalendar holder = (MaterialCalendar) target;
                MaterialCalendar.CalendarSelector mode = holder.calendarSelector;
                // Toggles only between YEAR and DAY; any other selector is left as it is.
                if (mode == MaterialCalendar.CalendarSelector.YEAR) {
                    holder.setSelector(MaterialCalendar.CalendarSelector.DAY);
                    // The announcement goes to the frame of the newly selected mode, so
                    // accessibility services report the switch.
                    holder.dayFrame.announceForAccessibility(holder.getString(R.string.mtrl_picker_toggled_to_day_selection));
                } else if (mode == MaterialCalendar.CalendarSelector.DAY) {
                    holder.setSelector(MaterialCalendar.CalendarSelector.YEAR);
                    holder.yearFrame.announceForAccessibility(holder.getString(R.string.mtrl_picker_toggled_to_year_selection));
                }
                break;
            }

            case 9: {
                HelpActivity holder = (HelpActivity) target;
                Activity activity = holder;

                // The sound plays on every tap, including taps on the tab already selected and on
                // views whose id matches none of the three tabs.
                SoundPlayer.getInstance(activity).playSound(SoundPlayer.soundButtonClick);
                if (view.getId() == R.id.hp_iv_hand_ranking_tab) {
                    // selectTab runs only when the tab changes, so tapping the current tab does
                    // nothing.
                    if (holder.selectedTab != 0) {
                        holder.selectedTab = 0;
                        holder.selectTab(0);
                    }
                } else if (view.getId() == R.id.hp_iv_scoring_tab) {
                    // The scoring and special-hand tabs use indexes stored on the activity, while
                    // the hand-ranking tab always uses 0.
                    if (holder.selectedTab != holder.scoringTabIndex) {
                        holder.selectedTab = holder.scoringTabIndex;
                        holder.selectTab(holder.scoringTabIndex);
                    }
                } else if (view.getId() == R.id.hp_iv_special_hand_tab) {
                    if (holder.selectedTab != holder.specialHandTabIndex) {
                        holder.selectedTab = holder.specialHandTabIndex;
                        holder.selectTab(holder.specialHandTabIndex);
                    }
                }
                break;
            }

            case 11: {
                PlayingChinesePoker game = (PlayingChinesePoker) target;
                Activity activity = game;

                // The timestamp is static in ViewUtils, so this 500 ms window is shared with every
                // other use of it, and taps are ignored while the board is locked.
                if (game.board.isLocked || SystemClock.elapsedRealtime() - ViewUtils.lastClickTime < 500L) {
                    return;
                }

                // The timestamp is stored before the view ids are checked, so a tap on any other
                // view still starts the 500 ms window.
                ViewUtils.lastClickTime = SystemClock.elapsedRealtime();

                if (view.getId() == R.id.c_frm_sort_btn) {
                    SoundPlayer.getInstance(activity).playSound(SoundPlayer.soundCardSwapPopup);
                    // Blocks input on the main frame while cards move; it is re-enabled only
                    // inside the loop below, on the last card of the last set.
                    ViewUtils.setViewEnabled(activity.findViewById(R.id.pl_frm_main), false);

                    // All of player 0's cards are pooled from the three sets before they are
                    // cleared, so none are lost.
                    ArrayList<PlayingCard> allCards = new ArrayList<>();
                    allCards.addAll(game.players.get(0).userSets.sets[0].cards);
                    allCards.addAll(game.players.get(0).userSets.sets[1].cards);
                    allCards.addAll(game.players.get(0).userSets.sets[2].cards);

                    // selectedCards is cleared together with the sets, so no card stays selected
                    // after it has been moved into a new set.
                    game.players.get(0).selectedCards.clear();
                    game.players.get(0).userSets.sets[0].cards.clear();
                    game.players.get(0).userSets.sets[1].cards.clear();
                    game.players.get(0).userSets.sets[2].cards.clear();

                    BrivoZa.RobotClass.HandArranger obj = new BrivoZa.RobotClass.HandArranger(0, allCards);
                    // The loops below read the three sets again, so they see whatever arrangeHand
                    // left in them.
                    obj.arrangeHand();

                    // Worked case: when originalSets is empty, the first sort stores copies of the
                    // three arranged sets at 0, 1 and 2; a later sort finds size 3 and stores
                    // nothing.
                    for (int i = 0; i < game.players.get(0).userSets.sets.length; i++) {
                        Player p = game.players.get(0);
                        ArrayList<PlayingCard> list = game.players.get(0).userSets.sets[i].cards;
                        // Stores copies only while fewer than three are kept, so later sorts do
                        // not overwrite the first arrangement.
                        if (p.originalSets == null) {
                            p.originalSets = new ArrayList<>();
                        }
                        if (p.originalSets.size() < 3) {
                            p.originalSets.add(i, new ArrayList<PlayingCard>(list));
                        }
                    }

                    int cardCount = 0;
                    CardSet[] sets = game.players.get(0).userSets.sets;

                    for (int set = 0; set < sets.length; set++) {
                        CardSet currentSet = sets[set];
                        // Only sets with handType 0 are re-sorted here, with CardComparator(13).
                        if (currentSet.handType == 0) {
                            Collections.sort(currentSet.cards, new BrivoZa.RobotClass.CardComparator(13));
                        }

                        for (int i = 0; i < sets[set].cards.size(); i++) {
                            // Each card's index and set number are updated before it is moved, so
                            // both reflect its place in the new arrangement.
                            PlayingCard card = sets[set].cards.get(i);
                            // cardCount runs across all sets; with 3, 5 and 5 cards the sets take
                            // slots 0–2, 3–7 and 8–12, so cardSlots needs one slot per card.
                            card.setCardIndex(cardCount);
                            card.setCardsetno(set);

                            int[] loc = new int[2];
                            // The slot's position in the window is turned into the game's local
                            // coordinates before the card is sent there.
                            game.board.cardSlots[cardCount].getLocationInWindow(loc);
                            int[] targetPos = PlayingChinesePoker.toLocalPosition(game, loc[0], loc[1]);
                            PlayingChinesePoker.moveCard(game, card, targetPos[0], targetPos[1], cardCount, true, null);

                            // Finishing work runs once, on the final card of the final set.
                            if (set == sets.length - 1 && i == sets[set].cards.size() - 1) {
                                game.refreshCards();
                                ViewUtils.setViewEnabled(activity.findViewById(R.id.pl_frm_main), true);
                                game.enableControls(true);
                                game.updateSets();
                            }

                            cardCount++;
                        }
                    }

                    game.notifyAction(3);
                } else if (view.getId() == R.id.c_btn_make_set) {
                    SoundPlayer.getInstance(activity).playSound(SoundPlayer.soundButtonClick);

                    for (int i = 0; i < game.players.size(); i++) {
                        // Clears the selected cards of every player, not only player 0.
                        game.players.get(i).selectedCards.clear();
                    }

                    activity.findViewById(R.id.c_btn_make_set).setEnabled(false);
                    activity.findViewById(R.id.c_frm_sort_btn).setEnabled(false);

                    for (int i = 0; i < game.players.get(0).userSets.sets.length; i++) {
                        for (int j = 0; j < game.players.get(0).userSets.sets[i].cards.size(); j++) {
                            // Removing the card listeners stops the hand being edited after this
                            // tap.
                            game.players.get(0).userSets.sets[i].cards.get(j).setOnClickListener(null);
                        }
                    }

                    // A null or empty shakingCards skips the whole block, so cardAnimators is left
                    // as it is.
                    if (game.shakingCards != null && game.shakingCards.size() > 0) {
                        for (int i = 0; i < game.shakingCards.size(); i++) {
                            // cardAnimators is indexed in step with shakingCards, so both lists
                            // must stay the same length and are cleared together.
                            game.cardAnimators.get(i).cancel();
                            // Each card's rotation is reset after its animator is cancelled, so no
                            // card stays tilted.
                            game.shakingCards.get(i).setRotation(0.0f);
                        }
                        game.cardAnimators.clear();
                        game.shakingCards.clear();
                    }

                    // The front, middle and back sets must hold exactly 3, 5 and 5 cards before
                    // validity is checked.
                    if (game.players.get(0).userSets.sets[0].cards.size() == 3 &&
                            game.players.get(0).userSets.sets[1].cards.size() == 5 &&
                            game.players.get(0).userSets.sets[2].cards.size() == 5) {

                        if (PlayingChinesePoker.areSetsValid()) {
                            Animation fade = AnimationUtils.loadAnimation(game, R.anim.fadeout);
                            activity.findViewById(R.id.c_llcardsetsmain).startAnimation(fade);
                            fade.setAnimationListener(new PopupAnimationListener(game, 1));
                            // Marks the hand submitted only when the sizes and areSetsValid both
                            // pass; the two buttons stay disabled either way.
                            game.setSubmitted(true);
                        }
                    }

                    // notifyAction(5) is sent on every make-set tap that passes the debounce,
                    // whether or not the hand was submitted.
                    game.notifyAction(5);
                }
                break;
            }

            case 13: {
                AlertController holder = (AlertController) target;
                Message message = null;

                // Check which button was clicked
                if (view == holder.mButtonPositive && holder.mButtonPositiveMessage != null) {
                    // Sends a copy, so the stored template message can be used again on a later
                    // click.
                    message = Message.obtain(holder.mButtonPositiveMessage);
                } else if (view == holder.mButtonNegative && holder.mButtonNegativeMessage != null) {
                    message = Message.obtain(holder.mButtonNegativeMessage);
                } else if (view == holder.mButtonNeutral && holder.mButtonNeutralMessage != null) {
                    message = Message.obtain(holder.mButtonNeutralMessage);
                }

                // A button with no stored message sends nothing, but the dialog is still dismissed
                // below.
                if (message != null) {
                    message.sendToTarget();
                }

                // Dismiss the dialog
                holder.mHandler.obtainMessage(1, holder.mDialog).sendToTarget();
                break;
            }

            case 14: {
                s.a_2 holder = (s.a_2) target;
                holder.a();
                break;
            }

            case 15: {
                MenuItemImpl expandedItem = null;
                // Collapses the expanded action view only when there is a presenter with a current
                // item.
                Toolbar.ExpandedActionViewMenuPresenter presenter = ((Toolbar) target).mExpandedMenuPresenter;
                if (presenter != null) {
                    expandedItem = presenter.mCurrentExpandedItem;
                }
                if (expandedItem != null) {
                    expandedItem.collapseActionView();
                }
                break;
            }

            default: {
                TrackSelectionView holder = (TrackSelectionView) target;
                Object tag;
                // overrides is the view's own map, so every change below edits the view's state
                // directly before holder.a() is called.
                HashMap<TrackGroup, TrackSelectionOverride> overrides = holder.overrides;

                if (view == holder.disableView) {
                    // Disable and Default both drop every override; only the disabled flag
                    // differs.
                    holder.isDisabled = true;
                    overrides.clear();
                } else if (view == holder.defaultView) {
                    holder.isDisabled = false;
                    overrides.clear();
                } else {
                    holder.isDisabled = false;
                    tag = view.getTag();
                    // Dereferences the tag so a view without one fails here, before the cast.
                    tag.getClass();

                    // The tag supplies both the tapped row's group and its track index; the
                    // override map is keyed by that group's mediaTrackGroup.
                    TrackSelectionView.TrackInfo selection = (TrackSelectionView.TrackInfo) tag;
                    Tracks.Group item = selection.trackGroup;
                    TrackGroup group = item.mediaTrackGroup;
                    int index = selection.trackIndex;
                    TrackSelectionOverride existingOverride = overrides.get(group);

                    if (existingOverride == null) {
                        // Without multiple overrides, picking a track in a new group drops the
                        // overrides of all other groups.
                        if (!holder.allowMultipleOverrides && !overrides.isEmpty()) {
                            overrides.clear();
                        }
                        // Worked case: with allowMultipleOverrides false and an override on group
                        // A, tapping a track in group B clears A and leaves only B, with that one
                        // track.
                        overrides.put(group, new TrackSelectionOverride(group, ImmutableList.of(index)));
                    } else {
                        // A mutable copy of the current indices, because the override is replaced
                        // with a new one rather than edited.
                        ArrayList<Integer> trackIndices = new ArrayList<>(existingOverride.trackIndices);
                        boolean isCurrentlySelected = ((CheckedTextView) view).isChecked();
                        boolean isMultiCheckTrack;
                        if (holder.allowAdaptiveSelections && item.adaptiveSupported) {
                            isMultiCheckTrack = true;
                        } else {
                            isMultiCheckTrack = false;
                        }
                        // isGroupMultiSelect keeps the adaptive-only answer, because
                        // isMultiCheckTrack is widened next to also cover the multiple-override
                        // case.
                        boolean isGroupMultiSelect = isMultiCheckTrack;
                        // A track can be unchecked if its group allows adaptive picks, or if
                        // multiple overrides are allowed and there is more than one group.
                        if (!isMultiCheckTrack && (!holder.allowMultipleOverrides || holder.trackGroups.size() <= 1)) {

                            isMultiCheckTrack = false;
                        } else {
                            isMultiCheckTrack = true;
                        }
                        // Tapping a checked track when unchecking is not allowed changes nothing.
                        if (isCurrentlySelected && isMultiCheckTrack) {
                            // Remove track -> possibly remove group
                            trackIndices.remove(Integer.valueOf(index));
                            // An override with no tracks left is removed, not kept empty.
                            if (trackIndices.isEmpty()) {
                                overrides.remove(group);
                            } else {
                                overrides.put(group, new TrackSelectionOverride(group, trackIndices));
                            }
                        } else if (!isCurrentlySelected) {
                            // Add the track, or replace the selection with it
                            if (isGroupMultiSelect) {
                                // Worked case: in an adaptive group with override [0], tapping
                                // unchecked track 2 gives [0, 2].
                                trackIndices.add(Integer.valueOf(index));
                                overrides.put(group, new TrackSelectionOverride(group, trackIndices));
                            } else {
                                // Without adaptive selection the tapped track replaces the group's
                                // previous choice.
                                overrides.put(group, new TrackSelectionOverride(group, ImmutableList.of(index)));
                            }
                        }
                    }
                }
                // Trigger the update
                holder.a();
            }
        }
    }
}
