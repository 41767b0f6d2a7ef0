/*
 * Refreshes one part of the user-profile screen, chosen by the tab value given at construction.
 * Tab 0 loads localized labels and applies text sizes, outline styles and title styles. Tab 1
 * fills in statistics, name, level and balances from GamePreferences. Tab 2 rebuilds the list of
 * owned items and decides whether its buy prompt is visible. Any other value refreshes only the
 * header. Every branch changes the activity's views directly, so it has to run on the UI thread
 * once the layout is set.
 */
package app.callbacks;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.scale.AssetTables;
import app.scale.ViewUtils;
import com.dorlario.chinesepoker.R;
import com.dorlario.chinesepoker.UserProfileActivity;

import java.util.ArrayList;

import utility.GamePreferences;
import utility.TextViewOutline;

public final class ProfileScreenUpdater implements Runnable {
    public final int tab;
    public final UserProfileActivity activity;

    public ProfileScreenUpdater(UserProfileActivity activity, int tab) {
        this.tab = tab;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (tab) {
            case 0: {
                // Label text comes from string resources, so it follows the current locale. Every
                // id has to exist in the layout: findViewById returns null for a missing id, and
                // the setText call then throws.
                final UserProfileActivity act = activity;
                TextView tv_profile_tab = act.findViewById(R.id.up_tv_profile_tab);
                Resources res = act.getResources();
                String str = res.getString(R.string.profile);
                tv_profile_tab.setText(str);

                TextView tv_avatar_tab = act.findViewById(R.id.up_tv_avatar_tab);
                str = res.getString(R.string.avatar);
                tv_avatar_tab.setText(str);

                TextView tv_frame_tab = act.findViewById(R.id.up_tv_frame_tab);
                str = res.getString(R.string.frame);
                tv_frame_tab.setText(str);

                TextView tv_collections_tab = act.findViewById(R.id.up_tv_collections_tab);
                str = res.getString(R.string.collections);
                tv_collections_tab.setText(str);

                // The statistics header is assigned as a TextViewOutline, so the found view is
                // cast, and it fails if the layout declares a different type.
                TextViewOutline tv_statistics = act.findViewById(R.id.up_tv_statistics);
                str = res.getString(R.string.statistics);
                tv_statistics.setText(str);

                TextView tv_game_played = act.findViewById(R.id.up_tv_game_played);
                str = res.getString(R.string.game_played);
                tv_game_played.setText(str);

                TextView tv_game_won = act.findViewById(R.id.up_tv_game_won);
                str = res.getString(R.string.game_won);
                tv_game_won.setText(str);

                TextView tv_success_rate = act.findViewById(R.id.up_tv_success_rate);
                str = res.getString(R.string.success_rate);
                tv_success_rate.setText(str);

                TextView tv_highest_coin_level = act.findViewById(R.id.up_tv_highest_coin_level);
                str = res.getString(R.string.high_chip_level);
                tv_highest_coin_level.setText(str);

                TextView tv_big_hand_won = act.findViewById(R.id.up_tv_big_hand_won);
                str = res.getString(R.string.big_hand_won);
                tv_big_hand_won.setText(str);

                TextView tv_male = act.findViewById(R.id.up_tv_male);
                str = res.getString(R.string.male);
                tv_male.setText(str);

                TextView tv_female = act.findViewById(R.id.up_tv_female);
                str = res.getString(R.string.female);
                tv_female.setText(str);

                TextView tv_collection_desc = act.findViewById(R.id.up_tv_collection_desc);
                // The description starts with the buy-luxury text. Tab 2 may later replace it with
                // the no-collection text or hide it.
                str = res.getString(R.string._txtbuyLuxuryItem);
                tv_collection_desc.setText(str);

                TextView tv_buy_now = act.findViewById(R.id.up_tv_buy_now);
                str = res.getString(R.string.buy_now);
                tv_buy_now.setText(str);

                TextView tv_edit_button = act.findViewById(R.id.up_tv_edit_button);
                str = res.getString(R.string.edit);
                tv_edit_button.setText(str);

                TextView tv_done_button = act.findViewById(R.id.up_tv_done_button);
                str = res.getString(R.string.done);
                tv_done_button.setText(str);

                // Sizes are passed through to ViewUtils.setTextSize as given: 22 for the user
                // name, 16 for the tab and statistic labels, 15 for the gender options, 14 for the
                // level, balances and frame items, and 18 for frame headings, the description and
                // the edit and done buttons.
                ViewUtils.setTextSize(16, act.findViewById(R.id.up_tv_profile_tab));
                ViewUtils.setTextSize(16, act.findViewById(R.id.up_tv_avatar_tab));
                ViewUtils.setTextSize(16, act.findViewById(R.id.up_tv_collections_tab));
                ViewUtils.setTextSize(16, act.findViewById(R.id.up_tv_frame_tab));
                ViewUtils.setTextSize(22, act.findViewById(R.id.up_tv_user_name));
                ViewUtils.setTextSize(14, act.findViewById(R.id.up_tv_level));
                ViewUtils.setTextSize(14, act.findViewById(R.id.up_tv_user_diamond));
                ViewUtils.setTextSize(14, act.findViewById(R.id.up_tv_user_coin));
                ViewUtils.setTextSize(16, act.findViewById(R.id.up_tv_game_played));
                ViewUtils.setTextSize(16, act.findViewById(R.id.up_tv_game_won));
                ViewUtils.setTextSize(16, act.findViewById(R.id.up_tv_success_rate));
                ViewUtils.setTextSize(16, act.findViewById(R.id.up_tv_highest_coin_level));
                ViewUtils.setTextSize(16, act.findViewById(R.id.up_tv_big_hand_won));
                ViewUtils.setTextSize(15, act.findViewById(R.id.up_tv_male));
                ViewUtils.setTextSize(15, act.findViewById(R.id.up_tv_female));
                ViewUtils.setTextSize(18, act.findViewById(R.id.up_tv_frame_free));
                ViewUtils.setTextSize(14, act.findViewById(R.id.up_tv_frame_item_1));
                ViewUtils.setTextSize(14, act.findViewById(R.id.up_tv_frame_item_2));
                ViewUtils.setTextSize(14, act.findViewById(R.id.up_tv_frame_item_3));
                ViewUtils.setTextSize(14, act.findViewById(R.id.up_tv_frame_item_4));
                ViewUtils.setTextSize(18, act.findViewById(R.id.up_tv_frame_premium));
                ViewUtils.setTextSize(18, act.findViewById(R.id.up_tv_collection_desc));
                ViewUtils.setTextSize(16, act.findViewById(R.id.up_tv_buy_now));
                ViewUtils.setTextSize(18, act.findViewById(R.id.up_tv_edit_button));
                ViewUtils.setTextSize(18, act.findViewById(R.id.up_tv_done_button));

                // The coin value and the statistics header get the outline style, while the five
                // statistic value views get the title style, each with the size and second
                // argument shown.
                ViewUtils.setOutlineStyle(15, 2, act.findViewById(R.id.up_tv_user_coin_value));
                ViewUtils.setOutlineStyle(18, 3, act.findViewById(R.id.up_tv_statistics));
                ViewUtils.setTitleStyle(18, 2, act.findViewById(R.id.up_tv_game_played_value));
                ViewUtils.setTitleStyle(18, 2, act.findViewById(R.id.up_tv_game_won_value));
                ViewUtils.setTitleStyle(18, 2, act.findViewById(R.id.up_tv_success_rate_value));
                ViewUtils.setTitleStyle(18, 2, act.findViewById(R.id.up_tv_highest_coin_level_value));
                ViewUtils.setTitleStyle(18, 2, act.findViewById(R.id.up_tv_big_hand_won_value));
                return;
            }
            case 1: {
                final UserProfileActivity act = activity;
                // Games played is read through getGamesPlayed, while wins, big hands and the
                // highest chip level are read straight from prefs by key.
                long playedCount = GamePreferences.getGamesPlayed();
                String formatted1 = ViewUtils.formatNumber(playedCount, false);
                TextView tv_game_played_value = act.findViewById(R.id.up_tv_game_played_value);
                tv_game_played_value.setText(formatted1);

                // A missing Gwon entry counts as zero wins.
                long wonCount = GamePreferences.prefs.getInt("Gwon", 0);
                String formatted2 = ViewUtils.formatNumber(wonCount, false);
                TextView tv_game_won_value = act.findViewById(R.id.up_tv_game_won_value);
                tv_game_won_value.setText(formatted2);

                float ratio;
                long gamesPlayed = GamePreferences.getGamesPlayed();
                // A zero played count gives a 0% rate instead of dividing by zero; the count is
                // read again here rather than reusing playedCount.
                if (gamesPlayed != 0) {
                    int gamesWon = GamePreferences.prefs.getInt("Gwon", 0);
                    ratio = gamesWon * 100.0F / GamePreferences.getGamesPlayed();
                } else {
                    ratio = 0.0F;
                }

                StringBuilder sb = new StringBuilder();
                // The cast to int truncates rather than rounds. For example, 7 wins out of 9 games
                // gives 77.78, shown as "77%".
                sb.append(String.valueOf((int)ratio));
                sb.append("%");
                String rateStr = sb.toString();
                TextView tv_success_rate_value = act.findViewById(R.id.up_tv_success_rate_value);
                tv_success_rate_value.setText(rateStr);

                long bigHandWon = GamePreferences.prefs.getLong("bigHandWon", 0L);
                // The two large values use formatLargeNumber, while the played and won counts use
                // formatNumber.
                String formatted3 = ViewUtils.formatLargeNumber(bigHandWon, false);
                TextView tv_big_hand_won_value = act.findViewById(R.id.up_tv_big_hand_won_value);
                tv_big_hand_won_value.setText(formatted3);

                // If there is no hgchip entry, 100000 is used, so a profile with no saved value
                // shows that as its highest chip level.
                long highestChips = GamePreferences.prefs.getLong("hgchip", 100000L);
                String formatted4 = ViewUtils.formatLargeNumber(highestChips, false);
                TextView tv_highest_coin_level_value = act.findViewById(R.id.up_tv_highest_coin_level_value);
                tv_highest_coin_level_value.setText(formatted4);

                String upper = GamePreferences.getUserName().toUpperCase();
                TextView tv_user_name = act.findViewById(R.id.up_tv_user_name);
                tv_user_name.setText(upper);

                // The level is widened to long and appended to an empty string, giving its plain
                // decimal form; for example, 12 becomes "12".
                long level = (long) GamePreferences.getLevel();
                StringBuilder sb2 = new StringBuilder();
                sb2.append("");
                sb2.append(level);
                String levelStr = sb2.toString();
                TextView tv_level = act.findViewById(R.id.up_tv_level);
                tv_level.setText(levelStr);

                // The chip balance is shown twice: formatNumber fills the coin value view and
                // formatCurrency fills the header coin view.
                long chips = GamePreferences.getChips();
                String formatted5 = ViewUtils.formatNumber(chips, true);
                TextView tv_user_coin_value = act.findViewById(R.id.up_tv_user_coin_value);
                tv_user_coin_value.setText(formatted5);

                long chipsAgain = GamePreferences.getChips();
                String formatted6 = ViewUtils.formatCurrency(chipsAgain, true);
                TextView tv_user_coin = act.findViewById(R.id.up_tv_user_coin);
                tv_user_coin.setText(formatted6);

                long gems = GamePreferences.getGems();
                String formatted7 = ViewUtils.formatCurrency(gems, true);
                TextView tv_user_diamond = act.findViewById(R.id.up_tv_user_diamond);
                tv_user_diamond.setText(formatted7);
                return;
            }
            case 2: {
                UserProfileActivity act = activity;
                // If the activity has no collection recycler yet, this tab does nothing.
                RecyclerView recycler = act.collectionRecycler;
                if (recycler != null) {
                    ArrayList items = new ArrayList();

                    // Outer loop: 9 categories
                    for (int i = 0; i < 9; i++) {
                        // Inner loop: items of the category; only owned ones are listed
                        for (int j = 0; j < AssetTables.itemNames[i].length; j++) {
                            String iterItemName = AssetTables.itemNames[i][j];
                            // The pref key is the item name itself. An item with a count of zero,
                            // or with no entry (read as 0), is left out.
                            int count = GamePreferences.prefs.getInt(iterItemName, 0);
                            if (count <= 0) continue;

                            // itemImageIds and styleNameIds are indexed by the same
                            // [category][item] pair as itemNames, so all three tables must have
                            // the same shape or this throws.
                            int imageId = AssetTables.itemImageIds[i][j];
                            Resources res = act.getResources();

                            int styleNameId = AssetTables.styleNameIds[i][j];
                            String styleName = res.getString(styleNameId);


                            // The item's amount holds the image resource id and its label holds
                            // the localized style name.
                            ValueHolder item = new ValueHolder();
                            item.amount = imageId;
                            item.label = styleName;

                            items.add(item);
                        }
                    }

                    // Setting a new adapter replaces the previous one, so each run rebuilds the
                    // list from the current prefs.
                    ProfileItemAdapter adapter = new ProfileItemAdapter(act, items, 0);
                    recycler.setAdapter(adapter);

                    // The visibility choices below depend on the count the adapter reports, not on
                    // the items list directly.
                    RecyclerView.Adapter adapter2 = act.collectionRecycler.getAdapter();
                    int adapterCount = adapter2.getItemCount();

                    View up_lin_collection;
                    View buyNowView;
                    View up_tv_collection_desc;

                    // Five or fewer rows keep the collection box visible. More than five hide the
                    // buy button, the description and the box together; for example, 6 owned items
                    // hide all three.
                    if (adapterCount <= 5) {
                        up_lin_collection = act.findViewById(R.id.up_lin_collection);
                        up_lin_collection.setVisibility(View.VISIBLE);

                        // When the profile is opened from play (isFromPlaying), the buy button is
                        // hidden; otherwise it is shown.
                        if (act.isFromPlaying) {
                            View buyNow = act.findViewById(R.id.up_tv_buy_now);
                            buyNow.setVisibility(View.GONE);
                        } else {
                            View buyNow = act.findViewById(R.id.up_tv_buy_now);
                            buyNow.setVisibility(View.VISIBLE);
                        }

                        View collectionDesc = act.findViewById(R.id.up_tv_collection_desc);
                        collectionDesc.setVisibility(View.VISIBLE);

                        RecyclerView.Adapter adapter3 = act.collectionRecycler.getAdapter();
                        int adapterCount2 = adapter3.getItemCount();

                        // An empty collection hides the list itself. The description then shows
                        // the no-collection text when opened from play, and the buy-luxury text
                        // otherwise.
                        if (adapterCount2 == 0) {
                            View recyclerView = act.findViewById(R.id.up_recycler_view_collection);
                            recyclerView.setVisibility(View.GONE);

                            if (act.isFromPlaying) {
                                Resources res = act.getResources();
                                String str = res.getString(R.string._txtnoCollection);
                                TextView tvCollectionDesc = act.findViewById(R.id.up_tv_collection_desc);
                                tvCollectionDesc.setText(str);
                            } else {
                                Resources res = act.getResources();
                                String str = res.getString(R.string._txtbuyLuxuryItem);
                                TextView tvCollectionDesc = act.findViewById(R.id.up_tv_collection_desc);
                                tvCollectionDesc.setText(str);
                            }
                        } else if (!act.isFromPlaying) {
                            Resources res = act.getResources();
                            String str = res.getString(R.string._txtbuyLuxuryItem);
                            TextView tvCollectionDesc = act.findViewById(R.id.up_tv_collection_desc);
                            tvCollectionDesc.setText(str);
                        } else {
                            View collectionDesc2 = act.findViewById(R.id.up_tv_collection_desc);
                            collectionDesc2.setVisibility(View.GONE);

                            up_lin_collection = act.findViewById(R.id.up_lin_collection);
                            up_lin_collection.setVisibility(View.GONE);
                        }
                    } else {
                        buyNowView = act.findViewById(R.id.up_tv_buy_now);
                        buyNowView.setVisibility(View.GONE);

                        up_tv_collection_desc = act.findViewById(R.id.up_tv_collection_desc);
                        up_tv_collection_desc.setVisibility(View.GONE);

                        up_lin_collection = act.findViewById(R.id.up_lin_collection);
                        up_lin_collection.setVisibility(View.GONE);
                    }
                    return;
                }
                return;
            }
            default: {
                // Any tab value other than 0, 1 or 2 refreshes only the header: the upper-cased
                // name, the level, and the coin and gem balances, formatted the same way as at the
                // end of tab 1.
                final UserProfileActivity act = activity;
                String upper = GamePreferences.getUserName().toUpperCase();
                TextView tv_user_name_default = act.findViewById(R.id.up_tv_user_name);
                tv_user_name_default.setText(upper);

                long level = (long) GamePreferences.getLevel();
                StringBuilder sb = new StringBuilder();
                sb.append("");
                sb.append(level);
                String levelStr = sb.toString();
                TextView tv_level_default = act.findViewById(R.id.up_tv_level);
                tv_level_default.setText(levelStr);

                long chips = GamePreferences.getChips();
                String formatted1 = ViewUtils.formatNumber(chips, true);
                TextView tv_user_coin_value = act.findViewById(R.id.up_tv_user_coin_value);
                tv_user_coin_value.setText(formatted1);

                long chipsAgain = GamePreferences.getChips();
                String formatted2 = ViewUtils.formatCurrency(chipsAgain, true);
                TextView tv_user_coin = act.findViewById(R.id.up_tv_user_coin);
                tv_user_coin.setText(formatted2);

                long gems = GamePreferences.getGems();
                String formatted3 = ViewUtils.formatCurrency(gems, true);
                TextView tv_user_diamond = act.findViewById(R.id.up_tv_user_diamond);
                tv_user_diamond.setText(formatted3);
                return;
            }
        }
    }
}
