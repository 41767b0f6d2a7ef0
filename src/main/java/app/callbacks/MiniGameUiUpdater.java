/*
 * Runs one of four UI jobs on a MiniGameActivity, chosen by the mode given to the constructor.
 * Mode 0 shows the coin and gem balances and sets up the horizontal recycler list, filled from
 * language-specific id tables. Mode 1 sets every localized label, sizes the text, and picks
 * high/low button images for the current language. Mode 2 refreshes only the two balances, and any
 * other mode hides the loading screen and its five dots. Each job reads views straight from the
 * activity, so it has to run on the UI thread after the activity's layout is inflated.
 */
package app.callbacks;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.scale.AssetTables;
import app.scale.ViewUtils;

import Popup.GridSpacingDecoration;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorlario.chinesepoker.MiniGameActivity;
import com.dorlario.chinesepoker.R;

import java.util.ArrayList;

import utility.GamePreferences;
import utility.MyTitleTextView;
import utility.TextViewOutline;

public final class MiniGameUiUpdater implements Runnable {
    /**
     * Selects the branch in run(): 0 builds the list, 1 sets labels, 2 refreshes balances, and any
     * other value dismisses the loading screen.
     */
    public final int mode;
    public final MiniGameActivity target;

    public MiniGameUiUpdater(MiniGameActivity miniGameActivity, int i) {
        this.mode = i;
        this.target = miniGameActivity;
    }

    @Override
    public final void run() {
        // Holds an empty table, used when the language matches none of the known codes.
        int[] noIds;
        // Loop index for the list entries built in mode 0; it starts at 0 on every run.
        int i = 0;

        RecyclerView recyclerView;
        switch (mode) {
            // Both balance labels are formatted by ViewUtils.formatAmount with false as its second
            // argument, the same call mode 2 uses.
            case 0:
                ((TextView) this.target.findViewById(R.id.mi_tv_user_coin_value)).setText(ViewUtils.formatAmount(GamePreferences.getChips(), false));
                ((TextView) this.target.findViewById(R.id.mi_tv_user_diam_value)).setText(ViewUtils.formatAmount(GamePreferences.getGems(), false));
                // The recycler is stored on the activity, so later code can reach it through
                // target.recyclerView.
                this.target.recyclerView = (RecyclerView) this.target.findViewById(R.id.mi_sc_recycler);
                // A horizontal LinearLayoutManager that is not reversed, so items run left to
                // right.
                this.target.recyclerView.setLayoutManager(new LinearLayoutManager(this.target, LinearLayoutManager.HORIZONTAL, false));
                // The spacing decoration is added on each mode-0 run, so running this mode twice
                // on the same recycler adds it twice.
                this.target.recyclerView.addItemDecoration(new GridSpacingDecoration(3));
                // The scrollbar size goes through ViewUtils.scaleValue instead of being a raw
                // pixel value.
                this.target.recyclerView.setScrollBarSize(ViewUtils.scaleValue(3));
                recyclerView = this.target.recyclerView;
                if (recyclerView != null) {
                    // A new list is built on each run and handed to a new adapter below, replacing
                    // any earlier adapter.
                    ArrayList items = new ArrayList();
                    noIds = new int[0];
                    int[] clickTextIds;
                    // The language code picks which click-text table fills the list. "zh-TW" uses
                    // the mixed Chinese table here, not the simplified one.
                    if (GamePreferences.getLanguage().equals("eg")) {
                        clickTextIds = AssetTables.clickTextEnglishIds;
                    } else if (GamePreferences.getLanguage().equals("id")) {
                        clickTextIds = AssetTables.clickTextIndonesianIds;
                    } else if (GamePreferences.getLanguage().equals("ms")) {
                        clickTextIds = AssetTables.clickTextMalayIds;
                    } else if (GamePreferences.getLanguage().equals("th")) {
                        clickTextIds = AssetTables.clickTextThaiIds;
                    } else if (GamePreferences.getLanguage().equals("zh")) {
                        clickTextIds = AssetTables.clickTextChineseSimplifiedIds;
                    } else if (GamePreferences.getLanguage().equals("zh-TW")) {
                        clickTextIds = AssetTables.clickTextChineseMixedIds;
                    } else {
                        // With an unknown language the table is empty, the loop body never runs,
                        // and the adapter gets an empty list.
                        clickTextIds = noIds;
                    }
                    // One entry is built per table index. The two prize arrays must have at least
                    // as many entries as the chosen table, or indexing them throws
                    // ArrayIndexOutOfBoundsException.
                    while (i < clickTextIds.length) {
                        TimedCounter entry = new TimedCounter();
                        // For index i, the entry gets clickTextIds[i] as count,
                        // prizeAmountsLarge[i] as startMillis, and prizeAmountsSmall[i] as
                        // endMillis.
                        entry.count = clickTextIds[i];
                        entry.startMillis = AssetTables.prizeAmountsLarge[i];
                        entry.endMillis = AssetTables.prizeAmountsSmall[i];
                        items.add(entry);
                        i++;
                    }
                    // Mode 2 passed to ProfileItemAdapter selects how it binds these TimedCounter
                    // entries.
                    recyclerView.setAdapter(new ProfileItemAdapter(this.target, items, 2));
                    return;
                }
                // Reached only when the recycler view is null, in which case no adapter is set.
                return;
            // Text is read from resources at run time, so it follows the locale the activity's
            // resources use.
            case 1:
                ((TextView) this.target.findViewById(R.id.mi_tv_high_low_tab)).setText(this.target.getResources().getString(R.string.titleHighLow));
                ((TextView) this.target.findViewById(R.id.mi_tv_scratch_tab)).setText(this.target.getResources().getString(R.string.titleScratchWin));
                ((TextView) this.target.findViewById(R.id.mi_tv_up_down_tab)).setText(this.target.getResources().getString(R.string.title7UpDown));
                ((TextView) this.target.findViewById(R.id.mi_ud_tv_min_bet)).setText(this.target.getResources().getString(R.string.minBet));
                ((TextView) this.target.findViewById(R.id.mi_ud_tv_max_bet)).setText(this.target.getResources().getString(R.string.maxBet));
                ((TextView) this.target.findViewById(R.id.mi_tv_play_for_1_high_low)).setText(this.target.getResources().getString(R.string.playFor1));
                ((TextView) this.target.findViewById(R.id.mi_ud_tv_select_any_option)).setText(this.target.getResources().getString(R.string.Desc_selectAnyOption));
                ((TextView) this.target.findViewById(R.id.mi_ud_tv_win_a_to_6)).setText(this.target.getResources().getString(R.string.win_to));
                ((TextView) this.target.findViewById(R.id.mi_ud_tv_win_7)).setText(this.target.getResources().getString(R.string.win_to));
                ((TextView) this.target.findViewById(R.id.mi_ud_tv_win_8_to_K)).setText(this.target.getResources().getString(R.string.win_to));
                ((TextView) this.target.findViewById(R.id.mi_ud_tv_select_bet)).setText(this.target.getResources().getString(R.string.Desc_selectBet));
                ((TextView) this.target.findViewById(R.id.mi_ud_tv_select_card)).setText(this.target.getResources().getString(R.string.Desc_selectCard));
                ((TextView) this.target.findViewById(R.id.mi_tv_play_for_1_hl)).setText(this.target.getResources().getString(R.string.playFor1));
                ((TextView) this.target.findViewById(R.id.mi_tv_play_later_hl)).setText(this.target.getResources().getString(R.string.playLater));
                ((TextView) this.target.findViewById(R.id.mi_tv_or_hl)).setText(this.target.getResources().getString(R.string.txt_or));
                ((TextView) this.target.findViewById(R.id.mi_tv_game_over_hl)).setText(this.target.getResources().getString(R.string.gameOver));
                ((TextView) this.target.findViewById(R.id.mi_tv_you_lost_msg)).setText(this.target.getResources().getString(R.string.youLost));
                ((TextView) this.target.findViewById(R.id.mi_tv_loading)).setText(this.target.getResources().getString(R.string._TextLoad));
                // Sizes are set after the text. Each call passes a base size to ViewUtils: 13 for
                // the tab titles, 14 for the bet limits, 23 for "or", 60 for the game-over and
                // lost messages, and 40 for loading.
                ViewUtils.setScaledTextSize(13, (TextView) this.target.findViewById(R.id.mi_tv_high_low_tab));
                ViewUtils.setScaledTextSize(13, (TextView) this.target.findViewById(R.id.mi_tv_scratch_tab));
                ViewUtils.setScaledTextSize(13, (TextView) this.target.findViewById(R.id.mi_tv_up_down_tab));
                ViewUtils.setScaledTextSize(14, (TextView) this.target.findViewById(R.id.mi_ud_tv_min_bet));
                ViewUtils.setScaledTextSize(14, (TextView) this.target.findViewById(R.id.mi_ud_tv_max_bet));
                ViewUtils.setScaledTextSize(23, (TextView) this.target.findViewById(R.id.mi_tv_or_hl));
                ViewUtils.setScaledTextSize(60, (TextView) this.target.findViewById(R.id.mi_tv_game_over_hl));
                ViewUtils.setScaledTextSize(60, (TextView) this.target.findViewById(R.id.mi_tv_you_lost_msg));
                ViewUtils.setScaledTextSize(40, (TextView) this.target.findViewById(R.id.mi_tv_loading));
                // These views must be TextViewOutline in the layout, or the cast throws
                // ClassCastException. Every call here passes 2 as the second argument, and only
                // the base size changes.
                ViewUtils.setOutlineTextSize(15, 2, (TextViewOutline) this.target.findViewById(R.id.mi_tv_user_coin_value));
                ViewUtils.setOutlineTextSize(15, 2, (TextViewOutline) this.target.findViewById(R.id.mi_tv_user_diam_value));
                ViewUtils.setOutlineTextSize(19, 2, (TextViewOutline) this.target.findViewById(R.id.mi_hl_tv_win_coin_value));
                // The high/low "play for 1" label uses 16, while the later play-for and play-later
                // labels use 14.
                ViewUtils.setOutlineTextSize(16, 2, (TextViewOutline) this.target.findViewById(R.id.mi_tv_play_for_1_high_low));
                ViewUtils.setOutlineTextSize(18, 2, (TextViewOutline) this.target.findViewById(R.id.mi_ud_tv_a_to_6));
                ViewUtils.setOutlineTextSize(18, 2, (TextViewOutline) this.target.findViewById(R.id.mi_ud_tv_7));
                ViewUtils.setOutlineTextSize(18, 2, (TextViewOutline) this.target.findViewById(R.id.mi_ud_tv_8_to_K));
                // The three win labels and the three coin-value labels below all share size 14.
                ViewUtils.setOutlineTextSize(14, 2, (TextViewOutline) this.target.findViewById(R.id.mi_ud_tv_win_a_to_6));
                ViewUtils.setOutlineTextSize(14, 2, (TextViewOutline) this.target.findViewById(R.id.mi_ud_tv_win_7));
                ViewUtils.setOutlineTextSize(14, 2, (TextViewOutline) this.target.findViewById(R.id.mi_ud_tv_win_8_to_K));
                ViewUtils.setOutlineTextSize(14, 2, (TextViewOutline) this.target.findViewById(R.id.mi_ud_tv_coin_value_a_to_6));
                ViewUtils.setOutlineTextSize(14, 2, (TextViewOutline) this.target.findViewById(R.id.mi_ud_tv_coin_value_7));
                ViewUtils.setOutlineTextSize(14, 2, (TextViewOutline) this.target.findViewById(R.id.mi_ud_tv_coin_value_8_to_K));
                // The three instruction labels (select any option, select bet, select card) share
                // size 15.
                ViewUtils.setOutlineTextSize(15, 2, (TextViewOutline) this.target.findViewById(R.id.mi_ud_tv_select_any_option));
                ViewUtils.setOutlineTextSize(15, 2, (TextViewOutline) this.target.findViewById(R.id.mi_ud_tv_select_bet));
                ViewUtils.setOutlineTextSize(15, 2, (TextViewOutline) this.target.findViewById(R.id.mi_ud_tv_select_card));
                ViewUtils.setOutlineTextSize(14, 2, (TextViewOutline) this.target.findViewById(R.id.mi_tv_play_for_1_hl));
                ViewUtils.setOutlineTextSize(14, 2, (TextViewOutline) this.target.findViewById(R.id.mi_tv_play_later_hl));
                // The multiplier and bet-value labels must be MyTitleTextView, or the cast throws
                // ClassCastException. They use 27 and 24.
                ViewUtils.setTitleTextSize(27, 2, (MyTitleTextView) this.target.findViewById(R.id.mi_ud_tv_2x_a_to_6));
                ViewUtils.setTitleTextSize(27, 2, (MyTitleTextView) this.target.findViewById(R.id.mi_ud_tv_2x_7));
                ViewUtils.setTitleTextSize(27, 2, (MyTitleTextView) this.target.findViewById(R.id.mi_ud_tv_2x_8_to_K));
                ViewUtils.setTitleTextSize(24, 2, (MyTitleTextView) this.target.findViewById(R.id.mi_ud_tv_bet_value));
                // "ms" reuses the Indonesian button images and "zh-TW" reuses the simplified
                // Chinese ones. Any other code leaves whatever images the layout already set.
                if (GamePreferences.getLanguage().equals("eg")) {
                    ((ImageView) this.target.findViewById(R.id.mi_hl_iv_btn_high)).setImageResource(R.drawable.mi_hl_click_iv_btn_high_eng);
                    ((ImageView) this.target.findViewById(R.id.mi_hl_iv_btn_low)).setImageResource(R.drawable.mi_hl_click_iv_btn_low_eng);
                } else if (GamePreferences.getLanguage().equals("id")) {
                    ((ImageView) this.target.findViewById(R.id.mi_hl_iv_btn_high)).setImageResource(R.drawable.mi_hl_click_iv_btn_high_indo);
                    ((ImageView) this.target.findViewById(R.id.mi_hl_iv_btn_low)).setImageResource(R.drawable.mi_hl_click_iv_btn_low_indo);
                } else if (GamePreferences.getLanguage().equals("ms")) {
                    ((ImageView) this.target.findViewById(R.id.mi_hl_iv_btn_high)).setImageResource(R.drawable.mi_hl_click_iv_btn_high_indo);
                    ((ImageView) this.target.findViewById(R.id.mi_hl_iv_btn_low)).setImageResource(R.drawable.mi_hl_click_iv_btn_low_indo);
                } else if (GamePreferences.getLanguage().equals("th")) {
                    ((ImageView) this.target.findViewById(R.id.mi_hl_iv_btn_high)).setImageResource(R.drawable.mi_hl_click_iv_btn_high_thai);
                    ((ImageView) this.target.findViewById(R.id.mi_hl_iv_btn_low)).setImageResource(R.drawable.mi_hl_click_iv_btn_low_thai);
                } else if (GamePreferences.getLanguage().equals("zh")) {
                    ((ImageView) this.target.findViewById(R.id.mi_hl_iv_btn_high)).setImageResource(R.drawable.mi_hl_click_iv_btn_high_ch_si);
                    ((ImageView) this.target.findViewById(R.id.mi_hl_iv_btn_low)).setImageResource(R.drawable.mi_hl_click_iv_btn_low_ch_si);
                } else if (GamePreferences.getLanguage().equals("zh-TW")) {
                    ((ImageView) this.target.findViewById(R.id.mi_hl_iv_btn_high)).setImageResource(R.drawable.mi_hl_click_iv_btn_high_ch_si);
                    ((ImageView) this.target.findViewById(R.id.mi_hl_iv_btn_low)).setImageResource(R.drawable.mi_hl_click_iv_btn_low_ch_si);
                }
                return;
            // Only the two balance labels are refreshed, so this mode can run after a bet or win
            // without rebuilding the list or labels.
            case 2:
                ((TextView) this.target.findViewById(R.id.mi_tv_user_coin_value)).setText(ViewUtils.formatAmount(GamePreferences.getChips(), false));
                ((TextView) this.target.findViewById(R.id.mi_tv_user_diam_value)).setText(ViewUtils.formatAmount(GamePreferences.getGems(), false));
                return;
            default:
                // Hides the loading frame and all five animated dots together, so no dot stays
                // visible on top of the game.
                this.target.findViewById(R.id.mi_frm_loading_screen).setVisibility(View.GONE);
                this.target.findViewById(R.id.mi_iv_dot_1).setVisibility(View.INVISIBLE);
                this.target.findViewById(R.id.mi_iv_dot_2).setVisibility(View.INVISIBLE);
                this.target.findViewById(R.id.mi_iv_dot_3).setVisibility(View.INVISIBLE);
                this.target.findViewById(R.id.mi_iv_dot_4).setVisibility(View.INVISIBLE);
                this.target.findViewById(R.id.mi_iv_dot_5).setVisibility(View.INVISIBLE);
                return;
        }
    }
}
