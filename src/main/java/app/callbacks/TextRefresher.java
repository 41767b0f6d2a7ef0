/*
 * Refreshes text on the shop screen: step 0 rewrites the chip and gem balance labels from stored
 * preferences, and any other step resets the tab captions and applies fixed text sizes to the
 * tabs, the balances and every item button and value.
 */
package app.callbacks;

import android.widget.TextView;

import com.dorlario.chinesepoker.R;
import com.dorlario.chinesepoker.SuperMarketActivity;

import app.scale.ViewUtils;
import utility.GamePreferences;
import utility.TextViewOutline;

public final class TextRefresher implements Runnable {
    public final SuperMarketActivity owner;
    public final int step;
    public TextRefresher(SuperMarketActivity fragment, int step) {
        this.step = step;
        this.owner = fragment;
    }
    @Override
    public final void run() {
        SuperMarketActivity local = owner;
        switch (step) {
            default:
                ((TextView) local.findViewById( R.id.sm_tv_coin_tab )).setText( local.getResources().getString( R.string.chips ) );
                ((TextView) local.findViewById( R.id.sm_tv_diamond_tab )).setText( local.getResources().getString( R.string.gems ) );
                ((TextView) local.findViewById( R.id.sm_tv_mega_pack_tab )).setText( local.getResources().getString( R.string.mega_pack ) );
                // Tab captions use size 17, balance labels outlined size 15, buy buttons 20,
                // values outlined 18 and cancelled values 22; each outlined call also passes 2.
                ViewUtils.applyTextSize(17,((TextView) local.findViewById( R.id.sm_tv_coin_tab ) ));
                ViewUtils.applyTextSize(17,((TextView) local.findViewById( R.id.sm_tv_diamond_tab ) ));
                ViewUtils.applyTextSize(17,((TextView) local.findViewById( R.id.sm_tv_mega_pack_tab ) ));
                ViewUtils.applyOutlinedTextSize(15,2,((TextViewOutline) local.findViewById( R.id.sm_tv_coin_value ) ));
                ViewUtils.applyOutlinedTextSize(15,2,((TextViewOutline) local.findViewById( R.id.sm_tv_diam_value )));
                // The nested loops walk each row of the two-dimensional arrays, so a null row
                // would throw.
                for (TextView[] t : local.buyButtons) {
                    for (TextView y : t)
                        ViewUtils.applyTextSize(20,y);
                }
                // Every entry in valueTexts is cast to TextViewOutline, so a plain TextView there
                // would throw ClassCastException.
                for (TextView[] t : local.valueTexts) {
                    for (TextView y : t){
                        ViewUtils.applyOutlinedTextSize(18,2,( (TextViewOutline) y) );
                    }
                }
                for (TextView[] t : local.cancelledValueTexts) {
                    for (TextView y : t){
                        ViewUtils.applyTextSize(22, y);
                    }
                }
                break;
            // Step 0 reads the current chip and gem counts each time it runs, so the labels show
            // the latest stored totals.
            case 0:
                ((TextViewOutline) local.findViewById( R.id.sm_tv_coin_value )).setText( ViewUtils.formatBalance( GamePreferences.getChips(), false ) );
                ((TextViewOutline) local.findViewById( R.id.sm_tv_diam_value )).setText( ViewUtils.formatBalance( GamePreferences.getGems(), false ) );
                break;
        }
    }
}
