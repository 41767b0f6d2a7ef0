/*
 * Waits for one card's deal animation to end, where index, group and position say which card of
 * which set of which seat it is. Only the listener for the final card of the final set of the
 * final seat acts, so the follow-up runs once per deal and not once per card.
 */
package app.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.dorlario.chinesepoker.PlayingChinesePoker;

import ads.DeferredAction;
import data.PlayerSeat;

public final class CardAnimationEndListener extends AnimatorListenerAdapter {

   public final PlayingChinesePoker poker;
   public final int index;
   public final int group;
   public final int position;


   public CardAnimationEndListener(PlayingChinesePoker poker_, int index, int group, int position) {

      this.poker = poker_;
      this.index = index;
      this.group = group;
      this.position = position;

   }

   @Override
   public final void onAnimationEnd(Animator animation) {

      super.onAnimationEnd(animation);
      // after the last card of the last set of the last seat
      if (this.index == ((PlayerSeat) PlayingChinesePoker.seats.get(this.group)).userSets.sets[this.position].cards.size() - 1 && this.position == ((PlayerSeat) PlayingChinesePoker.seats.get(this.group)).userSets.sets.length - 1 && this.group == PlayingChinesePoker.seats.size() - 1) {
         // cardRules is a static handler that may be null, and then the deferred step is skipped.
         if (PlayingChinesePoker.cardRules != null) {
            // Example: with 4 seats of 3 sets each, only group 3, position 2 and the last card
            // index reach this post, which runs after 300 ms.
            PlayingChinesePoker.cardRules.postDelayed(new DeferredAction(this, 23), 300L);
         }
      }

   }

}
