/*
 * Performs one deferred view update chosen by kind: sending a result through a receiver, filling
 * in an achievement or quest row's progress text, applying a typeface, or handing a view to a
 * BottomSheetBehavior. Each branch reads target, source and position in its own way, so the same
 * fields carry unrelated objects depending on kind.
 */
package Popup;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import achievement.Achievement;
import achievement.Quest;
import adapters.AchievementViewHolder;
import app.callbacks.DataRecord;
import app.callbacks.HomePagerAdapter;
import adapters.MiniGameItem;
import app.callbacks.ProfileItemAdapter;
import app.callbacks.RewardGrant;
import app.callbacks.ShopItemHolder;
import app.callbacks.SlotViewHolder;
import app.callbacks.StoreItemViewHolder;
import app.callbacks.UserProfileAvatarAdapter;
import results.ReceiverHolder;
import scale.ViewUtils;

import com.dorlario.chinesepoker.HomeScreenActivity;
import com.dorlario.chinesepoker.MiniGameActivity;
import com.dorlario.chinesepoker.R;
import com.dorlario.chinesepoker.UserProfileActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;

import utility.GamePreferences;

/**
 * The kinds of ViewUpdateTask that stay out of the build: 3 (task rows, TaskAdapterOther) and the ones only library internals use (7 a result receiver, the default a BottomSheetBehavior).
 * Runs one of several view updates, chosen by kind. Target and source are cast to different types
 * in each branch, so the objects passed must match the kind, or run() throws ClassCastException.
 */
public final class ViewUpdateTaskOther
        implements Runnable {
    // Selects which update run() performs.
    public final int kind;
    /**
     * The view, holder or bundle being updated; its type depends on kind.
     */
    public final Object target;
    /**
     * The adapter, typeface, behavior or holder that supplies the data; its type depends on kind.
     */
    public final Object source;
    /**
     * Usually an item index into the source's list, but for kind 6 it is a typeface style and for
     * kind 7 the int code sent with the bundle.
     */
    public final int position;

    /**
     * Fixes kind at 6, so position is used as the style argument to setTypeface.
     */
    public ViewUpdateTaskOther(TextView target, Typeface source, int position) {
        this.kind = 6;
        this.target = target;
        this.source = source;
        this.position = position;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        int position = this.position;
        Object target = this.target;
        Object source = this.source;
        switch (kind) {
            // Position is sent as the int code and target as the Bundle.
            case 7: {
                ((ReceiverHolder) source).receiver.send(position, (Bundle) target);
                return;
            }
            case 3: {
                // Achievement or quest row. It shows a progress line such as "(verb 3 of 15)" and
                // the grant's label as the coin text.
                AchievementViewHolder holder = (AchievementViewHolder) target;
                // diamText receives the progress line, and coinText receives the grant's label.
                TextView textView = holder.diamText;
                TaskAdapter adapter = (TaskAdapter) source;
                RewardGrant grant = adapter.getItem(position);
                // Strings are resolved through the grant's own activity, not through a context
                // held by this task.
                Context context = grant.activity;
                String status = grant.prefKey;
                // Computed once, because it is also the first test in the chain below.
                boolean isWelcome = status.equals(Achievement.a_WelcomeToChinesePoker.key);
                // Verb shown before the progress, chosen by the achievement or quest key.
                int textId = R.string.won;
                String text;
                // The welcome and win keys keep the default verb. Any key matched by none of the
                // branches below also falls back to it.
                if (!isWelcome && !status.equals(Achievement.a_Win3GameInRow.key) && !status.equals(Achievement.a_Win4GameInRow.key)
                        && !status.equals(Achievement.a_Win5GameInRow.key) && !status.equals(Achievement.a_WinChinesePoker.key)
                        && !status.equals(Quest.q_WinChinesePoker.key)) {
                    // For example, a_MakeFlush or q_MakeFlush passes the first test but fails this
                    // one, which gives text_made.
                    if (!status.equals(Achievement.a_MakeStraight.key) && !status.equals(Quest.q_MakeStraight.key)
                            && !status.equals(Achievement.a_MakeFlush.key) && !status.equals(Quest.q_MakeFlush.key)
                            && !status.equals(Achievement.a_MakeFullHouse.key) && !status.equals(Quest.q_MakeFullHouse.key)
                            && !status.equals(Achievement.a_MakeFourOfKind.key) && !status.equals(Quest.q_MakeFourOfKind.key)
                            && !status.equals(Achievement.a_MakeStraightFlush.key)
                            && !status.equals(Quest.q_MakeStraightFlush.key) && !status.equals(Achievement.a_MakeRoyalFlush.key)) {
                        // Special hand keys give got, and redeal keys one level down give redeal.
                        if (!status.equals(Achievement.a_GetSpecialHand.key) && !status.equals(Quest.q_GetSpecialHand.key)) {
                            if (!status.equals(Achievement.a_RedealCards.key) && !status.equals(Quest.q_RedealCards.key)) {
                                if (!status.equals(Achievement.a_CollectPiggyBankChips.key)
                                        && !status.equals(Quest.q_CollectPiggyBankChips.key)) {
                                    if (!status.equals(Achievement.a_PlayMiniGames.key)
                                            && !status.equals(Quest.q_PlayMiniGames.key)) {
                                        if (!status.equals(Achievement.a_ReachLevel7.key)
                                                && !status.equals(Achievement.a_ReachLevel25.key)
                                                && !status.equals(Achievement.a_ReachLevel50.key)) {
                                            // Once the level keys are ruled out, single-key checks
                                            // follow. The invite and mini-game earning keys get
                                            // their own verbs.
                                            if (status.equals(Achievement.a_InviteFriends.key)) {
                                                textId = R.string.invited;
                                            } else if (status.equals(Quest.q_Earn200KCoinsFromMiniGame.key)) {
                                                textId = R.string.earned;
                                            } else if (!status.equals(Achievement.a_CompleteFreeCoinsStreak.key)
                                                    && !status.equals(Quest.q_CompleteFreeCoinStreak.key)
                                                    && !status.equals(Achievement.a_CompleteMagicChipsStreak.key)
                                                    && !status.equals(Quest.q_CompleteMagicChipsStreak.key)) {
                                                // A key in neither spin set goes on to the purchase,
                                                // theme and remove-ads checks. If none of them
                                                // match, won is kept.
                                                if (!status.equals(Achievement.a_SpinWheel.key)
                                                        && !status.equals(Quest.q_SpinWheel.key)) {
                                                    if (status.equals(Achievement.a_PurchaseAny15Items.key)) {
                                                        textId = R.string.purchased;
                                                    } else if (status.equals(Achievement.a_UnlockAllTheme.key)) {
                                                        textId = R.string.unlocked;
                                                    } else if (status.equals(Achievement.a_RemoveAds.key)) {
                                                        // The remove-ads row shows a fixed sentence instead
                                                        // of progress, so it sets both texts and returns
                                                        // before the progress line is built.
                                                        text = context.getResources().getString(R.string.getRidOutOfAds);
                                                        textView.setText(text);
                                                        holder.coinText.setText(adapter.getItem(position).label);
                                                        return;
                                                    }
                                                } else {
                                                    textId = R.string.spin;
                                                }
                                            } else {
                                                textId = R.string.completed;
                                            }
                                        } else {
                                            textId = R.string.reached;
                                        }
                                    } else {
                                        textId = R.string.played;
                                    }
                                } else {
                                    textId = R.string.collected;
                                }
                            } else {
                                textId = R.string.redeal;
                            }
                        } else {
                            textId = R.string.got;
                        }
                    } else {
                        textId = R.string.text_made;
                    }
                }
                // Progress comes from preferences for this key and the target from grant.bonus.
                // Progress 3 with bonus 15 gives "(<verb> 3 <of> 15)".
                text = "(" + context.getResources().getString(textId) + " " + ViewUtils.formatAmount(GamePreferences.getAchievementProgress(status), false) + " "
                        + context.getResources().getString(R.string.of) + " " + ViewUtils.formatAmount(grant.bonus, false) + ")";
                // formatAmount receives false as its second argument for both numbers, so progress
                // and target are formatted the same way.
                textView.setText(text);
                holder.coinText.setText(adapter.getItem(position).label);
                return;
            }
            // TextView.setTypeface(Typeface, int) takes position as the style. For example,
            // Typeface.BOLD asks for a bold variant of the given typeface.
            case 6: {
                ((TextView) target).setTypeface((Typeface) source, position);
                return;
            }
            // Any kind not listed needs a BottomSheetBehavior source and a View target, both
            // passed to E with position.
            default: {
                ((BottomSheetBehavior) source).E((View) target, position, false);
                return;
            }
        }
    }
}
