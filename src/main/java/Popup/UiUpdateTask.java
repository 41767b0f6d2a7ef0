/*
 * Runs one of many small UI jobs, usually posted for later, on dialogs and helpers in the popup
 * package. run() switches on the type code and calls one method. That method casts target to the
 * class the job needs, and then changes that object's views or the saved game state. Most jobs
 * fill dialog labels with strings from the owning activity's resources and style them through
 * ViewUtils. Many also pick title and label images from the language code returned by
 * GamePreferences.getLanguage(). The shimmer jobs start the effect again only while its
 * ShimmerFrameLayout is not stopped, and piggyrun, CoinStoreClaimTask and multipleasset start
 * animations, pay rewards or refresh assets. Every job touches Android views, so run() is meant to
 * run on the main thread.
 */
package Popup;

import android.widget.TextView;

import com.dorlario.chinesepoker.R;

import app.scale.ViewUtils;

import utility.TextViewOutline;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import com.dorlario.chinesepoker.HomeScreenActivity;
import animation.CoinBlastView;
import animation.MultiAnimListener;
import animation.cache.LottieCacheManager;
import labels.AnimUtil;
import app.core.Router;
import app.scale.AssetTables;
import shimmer.ShimmerFrameLayout;
import utility.GamePreferences;
import utility.MyTitleTextView;

/**
 * One Runnable serves many UI jobs. The type code picks the branch, and each branch casts target
 * to the class it needs. A type code paired with the wrong target fails with ClassCastException
 * only when run() executes, not at construction. UiUpdateTaskPoker has the jobs of the other
 * version's game screen.
 */
public final class UiUpdateTask implements Runnable {
    /**
     * The object the selected branch works on. Its required class depends on type, and nothing
     * checks it before run().
     */
    public final Object target;
    /**
     * Selects the branch in run(). Codes with no case, such as 12 to 15, 19, 20 or anything above
     * 27, leave run() doing nothing.
     */
    public final int type;

    /**
     * Stores the pair as given. A mismatched target and type is accepted here and fails only
     * inside run().
     */
    public UiUpdateTask(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // Target classes per code: PopupDialog for 0, 11, 16 and 18; ScratchInfoDialog for 24;
        // ResultPopupDialog for 9 and 23; FreeRewardPopup for 6; DelayedDismissTask for 7, 8, 10,
        // 21, 22 and 26; BetStepClickListener for 1 and 2; LottieCacheManager for 5;
        // SettingsDialog for 25; DailyRewardDialog2 for 3; ShimmerDelayTask for 4; Router for 17;
        // MultiAnimListener for 27. Each case returns right away, so the order of the cases does
        // not matter.
        switch (this.type) {
            case 0:
                adpopup();
                return;
            case 24:
                mi_scratch_info_dialog();
                return;
            case 23:
                cardrank();
                return;
            case 6:
                freereward();
                return;
            case 11:
                gamesetting();
                return;
            case 9:
                levelUp();
                return;
            case 26:
                specialOfferDialog();
                return;
            case 16:
                morepopup();
                return;
            case 10:
                levelUpdateShimmer();
                return;
            case 7:
                fdr();
                return;
            case 22:
                editedReward();
                return;
            case 1:
                BetPopupDialog();
                return;
            // Code 2 runs a method whose body matches code 1, so both refresh the same bet label.
            case 2:
                BetPopupDialogPurchase();
                return;
            case 5:
                CoinStoreClaimTask();
                return;
            case 25:
                PlayerSettingDialog();
                return;
            case 8:
                InvitepopupdelayContinue();
                return;
            case 3:
                DailyRewardDialog2();
                return;
            case 4:
                ShimmerDelayTask();
                return;
            case 21:
                removeAdsDelay();
                return;
            case 18:
                piggynote();
                return;
            case 17:
                piggyrun();
                return;
            // The only case that calls a private method. Its target is a MultiAnimListener, not a
            // dialog.
            case 27: multipleasset();return;
        }
    }

    /**
     * Styles the labels of a PopupDialog whose layout holds the al_ views. Each findViewById is
     * cast straight to the class that ViewUtils expects, so a layout without that view or with
     * another view class fails here.
     */
    public final void adpopup() {
        PopupDialog popupDialog = (PopupDialog) this.target;
        ViewUtils.setOutlineText(22, 2, (TextViewOutline) popupDialog.findViewById(R.id.al_tv_title));
        ViewUtils.setTextSizeDp(20, (TextView) popupDialog.findViewById(R.id.al_tv_desc));
        ViewUtils.setTextSizeDp(12, (TextView) popupDialog.findViewById(R.id.al_tv_note_1));
        ViewUtils.setTextSizeDp(12, (TextView) popupDialog.findViewById(R.id.al_tv_note_2));
        ViewUtils.setTextSizeDp(12, (TextView) popupDialog.findViewById(R.id.al_tv_coin_value_note));
        // The bottom padding goes through ViewUtils.scaledSize rather than a raw pixel value, so
        // it follows the same scaling as the text. It is set before the outline styling of the
        // same label.
        popupDialog.findViewById(R.id.al_tv_left).setPadding(0, 0, 0, ViewUtils.scaledSize(2));
        ViewUtils.setOutlineText(15, 2, (TextViewOutline) popupDialog.findViewById(R.id.al_tv_left));
        popupDialog.findViewById(R.id.al_tv_right).setPadding(0, 0, 0, ViewUtils.scaledSize(2));
        ViewUtils.setOutlineText(15, 2, (TextViewOutline) popupDialog.findViewById(R.id.al_tv_right));
    }

    /**
     * Sets the fail label text and then styles all value labels of the scratch info dialog in one
     * pass.
     */
    public final void mi_scratch_info_dialog() {
        ScratchInfoDialog scratchInfoDialog = (ScratchInfoDialog) this.target;
        TextViewOutline textViewOutline = (TextViewOutline) scratchInfoDialog.findViewById(R.id.mi_sc_info_tv_value_fail);
        // The fail text comes from the dialog's activity resources, so it follows the language of
        // that activity's resources when the job runs.
        textViewOutline.setText(scratchInfoDialog.activity.getResources().getString(R.string.betterLuck));
        // The nine value labels are gathered in id order so the loop below can style them
        // together. The loop bound of 9 must match this array's length if a label is added or
        // removed.
        TextView[] textViewArr = {(TextView) scratchInfoDialog.findViewById(R.id.mi_sc_info_tv_value_1), (TextView) scratchInfoDialog.findViewById(R.id.mi_sc_info_tv_value_2), (TextView) scratchInfoDialog.findViewById(R.id.mi_sc_info_tv_value_3), (TextView) scratchInfoDialog.findViewById(R.id.mi_sc_info_tv_value_4), (TextView) scratchInfoDialog.findViewById(R.id.mi_sc_info_tv_value_5), (TextView) scratchInfoDialog.findViewById(R.id.mi_sc_info_tv_value_6), (TextView) scratchInfoDialog.findViewById(R.id.mi_sc_info_tv_value_7), (TextView) scratchInfoDialog.findViewById(R.id.mi_sc_info_tv_value_8), (TextView) scratchInfoDialog.findViewById(R.id.mi_sc_info_tv_value_9)};
        for (int i = 0; i < 9; i++) {
            ViewUtils.setOutlineText(15, 2, (TextViewOutline) textViewArr[i]);
        }
        // The fail label is styled after its text is set, with the same two numbers as the value
        // labels.
        ViewUtils.setOutlineText(15, 2, (TextViewOutline) scratchInfoDialog.findViewById(R.id.mi_sc_info_tv_value_fail));
    }

    /**
     * Fills each piggy bank note label from string resources, then sizes the short labels and
     * outline-styles the descriptions and the OK button.
     */
    public final void piggynote() {
        PopupDialog popupDialog = (PopupDialog) this.target;
        ((TextView) popupDialog.findViewById(R.id.pg_note_tv_ok_btn)).setText(popupDialog.activity.getResources().getString(R.string._txtOk));
        ((TextView) popupDialog.findViewById(R.id.pg_note_tv_play)).setText(popupDialog.activity.getResources().getString(R.string.play));
        ((TextViewOutline) popupDialog.findViewById(R.id.pg_note_tv_playDesc)).setText(popupDialog.activity.getResources().getString(R.string.pg_playDesc));
        ((TextView) popupDialog.findViewById(R.id.pg_note_tv_break)).setText(popupDialog.activity.getResources().getString(R.string.fill));
        ((TextViewOutline) popupDialog.findViewById(R.id.pg_note_tv_fillDesc)).setText(popupDialog.activity.getResources().getString(R.string.pg_fillDesc));
        ((TextView) popupDialog.findViewById(R.id.pg_note_tv_fill)).setText(popupDialog.activity.getResources().getString(R.string.textBreak));
        ((TextViewOutline) popupDialog.findViewById(R.id.pg_note_tv_breakDesc)).setText(popupDialog.activity.getResources().getString(R.string.pg_breakDesc));
        // These three labels are plain TextViews sized with setTextSizeDp. The description labels
        // below are TextViewOutline and go through setOutlineText.
        ViewUtils.setTextSizeDp(11, (TextView) popupDialog.findViewById(R.id.pg_note_tv_play));
        ViewUtils.setTextSizeDp(11, (TextView) popupDialog.findViewById(R.id.pg_note_tv_break));
        ViewUtils.setTextSizeDp(11, (TextView) popupDialog.findViewById(R.id.pg_note_tv_fill));
        ViewUtils.setOutlineText(13, 2, (TextViewOutline) popupDialog.findViewById(R.id.pg_note_tv_playDesc));
        ViewUtils.setOutlineText(13, 2, (TextViewOutline) popupDialog.findViewById(R.id.pg_note_tv_fillDesc));
        ViewUtils.setOutlineText(13, 2, (TextViewOutline) popupDialog.findViewById(R.id.pg_note_tv_breakDesc));
        ViewUtils.setOutlineText(24, 2, (TextViewOutline) popupDialog.findViewById(R.id.pg_note_tv_ok_btn));
    }

    /**
     * Starts the coin burst that plays when the piggy bank is collected. Animation and payout use
     * the same coin count.
     */
    public final void piggyrun() {
        // The target is a Router, and the listener sits one level inside it in Router.target. The
        // listener's popup must also be a PopupDialogOther for the shimmer call on the next line.
        PiggyBankClickListener piggyBankClickListener = (PiggyBankClickListener) ((Router) this.target).target;
        ((PopupDialogOther) piggyBankClickListener.popup).setShimmerEnabled(false);
        // Read once and used for both the collect task and the coin burst below, so the amount
        // shown matches the amount handed to PiggyBankCollectTask.
        long piggyCoins = GamePreferences.getPiggyCoins();
        PopupDialog popupDialog = piggyBankClickListener.popup;
        // The collect task gets a new UiUpdateTask built from this job's own target and type,
        // together with the coin count read above.
        PiggyBankCollectTask piggyCollectTask = new PiggyBankCollectTask(new UiUpdateTask(this.target, this.type), piggyCoins);
        // A ClickBlocker is put on the overlay frame before the frame is made visible, so the
        // frame has its listener from the first frame it shows.
        popupDialog.findViewById(R.id.pg_frm_main_coin_anim).setOnClickListener(new ClickBlocker(3));
        popupDialog.findViewById(R.id.pg_frm_main_coin_anim).setVisibility(View.VISIBLE);
        // Fades the overlay background from fully transparent to opaque over 300 ms. The animator
        // is started and not kept.
        ObjectAnimator.ofFloat(popupDialog.findViewById(R.id.pg_iv_coin_anim_bg), View.ALPHA, new float[]{0.0f, 1.0f}).setDuration(300L).start();
        // The burst view is created from the popup's activity and given the coin count with a
        // second value of 0 before it is attached.
        CoinBlastView coinBlastView = new CoinBlastView(popupDialog.activity);
        coinBlastView.show(piggyCoins, 0L);
        ((FrameLayout) popupDialog.findViewById(R.id.pg_frm_main_coin_anim)).addView(coinBlastView);
        // The view is added to the frame before startBlast, so the burst plays inside the visible
        // overlay. CoinAnimationEndTask receives the popup, the view and the collect task to run
        // once the burst ends.
        coinBlastView.startBlast(new CoinAnimationEndTask(popupDialog, coinBlastView, piggyCollectTask, 1));
    }

    /**
     * Localizes and styles the title and two button labels of the more-games popup.
     */
    public final void morepopup() {
        PopupDialog popupDialog = (PopupDialog) this.target;
        // This cast requires the popup to belong to a HomeScreenActivity. The same job shown from
        // another activity throws ClassCastException before any label changes.
        HomeScreenActivity homeScreenActivity = (HomeScreenActivity) popupDialog.activity;
        ((TextViewOutline) popupDialog.findViewById(R.id.mg_tv_title)).setText(homeScreenActivity.getResources().getString(R.string.more_game));
        ((TextViewOutline) popupDialog.findViewById(R.id.mg_tv_left)).setText(homeScreenActivity.getResources().getString(R.string._txtExit));
        ((TextViewOutline) popupDialog.findViewById(R.id.mg_tv_right)).setText(homeScreenActivity.getResources().getString(R.string._txtKeepPlaying));
        // Styling follows the text changes, so the outline helper acts on the final strings.
        ViewUtils.setOutlineText(19, 2, (TextViewOutline) popupDialog.findViewById(R.id.mg_tv_title));
        ViewUtils.setOutlineText(16, 2, (TextViewOutline) popupDialog.findViewById(R.id.mg_tv_left));
        ViewUtils.setOutlineText(16, 2, (TextViewOutline) popupDialog.findViewById(R.id.mg_tv_right));
    }

    /**
     * Delayed shimmer job for the special offer dialog. DelayedDismissTask.callback holds the
     * dialog and DelayedDismissTask.flag is passed on unchanged.
     */
    public final void specialOfferDialog() {
        DelayedDismissTask delayedDismissTask = (DelayedDismissTask) this.target;
        SpecialOfferDialog specialOfferDialog = (SpecialOfferDialog) delayedDismissTask.callback;
        // When the shimmer layout reports stopped, the job returns without touching it. A stop
        // issued before this delayed job runs is therefore not undone.
        if (((ShimmerFrameLayout) specialOfferDialog.findViewById(R.id.so_shimmer)).getIsStop()) {
            return;
        }
        // Uses the static helper on SpecialOfferDialog with the dialog passed in, not an instance
        // call.
        SpecialOfferDialog.setShimmerActive(specialOfferDialog, delayedDismissTask.flag);
    }

    /**
     * Same stop check and hand-off as the special offer job, but reads ra_shimmer and calls
     * RemoveAdsDialog.setShimmerEnabled.
     */
    public final void removeAdsDelay() {
        DelayedDismissTask delayedDismissTask = (DelayedDismissTask) this.target;
        RemoveAdsDialog removeAdsDialog = (RemoveAdsDialog) delayedDismissTask.callback;
        if (((ShimmerFrameLayout) removeAdsDialog.findViewById(R.id.ra_shimmer)).getIsStop()) {
            return;
        }
        RemoveAdsDialog.setShimmerEnabled(removeAdsDialog, delayedDismissTask.flag);
    }

    /**
     * Reward shimmer on the result dialog. It checks cr_shimmer_collect, while the level job below
     * checks lu_shimmer_collect on the same dialog class.
     */
    public final void editedReward() {
        DelayedDismissTask delayedDismissTask = (DelayedDismissTask) this.target;
        ResultPopupDialog resultPopupDialog = (ResultPopupDialog) delayedDismissTask.callback;
        if (((ShimmerFrameLayout) resultPopupDialog.findViewById(R.id.cr_shimmer_collect)).getIsStop()) {
            return;
        }
        ResultPopupDialog.updateRewardShimmer(resultPopupDialog, delayedDismissTask.flag);
    }

    /**
     * Level-up shimmer job. It skips the update when lu_shimmer_collect is already stopped.
     */
    public final void levelUpdateShimmer() {
        DelayedDismissTask delayedDismissTask = (DelayedDismissTask) this.target;
        ResultPopupDialog resultPopupDialog = (ResultPopupDialog) delayedDismissTask.callback;
        if (((ShimmerFrameLayout) resultPopupDialog.findViewById(R.id.lu_shimmer_collect)).getIsStop()) {
            return;
        }
        // Casts callback a second time. It is the same object held in resultPopupDialog above.
        ResultPopupDialog.updateLevelShimmer((ResultPopupDialog) delayedDismissTask.callback, delayedDismissTask.flag);
    }

    /**
     * Fills and styles the level-up part of a ResultPopupDialog, then picks the two header images
     * for the current language.
     */
    public final void levelUp() {
        ResultPopupDialog resultPopupDialog = (ResultPopupDialog) this.target;
        ((TextView) resultPopupDialog.findViewById(R.id.lu_tv_desc)).setText(resultPopupDialog.activity.getResources().getString(R.string._DescLevel));
        ((TextView) resultPopupDialog.findViewById(R.id.lu_btn_collect)).setText(resultPopupDialog.activity.getResources().getString(R.string.claim));
        ((TextView) resultPopupDialog.findViewById(R.id.lu_btn_collect_2x)).setText(resultPopupDialog.activity.getResources().getString(R.string.claim2x));
        ((TextView) resultPopupDialog.findViewById(R.id.lu_tv_or)).setText(resultPopupDialog.activity.getResources().getString(R.string.txt_or));
        // The coin value label gets setTitleStyle, since it is a MyTitleTextView, unlike the
        // outline labels above it.
        ViewUtils.setTextSizeDp(20, (TextView) resultPopupDialog.findViewById(R.id.lu_tv_desc));
        ViewUtils.setOutlineText(21, 2, (TextViewOutline) resultPopupDialog.findViewById(R.id.lu_tv_level));
        ViewUtils.setOutlineText(15, 2, (TextViewOutline) resultPopupDialog.findViewById(R.id.lu_btn_collect));
        ViewUtils.setOutlineText(15, 2, (TextViewOutline) resultPopupDialog.findViewById(R.id.lu_btn_collect_2x));
        ViewUtils.setOutlineText(16, 2, (TextViewOutline) resultPopupDialog.findViewById(R.id.lu_tv_or));
        ViewUtils.setTitleStyle(42, 4, (MyTitleTextView) resultPopupDialog.findViewById(R.id.lu_tv_coin_value));
        // The language is read again for each else-if, and the first match wins. For example, "ms"
        // sets lu_iv_completed_indo and lu_iv_level_eng, and "zh-TW" pairs the ch_si completed
        // image with the ch_td level image. A code that matches none leaves whatever images the
        // layout already has.
        if (GamePreferences.getLanguage().equals("eg")) {
            ((ImageView) resultPopupDialog.findViewById(R.id.lu_iv_completed)).setImageResource(R.drawable.lu_iv_completed_eng);
            ((ImageView) resultPopupDialog.findViewById(R.id.lu_iv_level)).setImageResource(R.drawable.lu_iv_level_eng);
        } else if (GamePreferences.getLanguage().equals("id")) {
            ((ImageView) resultPopupDialog.findViewById(R.id.lu_iv_completed)).setImageResource(R.drawable.lu_iv_completed_indo);
            ((ImageView) resultPopupDialog.findViewById(R.id.lu_iv_level)).setImageResource(R.drawable.lu_iv_level_eng);
        } else if (GamePreferences.getLanguage().equals("ms")) {
            ((ImageView) resultPopupDialog.findViewById(R.id.lu_iv_completed)).setImageResource(R.drawable.lu_iv_completed_indo);
            ((ImageView) resultPopupDialog.findViewById(R.id.lu_iv_level)).setImageResource(R.drawable.lu_iv_level_eng);
        } else if (GamePreferences.getLanguage().equals("th")) {
            ((ImageView) resultPopupDialog.findViewById(R.id.lu_iv_completed)).setImageResource(R.drawable.lu_iv_completed_thai);
            ((ImageView) resultPopupDialog.findViewById(R.id.lu_iv_level)).setImageResource(R.drawable.lu_iv_level_thai);
        } else if (GamePreferences.getLanguage().equals("zh")) {
            ((ImageView) resultPopupDialog.findViewById(R.id.lu_iv_completed)).setImageResource(R.drawable.lu_iv_completed_ch_si);
            ((ImageView) resultPopupDialog.findViewById(R.id.lu_iv_level)).setImageResource(R.drawable.lu_iv_level_ch_si);
        } else if (GamePreferences.getLanguage().equals("zh-TW")) {
            ((ImageView) resultPopupDialog.findViewById(R.id.lu_iv_completed)).setImageResource(R.drawable.lu_iv_completed_ch_si);
            ((ImageView) resultPopupDialog.findViewById(R.id.lu_iv_level)).setImageResource(R.drawable.lu_iv_level_ch_td);
        }
    }

    /**
     * Fills the note popup's title, greeting and four description lines from string resources,
     * then styles the title and greeting as outline text and sizes the descriptions.
     */
    public final void gamesetting() {
        PopupDialog popupDialog = (PopupDialog) this.target;
        ((TextView) popupDialog.findViewById(R.id.gsn_tv_title)).setText(popupDialog.activity.getResources().getString(R.string.titleNote));
        ((TextView) popupDialog.findViewById(R.id.gsn_tv_dear_player)).setText(popupDialog.activity.getResources().getString(R.string.dearPlayer));
        ((TextView) popupDialog.findViewById(R.id.gsn_tv_desc_1)).setText(popupDialog.activity.getResources().getString(R.string.giftDesc1));
        ((TextView) popupDialog.findViewById(R.id.gsn_tv_desc_2)).setText(popupDialog.activity.getResources().getString(R.string.giftDesc2));
        ((TextView) popupDialog.findViewById(R.id.gsn_tv_desc_3)).setText(popupDialog.activity.getResources().getString(R.string.giftDesc3));
        ((TextView) popupDialog.findViewById(R.id.gsn_tv_desc_4)).setText(popupDialog.activity.getResources().getString(R.string.giftDesc4));
        // Title and greeting are cast to TextViewOutline here though they were set as TextView
        // above. The layout must declare them as TextViewOutline.
        ViewUtils.setOutlineText(18, 2, (TextViewOutline) popupDialog.findViewById(R.id.gsn_tv_title));
        ViewUtils.setOutlineText(16, 2, (TextViewOutline) popupDialog.findViewById(R.id.gsn_tv_dear_player));
        ViewUtils.setTextSizeDp(13, (TextView) popupDialog.findViewById(R.id.gsn_tv_desc_1));
        ViewUtils.setTextSizeDp(13, (TextView) popupDialog.findViewById(R.id.gsn_tv_desc_2));
        ViewUtils.setTextSizeDp(13, (TextView) popupDialog.findViewById(R.id.gsn_tv_desc_3));
        ViewUtils.setTextSizeDp(13, (TextView) popupDialog.findViewById(R.id.gsn_tv_desc_4));
    }

    /**
     * Free reward shimmer job. Unlike the other delayed shimmer jobs, it calls an instance method
     * on the popup.
     */
    public final void fdr() {
        DelayedDismissTask delayedDismissTask = (DelayedDismissTask) this.target;
        FreeRewardPopup freeRewardPopup = (FreeRewardPopup) delayedDismissTask.callback;
        // A stopped fr_shimmer means the popup has ended the effect, and the job then changes
        // nothing.
        if (((ShimmerFrameLayout) freeRewardPopup.findViewById(R.id.fr_shimmer)).getIsStop()) {
            return;
        }
        freeRewardPopup.updateShimmer(delayedDismissTask.flag);
    }

    /**
     * Localizes the watch labels of the free reward popup, then picks the title and chips images
     * for the language.
     */
    public final void freereward() {
        FreeRewardPopup freeRewardPopup = (FreeRewardPopup) this.target;
        ((TextViewOutline) freeRewardPopup.findViewById(R.id.fr_tv_watch)).setText(freeRewardPopup.activity.getResources().getString(R.string.watch));
        ((TextViewOutline) freeRewardPopup.findViewById(R.id.fr_tv_watchAD)).setText(freeRewardPopup.activity.getResources().getString(R.string.watchADFreeReward));
        ViewUtils.setOutlineText(25, 2, (TextViewOutline) freeRewardPopup.findViewById(R.id.fr_tv_watch));
        ViewUtils.setOutlineText(14, 2, (TextViewOutline) freeRewardPopup.findViewById(R.id.fr_tv_watchAD));
        // The first three languages return early and the rest use else-if. Both forms end after
        // one match, so at most one image pair is set. "eg" selects the _eng images.
        if (GamePreferences.getLanguage().equals("eg")) {
            ((ImageView) freeRewardPopup.findViewById(R.id.fr_iv_title)).setImageResource(R.drawable.fr_iv_title_eng);
            ((ImageView) freeRewardPopup.findViewById(R.id.fr_iv_chips_text)).setImageResource(R.drawable.fr_iv_chips_text_eng);
            return;
        }
        if (GamePreferences.getLanguage().equals("id")) {
            ((ImageView) freeRewardPopup.findViewById(R.id.fr_iv_title)).setImageResource(R.drawable.fr_iv_title_indo);
            ((ImageView) freeRewardPopup.findViewById(R.id.fr_iv_chips_text)).setImageResource(R.drawable.fr_iv_chips_text_indo);
            return;
        }
        if (GamePreferences.getLanguage().equals("ms")) {
            ((ImageView) freeRewardPopup.findViewById(R.id.fr_iv_title)).setImageResource(R.drawable.fr_iv_title_mal);
            ((ImageView) freeRewardPopup.findViewById(R.id.fr_iv_chips_text)).setImageResource(R.drawable.fr_iv_chips_text_mal);
            return;
        }
        // An unlisted language code sets no images here, and the layout's own images stay.
        if (GamePreferences.getLanguage().equals("th")) {
            ((ImageView) freeRewardPopup.findViewById(R.id.fr_iv_title)).setImageResource(R.drawable.fr_iv_title_thai);
            ((ImageView) freeRewardPopup.findViewById(R.id.fr_iv_chips_text)).setImageResource(R.drawable.fr_iv_chips_text_thai);
        } else if (GamePreferences.getLanguage().equals("zh")) {
            ((ImageView) freeRewardPopup.findViewById(R.id.fr_iv_title)).setImageResource(R.drawable.fr_iv_title_ch_si);
            ((ImageView) freeRewardPopup.findViewById(R.id.fr_iv_chips_text)).setImageResource(R.drawable.fr_iv_chips_text_ch_si);
        } else if (GamePreferences.getLanguage().equals("zh-TW")) {
            ((ImageView) freeRewardPopup.findViewById(R.id.fr_iv_title)).setImageResource(R.drawable.fr_iv_title_ch_td);
            ((ImageView) freeRewardPopup.findViewById(R.id.fr_iv_chips_text)).setImageResource(R.drawable.fr_iv_chips_text_ch_td);
        }
    }

    /**
     * Fills the collect-reward part of a ResultPopupDialog and picks five label images by
     * language.
     */
    public final void cardrank() {
        ResultPopupDialog resultPopupDialog = (ResultPopupDialog) this.target;
        ((TextView) resultPopupDialog.findViewById(R.id.cr_tv_plus_cd)).setText("+");
        ((TextView) resultPopupDialog.findViewById(R.id.cr_tv_collect)).setText(resultPopupDialog.activity.getResources().getString(R.string.collect));
        // The value labels get their own number pairs, for example 58, 3 for the reward coin value
        // and 15, 2 for the user balances. Only the collect label is sized with setTextSizeDp.
        ViewUtils.setOutlineText(42, 3, (TextViewOutline) resultPopupDialog.findViewById(R.id.cr_tv_coin_cd_value));
        ViewUtils.setOutlineText(48, 3, (TextViewOutline) resultPopupDialog.findViewById(R.id.cr_tv_plus_cd));
        ViewUtils.setOutlineText(42, 3, (TextViewOutline) resultPopupDialog.findViewById(R.id.cr_tv_diam_cd_value));
        ViewUtils.setOutlineText(58, 3, (TextViewOutline) resultPopupDialog.findViewById(R.id.cr_tv_reward_coin_value));
        ViewUtils.setOutlineText(15, 2, (TextViewOutline) resultPopupDialog.findViewById(R.id.cr_tv_user_coin_value));
        ViewUtils.setOutlineText(15, 2, (TextViewOutline) resultPopupDialog.findViewById(R.id.cr_tv_user_diam_value));
        ViewUtils.setTextSizeDp(20, (TextView) resultPopupDialog.findViewById(R.id.cr_tv_collect));
        // The coin and card coin labels share one image per language, and the gem labels share
        // another. Each branch sets all five views.
        if (GamePreferences.getLanguage().equals("eg")) {
            ((ImageView) resultPopupDialog.findViewById(R.id.cr_iv_rewards_text)).setImageResource(R.drawable.cr_iv_reward_eng);
            ((ImageView) resultPopupDialog.findViewById(R.id.cr_iv_cd_coins_text)).setImageResource(R.drawable.cr_iv_chips_text_eng);
            ((ImageView) resultPopupDialog.findViewById(R.id.cr_iv_coins_text)).setImageResource(R.drawable.cr_iv_chips_text_eng);
            ((ImageView) resultPopupDialog.findViewById(R.id.cr_iv_cd_gems_text)).setImageResource(R.drawable.cr_iv_gems_text_eng);
            ((ImageView) resultPopupDialog.findViewById(R.id.cr_iv_gems_text)).setImageResource(R.drawable.cr_iv_gems_text_eng);
            return;
        }
        if (GamePreferences.getLanguage().equals("id")) {
            ((ImageView) resultPopupDialog.findViewById(R.id.cr_iv_rewards_text)).setImageResource(R.drawable.cr_iv_reward_indo);
            ((ImageView) resultPopupDialog.findViewById(R.id.cr_iv_cd_coins_text)).setImageResource(R.drawable.cr_iv_chips_text_indo);
            ((ImageView) resultPopupDialog.findViewById(R.id.cr_iv_coins_text)).setImageResource(R.drawable.cr_iv_chips_text_indo);
            ((ImageView) resultPopupDialog.findViewById(R.id.cr_iv_cd_gems_text)).setImageResource(R.drawable.cr_iv_gems_text_indo);
            ((ImageView) resultPopupDialog.findViewById(R.id.cr_iv_gems_text)).setImageResource(R.drawable.cr_iv_gems_text_indo);
            return;
        }
        // For "ms" the reward and chips images use the _mal set while both gem images use the
        // _indo set.
        if (GamePreferences.getLanguage().equals("ms")) {
            ((ImageView) resultPopupDialog.findViewById(R.id.cr_iv_rewards_text)).setImageResource(R.drawable.cr_iv_reward_mal);
            ((ImageView) resultPopupDialog.findViewById(R.id.cr_iv_cd_coins_text)).setImageResource(R.drawable.cr_iv_chips_text_mal);
            ((ImageView) resultPopupDialog.findViewById(R.id.cr_iv_coins_text)).setImageResource(R.drawable.cr_iv_chips_text_mal);
            ((ImageView) resultPopupDialog.findViewById(R.id.cr_iv_cd_gems_text)).setImageResource(R.drawable.cr_iv_gems_text_indo);
            ((ImageView) resultPopupDialog.findViewById(R.id.cr_iv_gems_text)).setImageResource(R.drawable.cr_iv_gems_text_indo);
            return;
        }
        if (GamePreferences.getLanguage().equals("th")) {
            ((ImageView) resultPopupDialog.findViewById(R.id.cr_iv_rewards_text)).setImageResource(R.drawable.cr_iv_reward_thai);
            ((ImageView) resultPopupDialog.findViewById(R.id.cr_iv_cd_coins_text)).setImageResource(R.drawable.cr_iv_chips_text_thai);
            ((ImageView) resultPopupDialog.findViewById(R.id.cr_iv_coins_text)).setImageResource(R.drawable.cr_iv_chips_text_thai);
            ((ImageView) resultPopupDialog.findViewById(R.id.cr_iv_cd_gems_text)).setImageResource(R.drawable.cr_iv_gems_text_thai);
            ((ImageView) resultPopupDialog.findViewById(R.id.cr_iv_gems_text)).setImageResource(R.drawable.cr_iv_gems_text_thai);
            return;
        }
        if (GamePreferences.getLanguage().equals("zh")) {
            ((ImageView) resultPopupDialog.findViewById(R.id.cr_iv_rewards_text)).setImageResource(R.drawable.cr_iv_reward_ch_si);
            ((ImageView) resultPopupDialog.findViewById(R.id.cr_iv_cd_coins_text)).setImageResource(R.drawable.cr_iv_chips_text_ch_si);
            ((ImageView) resultPopupDialog.findViewById(R.id.cr_iv_coins_text)).setImageResource(R.drawable.cr_iv_chips_text_ch_si);
            ((ImageView) resultPopupDialog.findViewById(R.id.cr_iv_cd_gems_text)).setImageResource(R.drawable.cr_iv_gems_text_ch_si);
            ((ImageView) resultPopupDialog.findViewById(R.id.cr_iv_gems_text)).setImageResource(R.drawable.cr_iv_gems_text_ch_si);
            return;
        }
        // The last branch has no return because nothing follows it. Any code not listed leaves all
        // five images as laid out.
        if (GamePreferences.getLanguage().equals("zh-TW")) {
            ((ImageView) resultPopupDialog.findViewById(R.id.cr_iv_rewards_text)).setImageResource(R.drawable.cr_iv_reward_ch_td);
            ((ImageView) resultPopupDialog.findViewById(R.id.cr_iv_cd_coins_text)).setImageResource(R.drawable.cr_iv_chips_text_ch_td);
            ((ImageView) resultPopupDialog.findViewById(R.id.cr_iv_coins_text)).setImageResource(R.drawable.cr_iv_chips_text_ch_td);
            ((ImageView) resultPopupDialog.findViewById(R.id.cr_iv_cd_gems_text)).setImageResource(R.drawable.cr_iv_gems_text_ch_td);
            ((ImageView) resultPopupDialog.findViewById(R.id.cr_iv_gems_text)).setImageResource(R.drawable.cr_iv_gems_text_ch_td);
        }
    }

    /**
     * Claims the current entry of the coin store's reward tables, saves the new balances, and then
     * opens a reward popup. Its target is a LottieCacheManager wrapping the CoinStoreLauncher.
     */
    public final void CoinStoreClaimTask() {
        // The launcher is reached through LottieCacheManager.target, so the job needs that wrapper
        // and not the launcher itself.
        CoinStoreLauncher coinStoreLauncher = (CoinStoreLauncher) ((LottieCacheManager) this.target).target;
        // The saved counter under "fc_noc" is the index into both chipAmounts and gemAmounts, so
        // it must stay below both lengths. With the counter at 2, this reads chipAmounts[2] and
        // gemAmounts[2].
        int i = coinStoreLauncher.chipAmounts[GamePreferences.getFcNumOfCards()];
        int i2 = coinStoreLauncher.gemAmounts[GamePreferences.getFcNumOfCards()];
        GamePreferences.getFcNumOfCards();
        GamePreferences.getFcNumOfCards();
        // Stores the counter plus one, so the next claim reads the next table entry. In the
        // example, 2 becomes 3.
        GamePreferences.editor.putInt("fc_noc", GamePreferences.getFcNumOfCards() + 1);
        GamePreferences.editor.apply();
        // Chips are added in both branches, and gems only when the gem amount is above zero. A
        // zero gem entry therefore leaves the gem balance unchanged.
        if (i2 > 0) {
            GamePreferences.saveChips(GamePreferences.getChips() + i);
            GamePreferences.setGems(GamePreferences.getGems() + i2);
        } else {
            GamePreferences.saveChips(GamePreferences.getChips() + i);
        }
        Activity activity = coinStoreLauncher.activity;
        // The balances are already written at this point. A positive gem amount shows the gem
        // reward with ActivityFinishTask code 0, and otherwise the coin-only reward with code 1.
        if (i2 > 0) {
            ResultPopupDialog resultPopupDialog = new ResultPopupDialog(activity, 1);
            resultPopupDialog.showGemReward(i, i2, true);
            resultPopupDialog.showCollectButton(new ActivityFinishTask(coinStoreLauncher, 0));
        } else {
            ResultPopupDialog resultPopupDialog2 = new ResultPopupDialog(activity, 1);
            resultPopupDialog2.showCoinReward(i, true);
            resultPopupDialog2.showCollectButton(new ActivityFinishTask(coinStoreLauncher, 1));
        }
    }

    /**
     * Target is a ShimmerDelayTask helper, despite this method sharing its name. It carries the
     * shimmer layout, its owner and a repeat value.
     */
    public final void ShimmerDelayTask() {
        ShimmerDelayTask shimmerDelayTask = (ShimmerDelayTask) this.target;
        ShimmerFrameLayout shimmerFrameLayout = shimmerDelayTask.shimmer;
        // A stopped layout ends the job, so a shimmer stopped before the delay ran stays stopped.
        if (shimmerFrameLayout.getIsStop()) {
            return;
        }
        // Starts the effect again through CoinStoreLauncher.startShimmer, passing the owner and
        // repeat value from the task.
        CoinStoreLauncher.startShimmer(shimmerDelayTask.owner, shimmerFrameLayout, shimmerDelayTask.repeat);
    }

    /**
     * Delayed shimmer job for the invite popup. It checks wp_shimmer_invite and then passes the
     * flag to InvitePopup.updateShimmer.
     */
    public final void InvitepopupdelayContinue() {
        DelayedDismissTask delayedDismissTask = (DelayedDismissTask) this.target;
        InvitePopup invitePopup = (InvitePopup) delayedDismissTask.callback;
        if (((ShimmerFrameLayout) invitePopup.findViewById(R.id.wp_shimmer_invite)).getIsStop()) {
            return;
        }
        InvitePopup.updateShimmer(invitePopup, delayedDismissTask.flag);
    }

    /**
     * Rewrites the bet value label from the dialog's current betValue through ViewUtils.formatBet
     * with true. The listener's dialog field supplies the BetPopup.
     */
    public final void BetPopupDialog() {
        BetPopup betPopup = ((BetStepClickListener) this.target).dialog;
        ((TextView) betPopup.findViewById(R.id.bv_tv_bet_value)).setText(ViewUtils.formatBet(betPopup.betValue, true));
    }

    /**
     * Fills the daily reward dialog from its reward fields and the saved day count, shows the rows
     * that match the reward kind, styles them, and picks a title image.
     */
    public final void DailyRewardDialog2() {
        DailyRewardDialog2 dailyRewardDialog2 = (DailyRewardDialog2) this.target;
        ((TextView) dailyRewardDialog2.findViewById(R.id.dbc_tv_day_in_row)).setText((GamePreferences.prefs.getInt("totaldays", 0) + 1) + " " + dailyRewardDialog2.activity.getResources().getString(R.string.dayInRow));
        ((TextView) dailyRewardDialog2.findViewById(R.id.dbc_tv_plus)).setText("+");
        ((TextView) dailyRewardDialog2.findViewById(R.id.dbc_tv_extra_bonus)).setText(dailyRewardDialog2.activity.getResources().getString(R.string.extraBonus));
        ((TextView) dailyRewardDialog2.findViewById(R.id.dbc_tv_total)).setText(dailyRewardDialog2.activity.getResources().getString(R.string.total));
        ((TextView) dailyRewardDialog2.findViewById(R.id.dbc_tv_day_coin_value)).setText(ViewUtils.formatAmount(dailyRewardDialog2.coinReward, false));
        ((TextView) dailyRewardDialog2.findViewById(R.id.dbc_tv_total_diam_value)).setText(ViewUtils.formatAmount(dailyRewardDialog2.bonusReward, false));
        ((TextView) dailyRewardDialog2.findViewById(R.id.dbc_tv_extra_coin_value)).setText(ViewUtils.formatAmount(dailyRewardDialog2.diamondReward, false));
        ((TextView) dailyRewardDialog2.findViewById(R.id.dbc_tv_extra_diam_value)).setText(ViewUtils.formatAmount(dailyRewardDialog2.bonusReward, false));
        ((TextView) dailyRewardDialog2.findViewById(R.id.dbc_tv_total_coin_value)).setText(ViewUtils.formatAmount(dailyRewardDialog2.coinReward + dailyRewardDialog2.diamondReward, false));
        // A positive bonusReward shows the total and extra gem rows and hides the extra coin row.
        // Zero or a negative value does the reverse.
        if (dailyRewardDialog2.bonusReward > 0) {
            dailyRewardDialog2.findViewById(R.id.dbc_lin_total_diam).setVisibility(View.VISIBLE);
            dailyRewardDialog2.findViewById(R.id.dbc_lin_extra_diam).setVisibility(View.VISIBLE);
            // Hidden rows are GONE, so they take up no space.
            dailyRewardDialog2.findViewById(R.id.dbc_lin_extra_coin).setVisibility(View.GONE);
        } else {
            dailyRewardDialog2.findViewById(R.id.dbc_lin_total_diam).setVisibility(View.GONE);
            dailyRewardDialog2.findViewById(R.id.dbc_lin_extra_diam).setVisibility(View.GONE);
            dailyRewardDialog2.findViewById(R.id.dbc_lin_extra_coin).setVisibility(View.VISIBLE);
        }
        // Styling comes after visibility changes and applies to every label, including rows just
        // hidden.
        ViewUtils.setOutlineText(21, 2, (TextViewOutline) dailyRewardDialog2.findViewById(R.id.dbc_tv_day_in_row));
        ViewUtils.setOutlineText(21, 2, (TextViewOutline) dailyRewardDialog2.findViewById(R.id.dbc_tv_extra_bonus));
        ViewUtils.setTitleStyle(25, 4, (MyTitleTextView) dailyRewardDialog2.findViewById(R.id.dbc_tv_day_coin_value));
        ViewUtils.setTitleStyle(25, 4, (MyTitleTextView) dailyRewardDialog2.findViewById(R.id.dbc_tv_extra_coin_value));
        ViewUtils.setTitleStyle(25, 4, (MyTitleTextView) dailyRewardDialog2.findViewById(R.id.dbc_tv_extra_diam_value));
        ViewUtils.setTitleStyle(46, 4, (MyTitleTextView) dailyRewardDialog2.findViewById(R.id.dbc_tv_plus));
        ViewUtils.setTitleStyle(36, 4, (MyTitleTextView) dailyRewardDialog2.findViewById(R.id.dbc_tv_total));
        ViewUtils.setTitleStyle(40, 4, (MyTitleTextView) dailyRewardDialog2.findViewById(R.id.dbc_tv_total_coin_value));
        ViewUtils.setTitleStyle(40, 4, (MyTitleTextView) dailyRewardDialog2.findViewById(R.id.dbc_tv_total_plus));
        ViewUtils.setTitleStyle(40, 4, (MyTitleTextView) dailyRewardDialog2.findViewById(R.id.dbc_tv_total_diam_value));
        // Title image per language, with the first match winning and an unlisted code keeping the
        // layout image.
        if (GamePreferences.getLanguage().equals("eg")) {
            ((ImageView) dailyRewardDialog2.findViewById(R.id.dbc_iv_title)).setImageResource(R.drawable.db_iv_title_eng);
            return;
        }
        if (GamePreferences.getLanguage().equals("id")) {
            ((ImageView) dailyRewardDialog2.findViewById(R.id.dbc_iv_title)).setImageResource(R.drawable.db_iv_title_indo);
            return;
        }
        if (GamePreferences.getLanguage().equals("ms")) {
            ((ImageView) dailyRewardDialog2.findViewById(R.id.dbc_iv_title)).setImageResource(R.drawable.db_iv_title_mal);
            return;
        }
        if (GamePreferences.getLanguage().equals("th")) {
            ((ImageView) dailyRewardDialog2.findViewById(R.id.dbc_iv_title)).setImageResource(R.drawable.db_iv_title_thai);
        } else if (GamePreferences.getLanguage().equals("zh")) {
            ((ImageView) dailyRewardDialog2.findViewById(R.id.dbc_iv_title)).setImageResource(R.drawable.db_iv_title_ch_si);
        } else if (GamePreferences.getLanguage().equals("zh-TW")) {
            ((ImageView) dailyRewardDialog2.findViewById(R.id.dbc_iv_title)).setImageResource(R.drawable.db_iv_title_ch_td);
        }
    }

    /**
     * Same body as BetPopupDialog. Both type codes read the dialog's betValue at the moment the
     * job runs.
     */
    public final void BetPopupDialogPurchase() {
        BetPopup betPopup = ((BetStepClickListener) this.target).dialog;
        ((TextView) betPopup.findViewById(R.id.bv_tv_bet_value)).setText(ViewUtils.formatBet(betPopup.betValue, true));
    }

    /**
     * Localizes and styles the whole settings dialog, from tab labels and menu links to sound and
     * language rows and rule labels.
     */
    public final void PlayerSettingDialog() {
        SettingsDialog settingsDialog = (SettingsDialog) this.target;
        ((TextView) settingsDialog.findViewById(R.id.ps_tv_game_setting_tab)).setText(settingsDialog.activity.getResources().getString(R.string.gameSetting));
        ((TextView) settingsDialog.findViewById(R.id.ps_tv_rule_setting_tab)).setText(settingsDialog.activity.getResources().getString(R.string.ruleSetting));
        ((TextView) settingsDialog.findViewById(R.id.ps_tv_help)).setText(settingsDialog.activity.getResources().getString(R.string.help));
        ((TextView) settingsDialog.findViewById(R.id.ps_tv_share)).setText(settingsDialog.activity.getResources().getString(R.string.share));
        ((TextView) settingsDialog.findViewById(R.id.ps_tv_rate_us)).setText(settingsDialog.activity.getResources().getString(R.string.rate_us));
        ((TextView) settingsDialog.findViewById(R.id.ps_tv_feedback)).setText(settingsDialog.activity.getResources().getString(R.string.feedback));
        ((TextView) settingsDialog.findViewById(R.id.ps_tv_privacy_policy)).setText(settingsDialog.activity.getResources().getString(R.string.privacyPolicy));
        // The nested calls run from the innermost outward. The innermost starts from the
        // ps_tv_sound view, and each AnimUtil.applyLabel receives the activity, a string id, the
        // view returned by the call inside it, the dialog and a view id. The outermost call, with
        // textRankBigAce and ps_tv_game_setting_tab, returns the view that gets setTextSizeDp 13.
        // Inserting or moving one string id or view id shifts every pairing after it.
        ViewUtils.setTextSizeDp(13, (TextView) AnimUtil.applyLabel(settingsDialog.activity, R.string.textRankBigAce, (TextViewOutline) AnimUtil.applyLabel(settingsDialog.activity, R.string.textRankSmallAce, (TextViewOutline) AnimUtil.applyLabel(settingsDialog.activity, R.string.textStraightRank, (TextViewOutline) AnimUtil.applyLabel(settingsDialog.activity, R.string.textSuitRank, (TextViewOutline) AnimUtil.applyLabel(settingsDialog.activity, R.string.textIndonesia, (TextViewOutline) AnimUtil.applyLabel(settingsDialog.activity, R.string.cpGameNameIndonesia, (TextViewOutline) AnimUtil.applyLabel(settingsDialog.activity, R.string.textPhilippines, (TextViewOutline) AnimUtil.applyLabel(settingsDialog.activity, R.string.cpGameNamePhilippines, (TextViewOutline) AnimUtil.applyLabel(settingsDialog.activity, R.string.textGlobal, (TextViewOutline) AnimUtil.applyLabel(settingsDialog.activity, R.string.cpGameNameGlobal, (TextViewOutline) AnimUtil.applyLabel(settingsDialog.activity, R.string.textThai, (TextViewOutline) AnimUtil.applyLabel(settingsDialog.activity, R.string.textChineseTraditional, (TextViewOutline) AnimUtil.applyLabel(settingsDialog.activity, R.string.textIndonesian, (TextViewOutline) AnimUtil.applyLabel(settingsDialog.activity, R.string.textChineseSimplified, (TextViewOutline) AnimUtil.applyLabel(settingsDialog.activity, R.string.textMalayu, (TextViewOutline) AnimUtil.applyLabel(settingsDialog.activity, R.string.textEnglish, (TextViewOutline) AnimUtil.applyLabel(settingsDialog.activity, R.string.textLanguage, (TextViewOutline) AnimUtil.applyLabel(settingsDialog.activity, R.string.general, (TextViewOutline) AnimUtil.applyLabel(settingsDialog.activity, R.string.textNotification, (TextViewOutline) AnimUtil.applyLabel(settingsDialog.activity, R.string.textVibrate, (TextViewOutline) AnimUtil.applyLabel(settingsDialog.activity, R.string.textMusic, (TextViewOutline) AnimUtil.applyLabel(settingsDialog.activity, R.string.textSound, (TextViewOutline) settingsDialog.findViewById(R.id.ps_tv_sound), settingsDialog, R.id.ps_tv_music), settingsDialog, R.id.ps_tv_vibrate), settingsDialog, R.id.ps_tv_notification), settingsDialog, R.id.ps_tv_general), settingsDialog, R.id.ps_tv_language), settingsDialog, R.id.ps_tv_lang_eng), settingsDialog, R.id.ps_tv_lang_mal), settingsDialog, R.id.ps_tv_lang_ch_si), settingsDialog, R.id.ps_tv_lang_indo), settingsDialog, R.id.ps_tv_lang_ch_td), settingsDialog, R.id.ps_tv_lang_thai), settingsDialog, R.id.ps_tv_global_game_name), settingsDialog, R.id.ps_tv_global), settingsDialog, R.id.ps_tv_philippines_game_name), settingsDialog, R.id.ps_tv_philippines), settingsDialog, R.id.ps_tv_indonesia_game_name), settingsDialog, R.id.ps_tv_indonesia), settingsDialog, R.id.ps_tv_suit_rank), settingsDialog, R.id.ps_tv_straight_rank), settingsDialog, R.id.ps_tv_straight_rank_0), settingsDialog, R.id.ps_tv_straight_rank_1), settingsDialog, R.id.ps_tv_game_setting_tab));
        // The rule tab gets the same 13 as the game setting tab returned by the chain.
        ViewUtils.setTextSizeDp(13, (TextView) settingsDialog.findViewById(R.id.ps_tv_rule_setting_tab));
        // Row labels share 15, 2, and the language option labels below use 16, 1.
        ViewUtils.setOutlineText(15, 2, (TextViewOutline) settingsDialog.findViewById(R.id.ps_tv_sound));
        ViewUtils.setOutlineText(15, 2, (TextViewOutline) settingsDialog.findViewById(R.id.ps_tv_music));
        ViewUtils.setOutlineText(15, 2, (TextViewOutline) settingsDialog.findViewById(R.id.ps_tv_vibrate));
        ViewUtils.setOutlineText(15, 2, (TextViewOutline) settingsDialog.findViewById(R.id.ps_tv_notification));
        ViewUtils.setOutlineText(15, 2, (TextViewOutline) settingsDialog.findViewById(R.id.ps_tv_general));
        ViewUtils.setOutlineText(15, 2, (TextViewOutline) settingsDialog.findViewById(R.id.ps_tv_language));
        // The six language option labels are styled alike, so adding a language means adding a
        // matching line here.
        ViewUtils.setOutlineText(16, 1, (TextViewOutline) settingsDialog.findViewById(R.id.ps_tv_lang_eng));
        ViewUtils.setOutlineText(16, 1, (TextViewOutline) settingsDialog.findViewById(R.id.ps_tv_lang_mal));
        ViewUtils.setOutlineText(16, 1, (TextViewOutline) settingsDialog.findViewById(R.id.ps_tv_lang_ch_si));
        ViewUtils.setOutlineText(16, 1, (TextViewOutline) settingsDialog.findViewById(R.id.ps_tv_lang_indo));
        ViewUtils.setOutlineText(16, 1, (TextViewOutline) settingsDialog.findViewById(R.id.ps_tv_lang_ch_td));
        ViewUtils.setOutlineText(16, 1, (TextViewOutline) settingsDialog.findViewById(R.id.ps_tv_lang_thai));
        ViewUtils.setOutlineText(15, 2, (TextViewOutline) settingsDialog.findViewById(R.id.ps_tv_global_game_name));
        ViewUtils.setOutlineText(15, 2, (TextViewOutline) settingsDialog.findViewById(R.id.ps_tv_global));
        ViewUtils.setOutlineText(15, 2, (TextViewOutline) settingsDialog.findViewById(R.id.ps_tv_philippines_game_name));
        ViewUtils.setOutlineText(15, 2, (TextViewOutline) settingsDialog.findViewById(R.id.ps_tv_philippines));
        ViewUtils.setOutlineText(15, 2, (TextViewOutline) settingsDialog.findViewById(R.id.ps_tv_indonesia_game_name));
        ViewUtils.setOutlineText(15, 2, (TextViewOutline) settingsDialog.findViewById(R.id.ps_tv_indonesia));
        ViewUtils.setOutlineText(11, 2, (TextViewOutline) settingsDialog.findViewById(R.id.ps_tv_suit_rank));
        ViewUtils.setOutlineText(11, 2, (TextViewOutline) settingsDialog.findViewById(R.id.ps_tv_straight_rank));
        ViewUtils.setOutlineText(19, 2, (TextViewOutline) settingsDialog.findViewById(R.id.ps_tv_straight_rank_0));
        ViewUtils.setOutlineText(19, 2, (TextViewOutline) settingsDialog.findViewById(R.id.ps_tv_straight_rank_1));
        // The menu links are MyTitleTextView and go through setTitleStyle, unlike the outline
        // labels above.
        ViewUtils.setTitleStyle(15, 1, (MyTitleTextView) settingsDialog.findViewById(R.id.ps_tv_help));
        ViewUtils.setTitleStyle(15, 1, (MyTitleTextView) settingsDialog.findViewById(R.id.ps_tv_share));
        ViewUtils.setTitleStyle(15, 1, (MyTitleTextView) settingsDialog.findViewById(R.id.ps_tv_rate_us));
        ViewUtils.setTitleStyle(15, 1, (MyTitleTextView) settingsDialog.findViewById(R.id.ps_tv_feedback));
        ViewUtils.setTitleStyle(15, 1, (MyTitleTextView) settingsDialog.findViewById(R.id.ps_tv_privacy_policy));
    }

    /**
     * Reaches the AssetTables through MultiAnimListener.arg and refreshes it. A listener whose arg
     * is another class throws ClassCastException.
     */
    private void multipleasset() {
        MultiAnimListener multiAnimListener = (MultiAnimListener) this.target;
        ((AssetTables) multiAnimListener.arg).refresh();
    }
}
