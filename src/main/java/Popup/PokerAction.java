package Popup;

import android.app.Activity;
import android.widget.TextView;

import com.dorlario.chinesepoker.R;

import app.callbacks.BalanceUpdateTask;
import app.callbacks.HighLowGame;
import app.scale.AssetTables;
import app.scale.ViewUtils;

// Deferred UI step; caseId selects which action refresh() performs on payload.
public final class PokerAction extends AssetTables {
    /**
     * caseId and payload must match, because each id casts payload to its own type. A mismatch
     * fails with ClassCastException only when refresh runs.
     */
    public final int caseId;
    public final Object payload;

    /**
     * The payload comes first and the case id second.
     */
    public PokerAction(Object obj, int kase) {
        this.caseId = kase;
        this.payload = obj;
    }

    /**
     * Each case casts payload to its own type. Chained steps pass a new PokerAction wrapping this
     * as the callback, so later cases reach the first data through one more payload unwrap per
     * link. The chains are 13 to 12 to 11, 15 to 14, 18 to 17 to 16, 21 to 20 to 19, and 23 to 22.
     * Those cases (kinds 0 to 28) are in PokerActionOther, out of the build; here only the default runs.
     */
    @Override
    public final void refresh() {
        // Any id not listed, negative ones included, falls to default and must carry a HighLowGame
        // payload.
        switch (caseId) {
            default: {
                HighLowGame highLowGame = (HighLowGame) payload;
                Activity animationActivity = highLowGame.activity;
                // runOnUiThread runs the task at once when already on the UI thread and queues it
                // otherwise, so the label below may update first.
                animationActivity.runOnUiThread(new BalanceUpdateTask(highLowGame, 1));
                TextView raceVH = (TextView) animationActivity.findViewById(R.id.mi_hl_tv_win_coin_value);
                // The label shows the reward at savedPosition, which must lie inside rewardTable.
                raceVH.setText("" + ViewUtils.formatAmount(highLowGame.rewardTable[highLowGame.savedPosition], true));
                return;
            }
        }
    }
}
