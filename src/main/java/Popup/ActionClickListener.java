/*
 * Routes clicks from several screens to one handler per actionId, and each case casts target to
 * the screen or popup it serves. Most popup cases first drop a click that comes within 600 or 700
 * ms of the last one stored on the target, then play the button sound and act. Tab cases switch
 * the holder's current tab only when the tapped tab differs, so the stored index and the visible
 * tab stay in step. Popup cases dismiss their dialog, show a chip offer, start an image share, or
 * open a further popup whose close button is wired back here through action 4.
 */
package Popup;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import callbacks.DialogCallback;
import com.dorlario.chinesepoker.R;
import com.dorlario.chinesepoker.UserProfileActivity;

import app.callbacks.ProfileScreenUpdater;
import app.holder.DataHolder;
import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.view.WindowManager;
import androidx.core.app.ActivityCompat;
import app.holder.SoundPlayer;
import animation.cache.LottieCacheManager;
import app.scale.ViewUtils;
import com.dorlario.chinesepoker.MiniGameActivity;
import utility.GamePreferences;

/**
 * Click handler shared by many screens; actionId picks both the case that runs and the type that
 * target is cast to, so the two must match or the cast throws. Actions 0 to 4 (home popups), 10
 * (mini-game tabs) and 12 (profile tabs) are here; ActionClickListenerOther has the others.
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * The screen or dialog that the action reads and writes; its runtime type must be the one that
     * the matching case casts to.
     */
    public final Object target;
    /**
     * Selects the case in onClick; a value with no case makes every click do nothing.
     */
    public final int actionId;

    // Wraps the object the selected action works on
    public ActionClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    // Dialog variant; the callback is not used
    public ActionClickListener(Dialog dialog, DialogCallback callback, int actionId) {
        this.actionId = actionId;
        this.target = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Each actionId handles clicks for a different kind of target
        switch (actionId) {
            case 12: {
                UserProfileActivity holder = (UserProfileActivity) target;
                Activity activity = holder;

                // canClick is checked before the sound plays, so a blocked tap makes no sound.
                if (!holder.canClick()) return;
                DataHolder.getInstance(activity).playSound(DataHolder.soundButtonClick);

                // Views are matched by identity against findViewById lookups, so the tapped view
                // must be the very instance in this activity's layout.
                if (view == activity.findViewById(R.id.up_tv_avatar_tab)) {
                    // Tapping the tab that is already current does nothing; selectTab runs only on
                    // a real change.
                    if (holder.currentTab != holder.avatarTabIndex) {
                        holder.currentTab = holder.avatarTabIndex;
                        holder.selectTab(holder.avatarTabIndex);
                    }
                } else if (view == activity.findViewById(R.id.up_tv_frame_tab)) {
                    if (holder.currentTab != holder.frameTabIndex) {
                        holder.currentTab = holder.frameTabIndex;
                        holder.selectTab(holder.frameTabIndex);
                    }
                } else if (view == activity.findViewById(R.id.up_tv_profile_tab)) {
                    // The profile tab is fixed at index 0, while the other tabs use the holder's
                    // index fields.
                    if (holder.currentTab != 0) {
                        holder.currentTab = 0;
                        holder.selectTab(0);
                    }
                } else if (view == activity.findViewById(R.id.up_tv_collections_tab)) {
                    if (holder.currentTab != holder.collectionsTabIndex) {
                        holder.currentTab = holder.collectionsTabIndex;
                        holder.selectTab(holder.collectionsTabIndex);
                        // The collections list gets its adapter lazily, on first open, through the
                        // updater with mode 2.
                        if (holder.collectionRecycler.getAdapter() == null) {
                            holder.runOnUiThread(new ProfileScreenUpdater(holder, 2));
                        }
                        RecyclerView rv = holder.collectionRecycler;
                        // The adapter is checked again because it may still be null after the
                        // updater runs. With 3 or more items, the list scrolls back to the top and
                        // is rebound; smaller lists are left as they are.
                        if (rv != null && rv.getAdapter() != null) {
                            int count = holder.collectionRecycler.getAdapter().getItemCount();
                            if (count >= 3) {
                                holder.collectionRecycler.smoothScrollToPosition(0);
                                holder.collectionRecycler.getAdapter().notifyDataSetChanged();
                            }
                        }
                    }
                }
                break;
            }
            case 0: {
                CoinStoreLauncher holder = (CoinStoreLauncher) target;
                Activity activity = holder.activity;

                long now = SystemClock.elapsedRealtime();
                // Debounce: with lastClickTime 1000 and now 1500, the gap of 500 is under 700, so
                // the tap is dropped; at 1700 it passes. The stored time comes from a fresh clock
                // read.
                if (now - holder.lastClickTime < 700) {
                    return;
                }
                holder.lastClickTime = SystemClock.elapsedRealtime();

                SoundPlayer.getInstance(activity).playSound(SoundPlayer.soundButtonClick);

                // Ad-free users get only the sound and no offer dialog.
                if (!ViewUtils.isAdFree) {
                    // Both reward tables are indexed by the saved card-count setting, which must
                    // be a valid index into each array or this throws.
                    int amount = holder.coinAmounts[GamePreferences.getFcNumOfCards()];
                    int gemAmount = holder.gemAmounts[GamePreferences.getFcNumOfCards()];
                    String message;

                    // The gem clause is added only for a positive gem reward; otherwise the
                    // message names chips alone.
                    if (gemAmount > 0) {
                        message = activity.getResources().getString(R.string.hsWatchAdFreeChip)
                                + " " + ViewUtils.formatAmount(amount, true) + " " +
                                activity.getResources().getString(R.string.chips)
                                + " And " + ViewUtils.formatAmount(gemAmount, true) + " " +
                                activity.getResources().getString(R.string.gems) + ".";
                    } else {
                        message = activity.getResources().getString(R.string.hsWatchAdFreeChip)
                                + " " + ViewUtils.formatAmount(amount, true) + " " +
                                activity.getResources().getString(R.string.chips) + ".";
                    }

                    // LottieCacheManager with mode 1 is passed to the dialog as its follow-up for
                    // this holder.
                    ViewUtils.showMessageDialog(activity, message, activity.getResources().getString(R.string.hsTitleFreeChips), new LottieCacheManager(holder, 1));
                }
                break;
            }

            case 1: {
                FreeRewardPopup holder = (FreeRewardPopup) target;
                Activity activity = holder.activity;

                long now = SystemClock.elapsedRealtime();
                // Same debounce, with a 600 ms window kept in the popup's timestamp field.
                if (now - holder.timestamp < 600) {
                    return;
                }
                holder.timestamp = SystemClock.elapsedRealtime();

                SoundPlayer.getInstance(activity).playSound(SoundPlayer.soundButtonClick);
                // The shimmer is stopped before dismissal, even when the dismissal below is
                // skipped.
                holder.updateShimmer(false);

                // The dialog is dismissed only when the activity is alive and the dialog is shown,
                // so a window that is already gone is never touched.
                if (!activity.isFinishing() && holder.isShowing()) {
                    holder.dismiss();
                }
                break;
            }

            case 2: {
                InvitePopup holder = (InvitePopup) target;
                Activity activity = holder.activity;

                long now = SystemClock.elapsedRealtime();
                if (now - holder.lastTick < 700) {
                    return;
                }
                holder.lastTick = SystemClock.elapsedRealtime();

                SoundPlayer.getInstance(activity).playSound(SoundPlayer.soundButtonClick);

                // Below API 33 the share needs write storage permission. Without it, a request is
                // made and this tap ends, so the user must tap again after granting.
                if (Build.VERSION.SDK_INT < 33 &&
                        activity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                    String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                    ActivityCompat.requestPermissions(activity, perms, 1);
                    return;
                }

                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    // The intent is limited to one target package; if that app is absent,
                    // startActivityForResult throws ActivityNotFoundException and the share is
                    // skipped silently.
                    shareIntent.setPackage("com.whatsapp");
                    shareIntent.setType("image/*");

                    String text = activity.getString(R.string.Share_text) + "\n"
                            + activity.getString(R.string.shared_via);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, text);

                    try {
                        // The share image is saved to a Uri first; a null Uri or a
                        // NullPointerException leaves the intent with text only.
                        Uri uri = InvitePopup.saveBitmapToUri(
                                activity,
                                BitmapFactory.decodeResource(activity.getResources(), R.drawable.iv_share_img_ws)
                        );
                        if (uri != null) shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }

                    // Started for a result with request code 2222, so the outcome comes back
                    // through the activity's onActivityResult.
                    activity.startActivityForResult(shareIntent, 2222);
                } catch (ActivityNotFoundException ex) {
                    // WhatsApp is not installed; nothing to share with
                }

                break;
            }

            case 3: {
                LuxuryShopDialog holder = (LuxuryShopDialog) target;
                Activity activity = holder.activity;

                SoundPlayer.getInstance(activity).playSound(SoundPlayer.soundButtonClick);

                // The new popup's close button is wired to action 4, which debounces the tap and
                // then dismisses the popup.
                final PopupDialog popup = new PopupDialogOther(activity, 2);
                DialogCallback callback = new GameEventTask(0);
                popup.findViewById(R.id.gsn_iv_close)
                        .setOnClickListener(new ActionClickListener(popup, callback, 4));

                // Show the popup without taking focus, keeping the activity's system UI
                Activity a = popup.activity;
                if (!a.isFinishing() && !popup.isShowing()) {
                    popup.getWindow().setFlags(
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                    popup.show();

                    // Apply system UI visibility from activity to dialog window
                    int systemUiVisibility = a.getWindow().getDecorView().getSystemUiVisibility();
                    popup.getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);
                    // The flag is cleared only after the system UI flags are copied, so the dialog
                    // can again take focus and input.
                    popup.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                }
                break;
            }

            case 10: {
                MiniGameActivity holder = (MiniGameActivity) target;
                Activity activity = holder;

                SoundPlayer.getInstance(activity).playSound(SoundPlayer.soundButtonClick);
                // Unlike case 12, views here are matched by id; the high-low tab is index 0, and
                // the other two tabs use modeOne and modeTwo.
                if (view.getId() == R.id.mi_iv_high_low_tab) {
                    if (holder.selectedTab != 0) {
                        holder.selectedTab = 0;
                        holder.selectTab(0);
                    }
                } else if (view.getId() == R.id.mi_iv_scratch_tab) {
                    if (holder.selectedTab != holder.modeOne) {
                        holder.selectedTab =  holder.modeOne;
                        holder.selectTab(holder.modeOne);
                    }
                } else if (view.getId() == R.id.mi_iv_up_down_tab) {
                    if (holder.selectedTab != holder.modeTwo) {
                        holder.selectedTab = holder.modeTwo;
                        holder.selectTab(holder.modeTwo);
                    }
                }
                break;
            }
            case 4: {
                // Close path for popups wired in case 3: a 600 ms debounce, then dismissal if the
                // activity and dialog are still valid.
                PopupDialog holder = (PopupDialog) target;
                Activity activity = holder.activity;

                long now = SystemClock.elapsedRealtime();
                if (now - holder.lastClickTime < 600) {
                    return;
                }
                holder.lastClickTime = SystemClock.elapsedRealtime();

                SoundPlayer.getInstance(activity).playSound(SoundPlayer.soundButtonClick);

                if (!activity.isFinishing() && holder.isShowing()) {
                    holder.dismiss();
                }
                break;
            }
        }
    }
}
