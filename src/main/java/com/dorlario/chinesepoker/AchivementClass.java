/*
 * Shows a scrolling list of either achievements or daily quests, picked by an intent extra, and
 * lets the player claim chip rewards for finished entries, once or doubled after a rewarded video.
 * buildItems turns the Achievement or Quest enum values into AchievementItem rows, which read
 * progress and claimed state from GamePreferences each time they are asked. AchievementAdapter
 * sizes and fills each row and wires its claim buttons. A claim writes the new chip total and
 * claimed flag, refreshes the list, then opens a CoinSync dialog. A bottom banner is loaded,
 * paused and resumed as window focus changes, and row 1 also loads a native ad.
 */
package com.dorlario.chinesepoker;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.ArrayList;

import achievement.Achievement;
import achievement.Quest;
import dialogs.CoinSync;
import utility.AdManager;
import utility.GamePreferences;
import utility.RewardCallback;
import utility.SoundEffect;

/**
 * Set by onCreate from the "isAchievements" extra; chooses both the enum that buildItems reads and
 * the title shown in the header and in the watch-ad dialog.
 */
public class AchivementClass extends BaseActivity implements View.OnClickListener {
    private final String logTag = "__Achievement__";
    private RecyclerView recyclerView;
    /**
     * Holds the coin dialog that is showing, if any, so showCoinDialog can dismiss it before
     * opening a new one.
     */
    private CoinSync coinSync;
    boolean isAchievement;
    // The open achievements screen, for screens that check whether it is up (HomeScreenActivity).
    public static AchivementClass instance;

    /**
     * Destroys the banner and clears the static instance only when it still points at this
     * activity, so a newer instance created before this one is destroyed stays registered.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adView != null)
            adView.destroy();
        if (instance == this)
            instance = null;
    }

    /**
     * This adapter binds one row per AchievementItem. Row position 1 also hosts a native ad.
     */
    class AchievementAdapter extends RecyclerView.Adapter<AchievementAdapter.ItemViewHolder> {

        /**
         * Rows keep no claimed state of their own; each getter asks GamePreferences, so
         * notifyDataSetChanged after a claim is enough to redraw the new state.
         */
        ArrayList<AchievementItem> items;

        public AchievementAdapter(ArrayList<AchievementItem> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Reused across one bind: each assignment points it at a different child view's own layout
         * params object, and the fields are changed in place on that object.
         */
        LinearLayout.LayoutParams params;

        AchievementItem getItem(int position) {
            return items.get(position);
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {

            LinearLayout itemFrame, chipsFrame, claim2XButton;
            ImageView badgeImage, adIcon;
            TextView titleText, claim2XText, detailsText, claimText, chipValueText, runningText;
            ProgressBar progressBar;
            FrameLayout nativeFrame;

            public ItemViewHolder(@NonNull View itemView) {
                super(itemView);
                itemFrame = itemView.findViewById(R.id.frm_item);
                chipsFrame = itemView.findViewById(R.id.frm_chips);
                claim2XButton = itemView.findViewById(R.id.btn_claim2X);
                badgeImage = itemView.findViewById(R.id.iv_badge);
                adIcon = itemView.findViewById(R.id.iv_icon_ads);
                titleText = itemView.findViewById(R.id.tv_title);
                detailsText = itemView.findViewById(R.id.tv_details);
                chipValueText = itemView.findViewById(R.id.tv_chip_value);
                claimText = itemView.findViewById(R.id.btn_claim);
                runningText = itemView.findViewById(R.id.tvRunning);
                claim2XText = itemView.findViewById(R.id.tv_claim2X);
                progressBar = itemView.findViewById(R.id.progressBar);
                nativeFrame = itemView.findViewById(R.id.frmNative);
            }
        }

        int tempMargin;

        /**
         * Every bind first sizes the row's views from fixed design widths, then fills in text and
         * progress, then chooses between claim buttons and a status label. Heights come from width
         * times a ratio, for example height = width * 80 / 317, so if the scaled width came back
         * as 634 the height would be 160 and the 317:80 shape holds on any screen.
         */
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, @SuppressLint("RecyclerView") final int position) {

            // The item frame and the native ad frame get the same size, so row 1 shows its ad and
            // its item in two slots of equal shape.
            params = (LinearLayout.LayoutParams) holder.itemFrame.getLayoutParams();
            params.width = scaleWidth(317);
            params.height = params.width * 80 / 317;
            holder.itemFrame.setPadding(scaleWidth(5), 0, scaleWidth(5), scaleWidth(2));

            params = (LinearLayout.LayoutParams) holder.nativeFrame.getLayoutParams();
            params.width = scaleWidth(317);
            params.height = params.width * 80 / 317;


            params = (LinearLayout.LayoutParams) holder.badgeImage.getLayoutParams();
            params.width = scaleWidth(33);
            params.height = params.width * 45 / 33;
            // The badge margin is 3/33 of its width: a scaled width of 66 gives a margin of 6 on
            // every side.
            tempMargin = params.width * 3 / 33;
            params.setMargins(tempMargin,tempMargin,tempMargin,tempMargin);

            holder.titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(16));
            holder.titleText.setTypeface(getAppTypeface());
            holder.detailsText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(12));
            holder.detailsText.setTypeface(getAppTypeface());

            params = (LinearLayout.LayoutParams) holder.progressBar.getLayoutParams();
            params.width = scaleWidth(135);
            params.height = params.width * 10 / 135;
            params.topMargin = params.width * 5 / 135;

            params = (LinearLayout.LayoutParams) holder.chipsFrame.getLayoutParams();
            params.width = params.height = scaleWidth(42);

            // Same rule for the chips frame: 5/42 of its width, so 84 gives a margin of 10.
            tempMargin = params.width * 5 / 42;
            params.setMargins(tempMargin,tempMargin,tempMargin,tempMargin);


            holder.chipValueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(12));
            holder.chipValueText.setTypeface(getAppTypeface());
            holder.chipValueText.setAllCaps(true);

            params = (LinearLayout.LayoutParams) holder.claimText.getLayoutParams();
            params.width = scaleWidth(75);
            params.height = params.width * 33 / 75;

            params.bottomMargin = params.width * 3 / 75;

            holder.claimText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(12));
            holder.claimText.setTypeface(getAppTypeface());

            params = (LinearLayout.LayoutParams) holder.claim2XButton.getLayoutParams();
            params.width = scaleWidth(75);
            params.height = params.width * 33 / 75;

            params = (LinearLayout.LayoutParams) holder.adIcon.getLayoutParams();
            params.width = params.height = scaleWidth(12);
            params.rightMargin = params.width * 2 / 12;

            holder.claim2XText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(11));
            holder.claim2XText.setTypeface(getAppTypeface());
            holder.claim2XText.setPadding(scaleWidth(1), 0, 0, 0);

            params = (LinearLayout.LayoutParams) holder.runningText.getLayoutParams();
            params.width = scaleWidth(75);
            params.height = params.width * 70 / 75;

            holder.runningText.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(17));
            holder.runningText.setTypeface(getAppTypeface());

            // Selecting the two text views lets them scroll text that is too long, if the layout
            // marks them for marquee.
            holder.titleText.setSelected(true);
            holder.detailsText.setSelected(true);
            // getItem(position) is called again for each value, and getDetails and getPercent each
            // read GamePreferences afresh, so the row shows stored state as it is at bind time.
            holder.titleText.setText(getItem(position).getTitle());
            holder.detailsText.setText(getItem(position).getDetails());
            holder.chipValueText.setText(AdManager.formatCoins(getItem(position).getChips()));
            holder.progressBar.setProgress(getItem(position).getPercent());

            // Both buttons show the claimed text once the reward key is set, whichever of the two
            // was used.
            holder.claimText.setText(getString(getItem(position).isClaimed() ? R.string.claimed : R.string.claim));
            holder.claim2XText.setText(getString(!getItem(position).isClaimed() ? R.string.claim2X : R.string.claimed));
            // the second row hosts a native ad alongside its item
            if(position==1) {
                holder.nativeFrame.setVisibility(View.VISIBLE);

                // The native ad frame stays hidden when ads are removed or cannot be shown. The
                // item itself is shown for this row in every case.
                if ((GamePreferences.isAdsRemoved() || !AdManager.getInstance().canShowAds(AchivementClass.this))) {
                    holder.nativeFrame.setVisibility(View.GONE);
                }
                holder.itemFrame.setVisibility(View.VISIBLE);

                // Kept in effectively final locals so the load callback can reach this row's frame
                // and the inflated ad view after the bind returns.
                FrameLayout frame = holder.nativeFrame;
                NativeAdView nativeView = (NativeAdView) getLayoutInflater().inflate(R.layout.nativead_quest, null);

                // A native ad is requested on every bind of row 1, even when the frame was just
                // hidden above; on success the frame's children are replaced by the filled view,
                // and on a null ad the view is added with its progress spinner showing in place of
                // the content.
                getGoogleClass().loadNativeAd(new GoogleClass.NativeCallback() {
                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        if (nativeAd != null) {
                            bindNativeAd(nativeAd, nativeView);
                            frame.removeAllViews();
                            frame.addView(nativeView);
                        }
                        else {
                            nativeView.findViewById(R.id.frm_main).setVisibility(View.GONE);
                            nativeView.findViewById(R.id.prsAd).setVisibility(View.VISIBLE);
                            frame.addView(nativeView);
                        }
                    }
                });
            }else{
                holder.nativeFrame.setVisibility(View.GONE);
                holder.itemFrame.setVisibility(View.VISIBLE);
            }

            // Claim buttons appear only for an unclaimed item at 100 percent or more, for example
            // progress 10 of target 10. A claimed item or one still below target shows the status
            // label instead.
            if (!getItem(position).isClaimed() && getItem(position).getPercent() >= 100) {

                holder.runningText.setVisibility(View.GONE);

                holder.claimText.setEnabled(true);
                holder.claimText.setVisibility(View.VISIBLE);
                holder.claim2XButton.setEnabled(true);
                holder.claim2XButton.setVisibility(View.VISIBLE);

                holder.claimText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Taps within 1000 ms of the last handled tap are dropped; lastClickTime
                        // is shared with the screen's other click handlers, so one tap anywhere
                        // blocks the rest for a second.
                        if (SystemClock.elapsedRealtime() - lastClickTime < 1000)
                            return;

                        lastClickTime = SystemClock.elapsedRealtime();

                        playSound(SoundEffect.CLICK);
                        // Claim writes the chips and the claimed flag before the refresh, so the
                        // rebind that follows finds the item claimed and hides both buttons.
                        getItem(position).claim(false);
                        notifyDataSetChanged();
                        // The dialog shows the single reward, which matches what claim(false)
                        // added.
                        showCoinDialog(getItem(position).getChips());
                    }
                });


                holder.claim2XButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (SystemClock.elapsedRealtime() - lastClickTime < 1000)
                            return;

                        lastClickTime = SystemClock.elapsedRealtime();
                        playSound(SoundEffect.CLICK);

                        // The double claim happens only through the rewarded-video callback;
                        // cancelling the dialog or closing the video without a reward leaves the
                        // item unclaimed.
                        String message = getResources().getString(R.string.hsWatchAdDoubleReward);
                        String title = isAchievement ? getResources().getString(R.string.achievement) : getResources().getString(R.string.dailyQuest);
                        showWatchAdDialog(message, title, new RewardCallback() {
                            @Override
                            public void onReward() {
                                // Posted with runOnUiThread so the claim, the list refresh and the
                                // dialog run on the main thread whichever thread delivers the
                                // reward.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        getItem(position).claim(true);
                                        notifyDataSetChanged();
                                        // Twice the chips, matching claim(true), which adds
                                        // getChips() * 2.
                                        showCoinDialog(2 * getItem(position).getChips());
                                    }
                                });
                            }
                        });
                    }
                });

            } else {

                // Both buttons are disabled as well as hidden, so a recycled view cannot keep a
                // listener from a row that used to be claimable.
                holder.claimText.setEnabled(false);
                holder.claimText.setVisibility(View.GONE);
                holder.claim2XButton.setEnabled(false);
                holder.claim2XButton.setVisibility(View.GONE);
                holder.runningText.setVisibility(View.VISIBLE);
                // The label defaults to the complete text, which covers a claimed item, and is
                // replaced by the running text when progress is still below 100 percent.
                holder.runningText.setText(getResources().getString(R.string.txt_complete));


                if (getItem(position).getPercent() < 100) {
                    holder.runningText.setText(getResources().getString(R.string.txt_running));
                }
            }

        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false so the RecyclerView attaches the row itself while
            // the parent's layout params still apply.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_achivements, parent, false);
            return new ItemViewHolder(view);
        }
    }

    @SuppressLint("DefaultLocale")
    class AchievementItem {
        private final String key;
        private final String title;
        private final long chips;
        private final int target;

        public AchievementItem(String key, String title, long chips, int target) {
            this.key = key;
            this.title = title;
            this.chips = chips;
            this.target = target;
        }

        public boolean isClaimed() {
            return GamePreferences.isRewardClaimed(key);
        }

        /**
         * Adds the base reward, or twice it for a doubled claim, to the stored chip total, then
         * marks the key claimed. For chips 500 and a doubled claim, a total of 1000 becomes 2000.
         * Nothing here checks whether the item was already claimed; that rests with the callers,
         * which show the buttons only for unclaimed, finished rows.
         */
        public void claim(boolean isDoubleReward) {
            GamePreferences.setChips(GamePreferences.getChips() + getChips() * (isDoubleReward ? 2:1));
            GamePreferences.setRewardClaimed(getKey(), true);
        }

        public long getChips() {
            return chips;
        }

        /**
         * Returns the raw progress count that getPercent and getDetails divide by target. For the
         * complete-all quest the count is built, not stored.
         */
        public int getProgress() {
            // the "complete all" quest counts the other quests that are finished
            if (key.equals(Quest.q_CompleteAll.key)) {
                int claims = 0;
                // Walks indices 0 through length - 2, leaving out the last Quest value. A quest
                // counts only when its integer percent is exactly 100: progress 5 of target 5
                // gives 100 and counts, progress 3 of 5 gives 60 and does not.
                for (int i = 0; i < Quest.values().length - 1; i++) {
                    int prog = GamePreferences.getProgress(Quest.values()[i].key);

                    int percent = prog * 100 / Quest.values()[i].target;
                    if (percent == 100)
                        claims++;
                }
                return claims;
            }
            return GamePreferences.getProgress(key);
        }

        /**
         * Builds "(" + label + progress + "of" text + target + ")", with the label chosen by key;
         * for example progress 3 and target 10 give the label, then 3, then the localized "of",
         * then 10, in brackets. The remove-ads achievement returns its own text with no counts.
         */
        public String getDetails() {


            int texts = R.string.a_created;

            // Keys starting with "q" are treated as quests; every other key goes down the
            // achievement branch.
            if (key.startsWith("q")) {

                if (key.equals(Quest.q_StraightFlush.key) || key.equals(Quest.q_FullHouse.key) || key.equals(Quest.q_FourOfKind.key)) {
                    // hand quests keep the default text
                } else {
                    texts = R.string.completed_txt;
                }
            } else {

                if (key.equals(Achievement.a_RemoveAds.key)) {
                    return getLocalized(R.string.a_removeAds);
                }
                // Any achievement key not named in this chain falls through to the won label.
                if (key.equals(Achievement.a_RoyalFlush.key) || key.equals(Achievement.a_StraightFlush.key) || key.equals(Achievement.a_FourOfKind.key) || key.equals(Achievement.a_FullHouse.key)) {
                    // hand achievements keep the default text
                } else if (key.equals(Achievement.a_Reach7Level.key) || key.equals(Achievement.a_Reach25Level.key) || key.equals(Achievement.a_Reach50Level.key) || key.equals(Achievement.a_Reach100Level.key))
                    texts = R.string.a_reached;
                else if (key.equals(Achievement.a_ShareViaViber.key))
                    texts = R.string.a_invited;
                else if (key.equals(Achievement.a_WatchAds.key))
                    texts = R.string.a_watched;
                else if (key.equals(Achievement.a_SpinTheWheel.key))
                    texts = R.string.completed_txt;
                else
                    texts = R.string.a_won;

            }
            return "(" + getLocalized(texts) + getProgress() + getLocalized(R.string.txt_of) +  target + ")";
        }

        public String getKey() {
            return key;
        }

        /**
         * Integer percent of target, rounded down: progress 2 of target 3 gives 200 / 3 = 66.
         * Progress above target gives more than 100, which still meets the adapter's test of at
         * least 100.
         */
        public int getPercent() {
            int temp = getProgress() * 100 / target;
            return temp;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * Builds one item per enum value in enum order, taking each title from the string array at the
     * same index. The array must hold at least as many entries as the enum has values, and in the
     * same order, or titles go to the wrong rows or the loop throws.
     */
    private ArrayList<AchievementItem> buildItems() {
        ArrayList<AchievementItem> list = new ArrayList<>();

        if (isAchievement) {

            String[] strNames = getResources().getStringArray(R.array.achievement_arry);
            for (int i = 0; i < Achievement.values().length; i++) {

                list.add(new AchievementItem(Achievement.values()[i].key, strNames[i], Achievement.values()[i].coins, Achievement.values()[i].target));
            }

        } else {

            String[] strNames = getResources().getStringArray(R.array.quest_arry);
            for (int i = 0; i < Quest.values().length; i++) {

                list.add(new AchievementItem(Quest.values()[i].key, strNames[i], Quest.values()[i].coins, Quest.values()[i].target));
            }
        }

        return list;
    }

    /**
     * Shows a non-cancelable dialog that offers a rewarded video; the callback runs only from the
     * ad's reward event, and the dialog is dismissed then.
     */
    final void showWatchAdDialog(String message, String title, final RewardCallback callback) {

        final AlertDialog alertDialog = new AlertDialog.Builder(new ContextThemeWrapper(this, androidx.appcompat.R.style.Theme_AppCompat_Light_Dialog)).setTitle(title)
                .setCancelable(false).setMessage(message).setIcon(R.drawable.icon_ads).setPositiveButton(getResources().getString(R.string.hsWatchVideo),
                        new DialogInterface.OnClickListener() {
                            public void onClick(final DialogInterface dialogInterface, int i) {

                                SoundEffect.getInstance(AchivementClass.this).play(SoundEffect.CLICK);

                                getGoogleClass().showRewardedAd(new GoogleClass.AdRewardCallback() {
                                    @Override
                                    public void onAdRewarded() {
                                        super.onAdRewarded();
                                        if (callback != null)
                                            callback.onReward();
                                        dialogInterface.dismiss();
                                    }
                                });
                            }
                        }).
                        setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogInterface, int i) {
                                SoundEffect.getInstance(AchivementClass.this).play(SoundEffect.CLICK);
                                dialogInterface.dismiss();
                            }
                        }).create();

        // The window is made non-focusable before show and the activity's system UI flags are
        // copied onto the dialog's decor view before the flag is cleared, so the dialog can open
        // without taking focus and breaking full-screen mode. The check on isFinishing keeps the
        // dialog from opening on a closing activity.
        if (!isFinishing() && !alertDialog.isShowing()) {
            alertDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            alertDialog.show();
            alertDialog.getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility());
            alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            overridePendingTransition(R.anim.outfromleft, 0);
        }
    }

    /**
     * Sizes the native ad layout to the same scaled shape as a list row, registers each asset view
     * with the NativeAdView and fills it from the ad, hiding the icon, call-to-action or rating
     * when the ad has none. setNativeAd runs last, after every asset view is registered and
     * filled.
     */
    private void bindNativeAd(NativeAd nativeAd, NativeAdView nativeAdView) {

        if(nativeAd!=null) {
            nativeAdView.findViewById(R.id.frm_main).setVisibility(View.VISIBLE);
            nativeAdView.findViewById(R.id.prsAd).setVisibility(View.GONE);

            View parent = nativeAdView.findViewById(R.id.prsAd);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) parent.getLayoutParams();
            params.width = params.height = scaleWidth(30);

            parent = nativeAdView.findViewById(R.id.frm_main);

            params = (FrameLayout.LayoutParams) parent.getLayoutParams();
            params.width = scaleWidth(317);
            params.height = params.width * 80 / 317;

            parent = nativeAdView.findViewById(R.id.tv_ad);
            int length = scaleWidth(22);

            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) parent.getLayoutParams();
            params2.width = length;
            params2.height = length * 17 / 22;
            params2.rightMargin = length * 3 / 22;


            parent = nativeAdView.findViewById(R.id.ad_app_icon);
            length = scaleWidth(55);

            params2 = (LinearLayout.LayoutParams) parent.getLayoutParams();
            params2.height = params2.width = length;
            params2.leftMargin = length * 2 / 55;


            parent = nativeAdView.findViewById(R.id.ad_call_to_action);

            params2 = (LinearLayout.LayoutParams) parent.getLayoutParams();
            params2.width = scaleWidth(90);
            params2.height = params2.width * 35 / 90;

            parent = nativeAdView.findViewById(R.id.lintext);
            params2 = (LinearLayout.LayoutParams) parent.getLayoutParams();
            // Vertical margins for the text block use scaleHeight while the other sizes here use
            // scaleWidth.
            params2.setMargins(0, scaleHeight(1), 0, scaleHeight(2));

            TextView tv = nativeAdView.findViewById(R.id.tv_ad);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(10));
            tv = nativeAdView.findViewById(R.id.ad_headline);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(13));
            Button button = nativeAdView.findViewById(R.id.ad_call_to_action);
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(12));
            tv = nativeAdView.findViewById(R.id.ad_store);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleHeight(12));

            nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));

            nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
            nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_app_icon));
            nativeAdView.setStarRatingView(nativeAdView.findViewById(R.id.ad_stars));
            nativeAdView.setStoreView(nativeAdView.findViewById(R.id.ad_store));

            ((TextView) nativeAdView.getHeadlineView()).setText(nativeAd.getHeadline());

            ((TextView) nativeAdView.getStoreView()).setText(nativeAd.getStore());

            if (nativeAd.getIcon() == null) {
                nativeAdView.getIconView().setVisibility(View.GONE);
            } else {
                ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());

                nativeAdView.getIconView().setVisibility(View.VISIBLE);
            }
            if (nativeAd.getCallToAction() == null) {
                nativeAdView.getCallToActionView().setVisibility(View.GONE);
            } else {
                nativeAdView.getCallToActionView().setVisibility(View.VISIBLE);
                ((Button) nativeAdView.getCallToActionView()).setText(nativeAd.getCallToAction());
            }
            if (nativeAd.getStarRating() == null) {
                nativeAdView.getStarRatingView().setVisibility(View.GONE);
            } else {
                ((RatingBar) nativeAdView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
            }

            nativeAdView.setNativeAd(nativeAd);
        }else{
            nativeAdView.findViewById(R.id.prsAd).setVisibility(View.VISIBLE);
            nativeAdView.findViewById(R.id.frm_main).setVisibility(View.INVISIBLE);



        }
    }

    private void setupListeners() {

        findViewById(R.id.btn_close).setOnClickListener(this);
    }

    /**
     * Sets the header text from isAchievement, so it must run after that field is read in
     * onCreate.
     */
    private void setupRecycler() {

        TextView titleText = findViewById(R.id.tv_title);
        titleText.setText(getLocalized(isAchievement ? R.string.Achievement : R.string.Quest));

        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Each row gets 5 scaled units above and below, so two neighbouring rows sit 10 units
        // apart.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = 0;
                outRect.right = 0;
                outRect.top = scaleWidth(5);
                outRect.bottom = scaleWidth(5);
            }
        });
        recyclerView.setAdapter(new AchievementAdapter(buildItems()));
    }

    /**
     * Sizes the background, close button and list from design widths and reserves the banner
     * frame's height as a standard banner in pixels, so the layout does not move when a banner
     * loads.
     */
    private void setupLayout() {

        View parent = findViewById(R.id.iv_background);
        ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) parent.getLayoutParams();
        params.width = scaleWidth(356);
        params.height = params.width * 689 / 356;

        parent = findViewById(R.id.btn_close);
        params = (ConstraintLayout.LayoutParams) parent.getLayoutParams();
        params.height = params.width = scaleWidth(47);

        parent = findViewById(R.id.recyclerView);
        params = (ConstraintLayout.LayoutParams) parent.getLayoutParams();
        params.width = scaleWidth(320);
        params.height = params.width * 580 / 320;

        TextView tv = findViewById(R.id.tv_title);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaleWidth(24));
        tv.setTypeface(getAppTypeface());
        parent = findViewById(R.id.frmAdView);
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) parent.getLayoutParams();
        params2.height = AdSize.BANNER.getHeightInPixels(getApplicationContext());
    }

    AdView adView;

    /**
     * isAchievement must be read before setupRecycler builds the items. The banner's tag is set to
     * false here because pauseAdView and resumeAdView cast it to boolean, and focus changes can
     * call them before any load has finished.
     */
    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        instance = this;
        setContentView(R.layout.layout_achivements);

        isAchievement = getIntent().getBooleanExtra("isAchievements", true);

        setupLayout();
        setupListeners();
        setupRecycler();

        adView = findViewById(R.id.adView);
        adView.setTag(false);
    }

    /**
     * Skips loading when the activity is finishing, ads are removed or not allowed, or there is no
     * banner. The tag records the outcome: false after a failed load, true after a good one.
     */
    void loadAd() {

        if (isFinishing() || GamePreferences.isAdsRemoved() || !AdManager.getInstance().canShowAds(this) || adView == null)
            return;

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                adView.setTag(false);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // A banner that finishes loading while the window is unfocused is paused right
                // away.
                adView.setTag(true);

                // A load can finish while a dialog or another window holds focus; pausing then
                // keeps an unseen banner inactive until the next focus gain resumes it.
                if (hasWindowFocus()) {
                    resumeAdView();
                } else {
                    pauseAdView();
                }
            }
        });
    }

    /**
     * The close button sets HomeScreen.pendingAdSkipped, closes any ad shown through the shared
     * googleClass, and finishes with a fade. Taps are filtered by the same one-second gap as the
     * claim buttons.
     */
    @Override
    public void onClick(View v) {

        if (SystemClock.elapsedRealtime() - lastClickTime < 1000)
            return;

        lastClickTime = SystemClock.elapsedRealtime();
        playSound(SoundEffect.CLICK);
        switch (v.getId()) {

            case R.id.btn_close: {
                HomeScreen.pendingAdSkipped = true;

                if(GamePreferences.getInstance().googleClass != null)
                    GamePreferences.getInstance().googleClass.closeAd();
                finish();
                overridePendingTransition(R.anim.fadeout,R.anim.fadein);
                break;
            }
        }
    }

    /**
     * Registers this activity with the ad helper on every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getAdHelper().register(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        overridePendingTransition(R.anim.fadeout,R.anim.fadein);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Content is kept clear of a display cutout on Android P and later.
                getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
            }
        }

        if (hasFocus) {

            resumeAdView();
        } else {

            pauseAdView();
        }
    }

    public void pauseAdView() {
        // A pause hides the banner and keeps the tag. The next focus gain therefore resumes
        // this banner; it is destroyed in onDestroy.
        if (adView != null && (boolean) adView.getTag()) {
            adView.pause();
            adView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * When ads may no longer be shown, the banner is destroyed rather than hidden. Otherwise a
     * loaded banner, tag true, is resumed and its frame shown, and an unloaded one starts a load.
     */
    public void resumeAdView() {
        if (!AdManager.getInstance().canShowAds(this)) {
            if (adView != null)
                adView.destroy();
            return;
        }

        if (adView != null && (boolean) adView.getTag()) {
            adView.resume();
            adView.setVisibility(View.VISIBLE);
            findViewById(R.id.frmAdView).setVisibility(View.VISIBLE);
        } else {
            loadAd();
        }
    }

    /**
     * Only one coin dialog is kept: a showing one is dismissed before the new one is built for the
     * given amount.
     */
    public void showCoinDialog(long coins) {
        if (coinSync != null && coinSync.isShowing())
            coinSync.dismiss();

        coinSync = new CoinSync(this).setAmount(coins).build();
    }
}
