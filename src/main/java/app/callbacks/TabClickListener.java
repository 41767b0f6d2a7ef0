/*
 * Click handler for the three shop tabs: step 0 selects tab 2, step 1 tab 0 and any other step tab
 * 1, each then reloading the item list with a UiActionTask2 completion coded 9, 10 or 11.
 */
package app.callbacks;

import android.view.View;

import com.dorlario.chinesepoker.SuperMarketActivity;

import app.holder.DataHolder;

public final class TabClickListener implements View.OnClickListener {

    public final SuperMarketActivity owner;
    public final int step;
    public TabClickListener(SuperMarketActivity fragment, int step) {
        this.step = step;
        this.owner = fragment;
    }
    @Override
    public final void onClick(View v) {
        SuperMarketActivity local = owner;
        switch (step) {
            case 0:
                // Clicks are ignored while isShowing is set or when the tab is already selected,
                // so no sound plays and no reload happens then.
                if (!local.isShowing && local.selectedTab != 2) {
                    DataHolder.getInstance(local).playSound(DataHolder.soundButtonClick);
                    local.highlightTab( 2 );
                    // showItems gets selectedTab as it reads after highlightTab has run.
                    SuperMarketActivity.showItems( local, local.selectedTab, new UiActionTask2(this, 9));
                }
                break;
            case 1:
                if (!local.isShowing && local.selectedTab != 0) {
                    DataHolder.getInstance(local).playSound(DataHolder.soundButtonClick);
                    local.highlightTab( 0 );
                    SuperMarketActivity.showItems( local, local.selectedTab, new UiActionTask2(this, 10));
                }
                break;
            default:
                if (!local.isShowing && local.selectedTab != 1) {
                    DataHolder.getInstance(local).playSound(DataHolder.soundButtonClick);
                    local.highlightTab( 1 );
                    SuperMarketActivity.showItems( local, local.selectedTab, new UiActionTask2(this, 11));
                }
                break;
        }
    }
}
