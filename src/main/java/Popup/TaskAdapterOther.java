/*
 * Supplies the rows of a RecyclerView on a TaskActivity that lists reward tasks, reading each
 * task's progress and reward state from GamePreferences. The activity's isFromAchievements flag is
 * read again on every call, and it decides whether getItemCount and getItem use items or
 * extraItems. Changing the flag and then notifying the adapter therefore swaps the whole list.
 * onCreateViewHolder inflates one row layout and wires its views into a TaskViewHolder.
 * onBindViewHolder scales every view, fills in amounts and progress, picks which buttons show, and
 * runs label updates on the UI thread. Button clicks go to PopupClickListener with this adapter,
 * the row position and an action code.
 */
package Popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorlario.chinesepoker.HomeScreenActivity;
import com.dorlario.chinesepoker.R;
import com.dorlario.chinesepoker.TaskActivity;

import java.util.ArrayList;

import scale.ViewUtils;
import app.callbacks.PopupClickListener;
import app.callbacks.RewardGrant;
import app.callbacks.TaskLabelUpdater;
import tasks.TaskViewHolder;
import utility.GamePreferences;
import utility.TextViewOutline;

/**
 * Mode 1 of TaskAdapter, which only the other version's missing task screen (TaskActivity) creates.
 * Backs two lists. Mode 0 shows game entries in a PopupDialog. Mode 1 shows task rewards in a
 * TaskActivity, where isFromAchievements picks one of two lists.
 */
public final class TaskAdapterOther extends RecyclerView.Adapter {
    /**
     * Set only by the constructor. 0 means popup game list; anything else takes the task branch in
     * every switch.
     */
    public final int mode;
    /**
     * Held as Object and cast to TaskActivity wherever it is used. The only constructor stores a
     * TaskActivity, so those casts hold.
     */
    public final Object context;
    /**
     * Mode 0 holds GameItem entries. Mode 1 holds the RewardGrant list used when
     * isFromAchievements is true.
     */
    public final ArrayList items;
    // In mode 0 this field is reused to hold the layout params being adjusted
    public Object extraItems;

    /**
     * Task mode. The list actually shown depends on isFromAchievements at the time of each call,
     * not at construction.
     */
    public TaskAdapterOther(TaskActivity context, ArrayList coinRanking, ArrayList diamRanking) {
        // coinRanking becomes items and diamRanking becomes extraItems. Only the references are
        // stored, so changes the caller makes to either list show on the next count or bind.
        this.mode = 1;
        this.context = context;
        this.items = coinRanking;
        this.extraItems = diamRanking;
    }

    /**
     * The constructor always sets mode to 1, so the default branch is the one taken here.
     */
    @Override
    public final int getItemCount() {
        switch (this.mode) {
            default:
                TaskActivity gameScreen = (TaskActivity) context;
                // Must agree with getItem, which picks the list by the same flag; otherwise
                // binding can index past the end of the other list.
                return gameScreen.isFromAchievements
                        ? items.size()
                        : ((ArrayList) extraItems).size();
        }
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Every size is set again through ViewUtils.scale on each bind. A recycled holder reuses
        // the same LayoutParams objects, and since the values are overwritten rather than added
        // to, rebinding a holder gives the same layout.
        switch (this.mode) {
            default:
                TaskViewHolder itemViewHolder =
                        (TaskViewHolder) holder;
                final TaskActivity activity2 =
                        (TaskActivity) this.context;
                // The ratios below keep each view's proportions at any scale. For example, if
                // scale(57) gives 114, the middle frame becomes 216 wide with a left margin of 4.
                int itemHeight = ViewUtils.scale(64);
                ((FrameLayout.LayoutParams) itemViewHolder.frameLeft
                        .getLayoutParams()).height = itemHeight;
                // Only right and bottom padding are scaled. Left and top are forced to 0 on every
                // bind.
                LinearLayout topRow3 = itemViewHolder.rowTop;
                int topPad = ViewUtils.scale(4);
                topRow3.setPadding(
                        0,
                        0,
                        ViewUtils.scale(2),
                        topPad);

                int coinSize = ViewUtils.scale(57);
                LinearLayout.LayoutParams coinParams = (LinearLayout.LayoutParams) itemViewHolder.frameMiddle
                        .getLayoutParams();
                coinParams.height = coinSize;
                // Integer arithmetic, so odd scaled sizes round down. For example, 57 * 108 / 57 =
                // 108 exactly, but 58 * 108 / 57 = 109.
                coinParams.width = coinSize * 108 / 57;
                // The margin also rounds down. With coinSize 57 it is exactly 2, but with 28 it is
                // 56 / 57, which is 0.
                coinParams.leftMargin = coinSize * 2 / 57;
                // The scaled 21 sets the middle row's height, and its width and bottom margin keep
                // the ratios 92:21 and 4:21. For example, if scale(21) gives 42, the row is 184
                // wide with a bottom margin of 8.
                int topPadding = ViewUtils.scale(21);
                FrameLayout.LayoutParams topParams = (FrameLayout.LayoutParams) itemViewHolder.rowMiddle
                        .getLayoutParams();
                topParams.height = topPadding;
                topParams.width = topPadding * 92 / 21;
                topParams.bottomMargin = topPadding * 4 / 21;
                // The coin, separator and diamond texts all receive the same styleOutline
                // arguments, 14 and 2, so they render alike.
                TextViewOutline contentText = itemViewHolder.coinText;
                ViewUtils.styleOutline(
                        14,
                        2,
                        contentText
                );
                TextViewOutline sizePrice = itemViewHolder.priceText;
                ViewUtils.styleOutline(
                        14,
                        2,
                        sizePrice
                );
                TextViewOutline detailsBtn = itemViewHolder.bidText;
                ViewUtils.styleOutline(
                        14,
                        2,
                        detailsBtn
                );
                TextViewOutline middleButton = itemViewHolder.nameText;
                int buttonHeight = ViewUtils.scale(18);
                FrameLayout.LayoutParams buttonParams = (FrameLayout.LayoutParams) middleButton
                        .getLayoutParams();
                // The title's bottom margin is set equal to its own scaled height, so the single
                // value from scale(18) is used for both.
                buttonParams.height = buttonHeight;
                buttonParams.bottomMargin = buttonHeight;
                ViewUtils.styleOutline(
                        13,
                        1,
                        middleButton
                );
                // Only the description's height is scaled here. Its width is left as inflated.
                TextViewOutline activityHeader = itemViewHolder.diamText;
                int headerHeight = ViewUtils.scale(16);
                ((FrameLayout.LayoutParams) activityHeader.getLayoutParams()).height = headerHeight;
                ViewUtils.styleOutline(
                        13,
                        1,
                        activityHeader
                );

                // The progress bar's width and top margin follow the scaled 13 with ratios 226:13
                // and 18:13. For example, if scale(13) gives 26, the bar is 452 wide with a top
                // margin of 36.
                int size = ViewUtils.scale(13);
                ProgressBar globalBar = itemViewHolder.progressBar;
                FrameLayout.LayoutParams globalParams = (FrameLayout.LayoutParams) globalBar
                        .getLayoutParams();
                globalParams.height = size;
                globalParams.width = size * 226 / 13;
                globalParams.topMargin = size * 18 / 13;
                // Only the width of the bottom button row is set. Its height stays as inflated.
                int width3 = ViewUtils.scale(286);
                ((LinearLayout.LayoutParams) itemViewHolder.rowBottom
                        .getLayoutParams()).width = width3;
                // The claim, second-claim and go buttons all use a base of 46 and the ratio
                // 123:46, so they stay the same size. For example, if scale(46) gives 92, each one
                // is 246 wide.
                int size5 = ViewUtils.scale(46);
                TextViewOutline btnText = itemViewHolder.levelText;
                LinearLayout.LayoutParams btnParams = (LinearLayout.LayoutParams) btnText
                        .getLayoutParams();
                btnParams.height = size5;
                btnParams.width = size5 * 123 / 46;
                ViewUtils.styleOutline(
                        13,
                        2,
                        btnText
                );

                // The text between the two claim buttons gets a scaled width of 34 and equal
                // scaled margins of 2 on each side.
                TextViewOutline premiumText = itemViewHolder.rankText;
                LinearLayout.LayoutParams premiumParams = (LinearLayout.LayoutParams) premiumText
                        .getLayoutParams();
                premiumParams.width = ViewUtils.scale(34);
                int i5 = ViewUtils.scale(2);
                premiumParams.leftMargin = i5;
                premiumParams.rightMargin = ViewUtils.scale(2);
                ViewUtils.styleOutline(
                        13,
                        1,
                        premiumText
                );
                TextViewOutline claimText = itemViewHolder.statusText;
                int buttonSize = ViewUtils.scale(46);
                LinearLayout.LayoutParams claimParams = (LinearLayout.LayoutParams) claimText
                        .getLayoutParams();
                claimParams.height = buttonSize;
                claimParams.width = buttonSize * 123 / 46;
                ViewUtils.styleOutline(
                        13,
                        2,
                        claimText
                );
                TextViewOutline goText = itemViewHolder.extraText;
                int goSize = ViewUtils.scale(46);
                LinearLayout.LayoutParams goParams = (LinearLayout.LayoutParams) goText
                        .getLayoutParams();
                goParams.height = goSize;
                goParams.width = goSize * 123 / 46;
                ViewUtils.styleOutline(
                        13,
                        2,
                        goText
                );
                TextViewOutline contentView = itemViewHolder.footerText;
                ViewUtils.styleOutline(
                        22,
                        2,
                        contentView
                );
                // The right frame's margin and height are still scaled even though the frame is
                // hidden below, so the space it keeps grows and shrinks with the other views.
                FrameLayout adContainer = itemViewHolder.frameRight;
                int adMargin = ViewUtils.scale(5);
                int adHeight = ViewUtils.scale(58);
                FrameLayout.LayoutParams adParams = (FrameLayout.LayoutParams) adContainer
                        .getLayoutParams();
                adParams.bottomMargin = adMargin;
                adParams.height = adHeight;

                // The right frame is hidden but keeps its space in the layout.
                adContainer.setVisibility(View.INVISIBLE);
                // Set visible on every bind, so a recycled holder always shows the main row
                // whatever state it had before.
                itemViewHolder.frameLeft.setVisibility(View.VISIBLE);

                ProgressBar progressView = itemViewHolder.progressBar;
                RewardGrant item = getItem(position);
                // Percentage of the bonus reached. For example, progress 30 against bonus 50 gives
                // 60. Values above the bonus give more than 100.
                progressView.setProgress((int) (float)
                        (GamePreferences.getAchievementProgress(
                                item.prefKey)
                                * 100
                                / item.bonus));
                // getItem is called again for each field instead of reusing item. Each call reads
                // isFromAchievements afresh, so all fields come from the same list as long as the
                // flag stays the same during the bind.
                TextViewOutline coinView = itemViewHolder.coinText;
                coinView.setText(ViewUtils.formatAmount(getItem(position).coins, false));
                TextViewOutline diamondView = itemViewHolder.bidText;
                diamondView.setText(ViewUtils.formatAmount(getItem(position).diamonds, false));
                TextViewOutline priceView = itemViewHolder.priceText;
                RewardGrant item2 = getItem(position);
                // Rewards that include diamonds show the coin-and-diamond icon plus the separator
                // and diamond amount. Coin-only rewards hide both texts.
                if (item2.diamonds > 0) {
                    itemViewHolder.iconView.setImageResource(
                            R.drawable.ta_iv_cd);
                    priceView.setVisibility(View.VISIBLE);
                    diamondView.setVisibility(View.VISIBLE);
                } else {
                    itemViewHolder.iconView.setImageResource(
                            R.drawable.ta_iv_c);
                    priceView.setVisibility(View.GONE);
                    diamondView.setVisibility(View.GONE);
                }
                // Activity.runOnUiThread runs the task at once when it is called from the UI
                // thread, which is where binding happens. ViewUpdateTask therefore gets the
                // holder, the position and code 3 before the visibility checks below.
                activity2.runOnUiThread(new ViewUpdateTask(this, itemViewHolder, position, 3));
                // For example, progress 40 with bonus 50 gives 80, so the row takes the first
                // branch. Progress 50 gives 100, and if the task is not yet rewarded, the else
                // branch shows the claim buttons.
                RewardGrant item3 = getItem(position);
                // Recomputes the same percentage as the progress bar. Rewarded tasks, and tasks
                // still below 100%, leave the claim buttons hidden.
                if (GamePreferences.isAchievementRewarded(
                        item3.prefKey)
                        || (GamePreferences.getAchievementProgress(
                        getItem(position).prefKey)
                        * 100)
                        / getItem(position).bonus
                        < 100) {
                    // The footer is shown by default. The inner branch may swap it for the go
                    // button.
                    itemViewHolder.extraText.setVisibility(View.GONE);
                    itemViewHolder.levelText.setVisibility(View.GONE);
                    itemViewHolder.rankText.setVisibility(View.GONE);
                    itemViewHolder.statusText.setVisibility(View.GONE);
                    itemViewHolder.footerText.setVisibility(View.VISIBLE);
                    // Every row in this branch gets TaskLabelUpdater code 0. Code 1 follows only
                    // for tasks that are still below 100%.
                    activity2.runOnUiThread(new TaskLabelUpdater(this, itemViewHolder, 0));
                    RewardGrant item4 = getItem(position);
                    // Only unfinished tasks reach this. A rewarded task at 100% or more keeps only
                    // the footer.
                    if ((GamePreferences.getAchievementProgress(
                            item4.prefKey)
                            * 100)
                            / item4.bonus
                            < 100) {
                        // When go buttons are hidden, an unfinished task shows the footer instead.
                        if (!ViewUtils.hideGoButtons) {
                            itemViewHolder.extraText.setVisibility(View.VISIBLE);
                            itemViewHolder.footerText.setVisibility(View.GONE);
                        }
                        // Runs after the mode 0 updater, since both are queued in order on the UI
                        // thread.
                        activity2.runOnUiThread(new TaskLabelUpdater(this, itemViewHolder, 1));
                    }
                } else {
                    // Task complete and not yet rewarded: offer the claim buttons
                    itemViewHolder.footerText.setVisibility(View.GONE);
                    itemViewHolder.levelText.setVisibility(View.VISIBLE);
                    itemViewHolder.rankText.setVisibility(View.VISIBLE);
                    itemViewHolder.statusText.setVisibility(View.VISIBLE);
                    itemViewHolder.extraText.setVisibility(View.GONE);
                }

                // Listeners are set on every bind, even on hidden buttons. The int picks the
                // action: 0 go, 1 claim, 2 second claim button.
                itemViewHolder.extraText.setOnClickListener(new PopupClickListener(this, position, 0));
                itemViewHolder.levelText.setOnClickListener(new PopupClickListener(this, position, 1));
                itemViewHolder.statusText.setOnClickListener(new PopupClickListener(this, position, 2));
        }
    }

    /**
     * Task mode only, because context is cast to TaskActivity. The list chosen here must match the
     * one getItemCount counted.
     */
    public RewardGrant getItem(int index) {
        // ArrayList.get throws IndexOutOfBoundsException when index falls outside the list the
        // flag selects.
        return ((TaskActivity) context).isFromAchievements
                ? (RewardGrant) items.get(index)
                : (RewardGrant) ((ArrayList) extraItems).get(index);
    }

    /**
     * viewType is ignored. Every row is built by e with the same layout.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return e(parent);
    }

    /**
     * The row is inflated with attachToRoot false, because the RecyclerView adds the row itself.
     * Each view is looked up once here and kept on the holder, so binds do not repeat
     * findViewById.
     */
    public final RecyclerView.ViewHolder e(ViewGroup parent) {
        // Every mode other than 0 falls through to the task row layout.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_task, parent, false);
        TaskViewHolder itemViewHolder = new TaskViewHolder(itemView);
        itemViewHolder.frameLeft = itemView.findViewById(R.id.item_frm_main_tk);
        itemViewHolder.rowTop = itemView.findViewById(R.id.item_lin_patti_tk);
        itemViewHolder.frameMiddle = itemView.findViewById(R.id.item_frm_cd_tk);
        itemViewHolder.iconView = itemView.findViewById(R.id.item_iv_cd_tk);
        itemViewHolder.rowMiddle = itemView.findViewById(R.id.item_lin_cd_value_tk);
        itemViewHolder.coinText = itemView.findViewById(R.id.item_tv_coin_tk);
        itemViewHolder.priceText = itemView.findViewById(R.id.item_tv_plus_tk);
        itemViewHolder.bidText = itemView.findViewById(R.id.item_tv_diamond_tk);
        itemViewHolder.nameText = itemView.findViewById(R.id.item_tv_title_tk);
        itemViewHolder.diamText = itemView.findViewById(R.id.item_tv_desc_tk);
        itemViewHolder.progressBar = itemView.findViewById(R.id.item_pb_task_tk);
        itemViewHolder.rowBottom = itemView.findViewById(R.id.item_lin_buttons_tk);
        itemViewHolder.levelText = itemView.findViewById(R.id.item_tv_claim_btn_tk);
        itemViewHolder.rankText = itemView.findViewById(R.id.item_tv_OR_tk);
        itemViewHolder.statusText = itemView.findViewById(R.id.item_tv_claim_2x_btn_tk);
        itemViewHolder.extraText = itemView.findViewById(R.id.item_tv_go_btn_tk);
        itemViewHolder.footerText = itemView.findViewById(R.id.item_tv_completed_tk);
        itemViewHolder.frameRight = itemView.findViewById(R.id.frmNative_tk);
        itemViewHolder.frameContainer = itemView.findViewById(R.id.item_frm_ad_view_tk);
        return itemViewHolder;
    }
}
