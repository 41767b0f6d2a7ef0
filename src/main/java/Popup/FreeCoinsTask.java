/*
 * Runs one of four UI steps on the free-coins screen, chosen by the value given at construction.
 * The steps are an intro animation of five frames, text styling with a localized title, filling
 * the amount labels, and refreshing the watch slots after a card is done. Every step reads and
 * writes views and arrays held by the CoinStoreLauncher owner. The last step also updates shared
 * preferences and, when the streak is finished, reports achievement and quest progress.
 */
package Popup;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlario.chinesepoker.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import achievement.Achievement;
import achievement.Quest;
import app.scale.ViewUtils;
import dialogs.ActivityHolder;
import utility.GamePreferences;
import utility.TextViewOutline;

public final class FreeCoinsTask implements Runnable {
    public final int choice;
    public final CoinStoreLauncher owner;

    public FreeCoinsTask(CoinStoreLauncher screen, int which) {
        choice = which;
        owner = screen;
    }

    @Override
    public final void run() {
        int index;
        // Any choice other than 0, 1 or 2 runs the default branch.
        switch (choice) {
            case 0: {
                CoinStoreLauncher screen = owner;
                ViewUtils.setActive(screen.findViewById(R.id.fc_frm_main), false);
                screen.findViewById(R.id.fc_frm_main).setVisibility(View.VISIBLE);
                // The array is sized from the owner's slots array but indexed 0 to 4 below, so
                // slots must hold at least five entries.
                float[] startX = new float[screen.slots.length];
                FrameLayout[] frames = new FrameLayout[5];
                frames[0] = (FrameLayout) screen.findViewById(R.id.fc_frm_main_1);
                frames[1] = (FrameLayout) screen.findViewById(R.id.fc_frm_main_2);
                frames[2] = (FrameLayout) screen.findViewById(R.id.fc_frm_main_3);
                frames[3] = (FrameLayout) screen.findViewById(R.id.fc_frm_main_4);
                frames[4] = (FrameLayout) screen.findViewById(R.id.fc_frm_main_5);
                // Remember each frame's position and stack all frames on the middle one.
                for (index = 0; index < 5; ++index) {
                    frames[index].setScaleX(0.0F);
                    frames[index].setScaleY(0.0F);
                    // Each position is read before its frame moves, so startX keeps the laid-out
                    // X. Frame 2 is moved onto itself and stays where it is.
                    startX[index] = frames[index].getX();
                    frames[index].setX(frames[2].getX());
                }
                for (index = 0; index < 5; ++index) {
                    FrameLayout frameLayout = frames[index];
                    // Each frame grows from 0 to 1.1 and then settles at 1.0 over 300 ms. All five
                    // animations start together, and each AnimatorEndListener receives its index,
                    // the frames and their saved start positions.
                    ObjectAnimator scaleX = ObjectAnimator.ofFloat(frameLayout, View.SCALE_X, 0.0F, 1.1F, 1.0F);
                    ObjectAnimator scaleY = ObjectAnimator.ofFloat(frameLayout, View.SCALE_Y, 0.0F, 1.1F, 1.0F);
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(scaleX, scaleY);
                    animatorSet.setDuration(300L);
                    animatorSet.setInterpolator(new LinearInterpolator());
                    animatorSet.addListener(new AnimatorEndListener(screen, index, frames, startX));
                    animatorSet.start();
                }
                return;
            }
            case 1: {
                TextViewOutline[] outlines = owner.amountViews;
                int count = outlines.length;

                int slot;
                for (index = 0; index < count; ++index)
                    ViewUtils.applyOutline(17, 2, outlines[index]);

                outlines = owner.watchButtons;
                count = outlines.length;

                for (slot = 0; slot < count; ++slot) {
                    TextViewOutline button = outlines[slot];
                    button.setText(owner.activity.getResources().getString(R.string.watch));
                    ViewUtils.applyOutline(16, 2, button);
                }
                CoinStoreLauncher screen;
                // Only these six language codes swap the title image; any other code leaves the
                // title image unchanged.
                if (GamePreferences.getLanguage().equals("eg")) {
                    screen = owner;
                    ((ImageView) screen.findViewById(R.id.fc_iv_title)).setImageResource(R.drawable.fc_iv_title_eng);
                } else if (GamePreferences.getLanguage().equals("id")) {
                    screen = owner;
                    ((ImageView) screen.findViewById(R.id.fc_iv_title)).setImageResource(R.drawable.fc_iv_title_indo);
                } else if (GamePreferences.getLanguage().equals("ms")) {
                    screen = owner;
                    ((ImageView) screen.findViewById(R.id.fc_iv_title)).setImageResource(R.drawable.fc_iv_title_mal);
                } else if (GamePreferences.getLanguage().equals("th")) {
                    screen = owner;
                    ((ImageView) screen.findViewById(R.id.fc_iv_title)).setImageResource(R.drawable.fc_iv_title_thai);
                } else if (GamePreferences.getLanguage().equals("zh")) {
                    screen = owner;
                    ((ImageView) screen.findViewById(R.id.fc_iv_title)).setImageResource(R.drawable.fc_iv_title_ch_si);
                } else if (GamePreferences.getLanguage().equals("zh-TW")) {
                    screen = owner;
                    ((ImageView) screen.findViewById(R.id.fc_iv_title)).setImageResource(R.drawable.fc_iv_title_ch_td);
                }
                return;
            }
            case 2: {
                int[] bonuses = owner.bonuses;
                TextViewOutline[] views = owner.amountViews;
                int count = views.length;
                // slot advances together with index, so bonuses and amounts are read at the same
                // position as each label. Both arrays must be at least as long as amountViews.
                int slot = 0;

                for (index = 0; index < count; ++index) {
                    TextView view = views[index];
                    // A positive bonus is shown after the amount: an amount of 500 with a bonus of
                    // 100 shows the formatted 500 followed by " + 100". A bonus of zero or less
                    // shows the amount alone.
                    if (bonuses[slot] > 0)
                        view.setText(ViewUtils.formatAmount(owner.amounts[slot], true)
                                + " + " + bonuses[slot]);
                    else
                        view.setText(ViewUtils.formatAmount(owner.amounts[slot], true));
                    ++slot;
                }
                return;
            }
            default: {
                // The stored fc_toc time is cleared on every refresh and written again only when
                // the streak completes below.
                GamePreferences.editor.putString("fc_toc", "");
                GamePreferences.editor.apply();
                // Five finished cards complete the streak. The card count is reset to 0, and the
                // current time is saved in fc_toc as day, month and year with a 12-hour clock, in
                // English format.
                if (GamePreferences.getFcNumOfCards() == 5) {
                    GamePreferences.editor.putInt("fc_noc", 0);
                    GamePreferences.editor.apply();
                    Calendar calendar = Calendar.getInstance();
                    String timeText = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss", Locale.ENGLISH).format(calendar.getTime());
                    GamePreferences.editor.putString("fc_toc", timeText);
                    GamePreferences.editor.apply();
                    Activity activity = owner.activity;
                    ArrayList titles = new ArrayList();
                    ArrayList icons = new ArrayList();
                    ArrayList targets = new ArrayList();
                    Achievement achievement = Achievement.a_CompleteFreeCoinsStreak;
                    // advanceAchievement gets a step of 1 and the key. The title, icon and target
                    // are added only when it returns true, which keeps the three lists aligned by
                    // index.
                    if (GamePreferences.advanceAchievement(1, achievement.key)) {
                        titles.add(achievement.getTitle(activity));
                        icons.add(achievement.getIcon());
                        targets.add(achievement.getTarget());
                    }
                    Quest quest = Quest.q_CompleteFreeCoinStreak;
                    if (GamePreferences.advanceAchievement(1, quest.key)) {
                        titles.add(quest.getTitle(activity));
                        icons.add(quest.getIcon());
                        targets.add(quest.getTarget());
                    }
                    // The new ActivityHolder is not stored; it receives the owner's window and the
                    // three aligned lists, which may be empty.
                    new ActivityHolder(owner.activity, owner.getWindow(), titles, icons, targets);
                }
                // Read again after the possible reset above, so the slot states follow the count
                // as it is stored now.
                index = GamePreferences.getFcNumOfCards();
                // Every block view is reset first. Slots below the count show as done, the slot
                // equal to it is enabled and highlighted, and slots above it are locked. For
                // example, a count of 2 gives done, done, active, locked, locked.
                for (int slot = 0; slot < owner.watchButtons.length; ++slot) {
                    owner.blockViews[slot].reset();
                    if (slot == index) {
                        owner.watchButtons[slot].setEnabled(true);
                        owner.watchButtons[slot].setVisibility(View.VISIBLE);
                        owner.lockIcons[slot].setVisibility(View.GONE);
                        CoinStoreLauncher.highlightBlock(owner, owner.blockViews[slot], true);
                    } else {
                        TextViewOutline[] buttons = owner.watchButtons;
                        if (slot < index) {
                            buttons[slot].setEnabled(false);
                            owner.lockIcons[slot].setVisibility(View.VISIBLE);
                            owner.lockIcons[slot].setImageResource(R.drawable.fc_iv_block_done);
                        } else {
                            buttons[slot].setEnabled(false);
                            owner.lockIcons[slot].setVisibility(View.VISIBLE);
                            owner.lockIcons[slot].setImageResource(R.drawable.fc_iv_block_lock);
                        }
                    }

                }
            }
        }
    }
}
