/*
 * Shows a modal win or loss dialog: the sign comes from diff and the amount from its absolute
 * value, so -250 gives the lost title and "-" with 250 formatted, and a diff of 0 also takes the
 * lost branch.
 */
package dialogs;

import android.app.Activity;

import com.dorlario.chinesepoker.R;

import utility.ActionCallback;
import utility.AdManager;

/** After a game: the coins won (diff > 0) or lost (diff < 0). OK runs the callback. */
public class CoinRewardDialog {
    public CoinRewardDialog(Activity activity, long diff, ActionCallback callback) {
        new DialogBuilder(activity).withTitle(diff > 0 ? R.string.crd_won : R.string.crd_lost)
                .withMessage((diff > 0 ? "+" : "-") + AdManager.formatCoins(Math.abs(diff), true))
                .withPositiveButton(R.string.ok, callback).displayModal();
    }
}
