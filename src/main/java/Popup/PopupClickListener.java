/*
 * Handles every click for several screens through one listener: the action code picks a branch,
 * target is cast to the adapter, activity or dialog that branch expects, and position is the
 * clicked index. Most branches share the static ViewUtils.lastClickTime as a 700 ms debounce, play
 * a click sound, then open a screen or dialog, launch a purchase, or update GamePreferences. The
 * avatar branch and the frame branch share one buy-or-equip flow. An owned item is equipped, an
 * affordable one is paid for in chips and marked owned, one covered by chips plus gems at 20000
 * chips per gem opens a converter dialog, and any other opens the store. Each cast is unchecked,
 * so a target of the wrong type for its action throws ClassCastException.
 */
package Popup;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.SystemClock;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import com.dorlario.chinesepoker.MiniGameActivity;
import com.dorlario.chinesepoker.R;
import com.dorlario.chinesepoker.ScratchScreenActivity;
import com.dorlario.chinesepoker.SpinnerActivity;
import com.dorlario.chinesepoker.SuperMarketActivity;
import com.dorlario.chinesepoker.UserProfileActivity;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import app.scale.ViewUtils;
import app.holder.DataHolder;
import app.callbacks.ProfileItemAdapter;
import app.callbacks.UserProfileAvatarAdapter;
import app.callbacks.MarketOrProfileTask;
import app.callbacks.ProfileActionTask;
import app.callbacks.ProfileParams;
import app.callbacks.DataRecord;

import utility.GamePreferences;
import utility.MyImageView;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.util.JsonReader;
import android.view.animation.LinearInterpolator;
import com.dorlario.chinesepoker.HomeScreenActivity;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import storage.SaveFileHelper;
import app.callbacks.HomePagerAdapter;
import app.callbacks.HomeMenuTask;
import app.callbacks.RoomsAdapter;
import app.callbacks.UiActionTask;

public final class PopupClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick; codes 0 to 6 have their own branch and any other code
     * runs the frame-item default.
     */
    public final int action;
    /**
     * Its runtime type must match what the chosen action casts it to.
     */
    public final Object target;
    public final int position;

    /**
     * Arguments come in the order position, action, target, which differs from the field order.
     */
    public PopupClickListener(int position, int action, Object target) {
        this.action = action;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(android.view.View v) {
        switch (action) {
            case 3 -> {
                // Ignores clicks within 700 ms of the last one, inclusive: last click at 10,000 ms
                // and now 10,700 ms is dropped, while 10,701 ms passes.
                if (SystemClock.elapsedRealtime() - ViewUtils.lastClickTime <= 700L) return;

                ViewUtils.lastClickTime = SystemClock.elapsedRealtime();

                // Needs a ProfileItemAdapter whose activity is a MiniGameActivity.
                DataHolder.getInstance((MiniGameActivity) (((ProfileItemAdapter) target).activity))
                        .playSound(DataHolder.soundButtonClick);
                Intent i = new Intent((MiniGameActivity) (((ProfileItemAdapter) target).activity), ScratchScreenActivity.class);
                // The clicked index travels to ScratchScreenActivity under the extra "pos"; the
                // fade-in runs with no exit animation.
                i.putExtra("pos", position);
                (((ProfileItemAdapter) target).activity).startActivity(i);
                (((ProfileItemAdapter) target).activity).overridePendingTransition(R.anim.fadein, 0);
            }

            case 4 -> {
                // Here the target is the activity itself, not an adapter.
                SpinnerActivity s = (SpinnerActivity) target;
                // Unlike action 3, a gap of exactly 700 ms is accepted here.
                if (SystemClock.elapsedRealtime() - ViewUtils.lastClickTime >= 700L) {
                    ViewUtils.lastClickTime = SystemClock.elapsedRealtime();
                    DataHolder.getInstance(s).playSound(DataHolder.soundButtonClick);

                    // The click sound has already played when the offline toast appears and the
                    // branch stops.
                    if (!GamePreferences.isNetworkAvailable(s)) {
                        Toast.makeText(s, s.getResources().getString(R.string.__CrosscheckConnectivity), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // A pending item with no productDetails cannot be purchased, so the click ends
                    // in an error toast instead.
                    if (s.pendingItems != null && s.pendingItems.get(position).productDetails != null) {
                        s.spinnerHelper.launchPurchase(s.pendingItems.get(position));
                    } else {
                        Toast.makeText(s, s.getString(R.string.__SomethingWrong), Toast.LENGTH_SHORT).show();
                    }
                }
            }

            case 5 -> {
                SuperMarketActivity s = (SuperMarketActivity) target;
                // Clicks are dropped while the activity's isShowing flag is set, before the
                // debounce clock is touched.
                if (s.isShowing) return;
                if (SystemClock.elapsedRealtime() - ViewUtils.lastClickTime < 700L)
                    return;
                ViewUtils.lastClickTime = SystemClock.elapsedRealtime();

                DataHolder.getInstance(s).playSound(DataHolder.soundButtonClick);

                if (!GamePreferences.isNetworkAvailable(s)) {
                    Toast.makeText(s, s.getResources().getString(R.string.__CrosscheckConnectivity), Toast.LENGTH_SHORT).show();
                    return;
                }

                // Any tab index other than 1 or 2 falls back to the coin packs for this null
                // check.
                Object list = (s.selectedTab == 0 ? s.coinPacks
                        : s.selectedTab == 1 ? s.diamondPacks
                        : s.selectedTab == 2 ? s.coinDiamondPacks
                        : s.coinPacks);

                // The pack itself is fetched through getPackForTab for the current tab and
                // position, so both the list and its productDetails must be present.
                if (list == null || SuperMarketActivity.getPackForTab(s, position).productDetails == null) {
                    Toast.makeText(s, s.getString(R.string.__SomethingWrong), Toast.LENGTH_SHORT).show();
                    return;
                }

                // Each tab has its own purchase helper; a tab outside 0 to 2 passes the check
                // above but launches nothing.
                if (s.selectedTab == 0)
                    s.coinPurchase.launchPurchase(SuperMarketActivity.getPackForTab(s, position));

                else if (s.selectedTab == 1)
                    s.diamondPurchase.launchPurchase(SuperMarketActivity.getPackForTab(s, position));

                else if (s.selectedTab == 2)
                    s.megaPurchase.launchPurchase(SuperMarketActivity.getPackForTab(s, position));

            }

            case 6 -> {
                UserProfileAvatarAdapter avatarAdapter = (UserProfileAvatarAdapter) target;
                UserProfileActivity profileActivity = avatarAdapter.activity;
                if (SystemClock.elapsedRealtime() - ViewUtils.lastClickTime <= 700L) return;

                ViewUtils.lastClickTime = SystemClock.elapsedRealtime();

                // Position 0 is the custom photo tile: a progress overlay is shown, then the
                // system picker opens limited to images.
                if (position == 0) {
                    DataHolder.getInstance(profileActivity)
                            .playSound(DataHolder.soundButtonClick);
                    profileActivity.findViewById(R.id.up_frm_progress).setVisibility(View.VISIBLE);

                    ActivityResultLauncher<PickVisualMediaRequest> h = profileActivity.photoLauncher;

                    PickVisualMediaRequest r = new PickVisualMediaRequest.Builder()
                            .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build();

                    h.launch(r);
                } else {
                    // The avatar's profileName doubles as the preference key of its owned flag.
                    String key = avatarAdapter.getItem(position).profileName;
                    if (GamePreferences.prefs.getBoolean(key,
                            false)) {
                        DataHolder.getInstance(profileActivity)
                                .playSound(DataHolder.soundButtonClick);

                        ProfileParams i = avatarAdapter.getItem(position);
                        UserProfileActivity b = i.profileActivity;
                        // Looks up a drawable resource whose name equals profileName in the
                        // profile activity's package.
                        int resId = b
                                .getResources()
                                .getIdentifier(
                                        i.profileName,
                                        "drawable",
                                        b.getPackageName());

                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        Bitmap bitmap = BitmapFactory.decodeResource(
                                profileActivity.getResources(), resId);
                        // The bitmap is stored as JPEG at quality 100, Base64-encoded with default
                        // flags, and saved as the current avatar string.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                        byte[] b2 = baos.toByteArray();
                        String url = Base64.encodeToString(b2, 0);
                        GamePreferences.setAvatar(url, true);
                        String intent = avatarAdapter.getItem(position).profileName;

                        // current_avatar keeps the avatar's name alongside the encoded image.
                        GamePreferences.editor.putString(
                                "current_avatar", intent);
                        GamePreferences.editor.apply();
                        ((MyImageView) profileActivity.findViewById(R.id.up_iv_side_user_image))
                                .loadImage(profileActivity,
                                        GamePreferences.getAvatar());
                        // The UI refresh and adapter notify redraw the side image and the owned or
                        // selected markers.
                        profileActivity.refreshUi();
                        avatarAdapter.notifyDataSetChanged();
                    } else if (GamePreferences.getChips() >= avatarAdapter
                            .getItem(position).profileValue) {
                        // Owned avatars were handled by the first branch, so this test normally
                        // picks the purchase sound.
                        String key2 = avatarAdapter.getItem(position).profileName;
                        if (GamePreferences.prefs.getBoolean(key2,
                                false)) {
                            DataHolder.getInstance(profileActivity)
                                    .playSound(DataHolder.soundButtonClick);
                        } else {
                            DataHolder.getInstance(profileActivity)
                                    .playSound(DataHolder.soundPurchaseItem);
                        }

                        ProfileParams i = avatarAdapter.getItem(position);
                        String profileName = i.profileName;
                        // Only a first purchase pays. With 50,000 chips and a 30,000 price,
                        // saveChips stores 20,000, then the owned flag and current_avatar are
                        // written.
                        if (!GamePreferences.prefs
                                .getBoolean(profileName, false)) {
                            GamePreferences.saveChips((GamePreferences
                                    .getChips() - i.profileValue));
                            GamePreferences.editor.putBoolean(
                                    profileName, true);
                            GamePreferences.editor.apply();
                            GamePreferences.editor.putString(
                                    "current_avatar", profileName);
                            GamePreferences.editor.apply();
                        }
                        // Re-encodes the avatar image exactly as the owned branch does.
                        ProfileParams intent2 = avatarAdapter.getItem(position);

                        UserProfileActivity b = intent2.profileActivity;
                        int resId = b
                                .getResources()
                                .getIdentifier(
                                        intent2.profileName,
                                        "drawable",
                                        b.getPackageName());

                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        Bitmap bitmap = BitmapFactory.decodeResource(
                                profileActivity.getResources(), resId);
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                        byte[] b2 = baos.toByteArray();
                        String url = Base64.encodeToString(b2, 0);
                        GamePreferences.setAvatar(url, true);
                        ((MyImageView) profileActivity.findViewById(R.id.up_iv_side_user_image))
                                .loadImage(profileActivity,
                                        GamePreferences.getAvatar());
                        profileActivity.refreshUi();
                        avatarAdapter.notifyDataSetChanged();
                    } else {
                        DataHolder.getInstance(profileActivity)
                                .playSound(DataHolder.soundButtonClick);

                        // Gems count as 20000 chips each. With 10,000 chips, 2 gems and a 50,000
                        // price, 10,000 + 40,000 = 50,000 qualifies for conversion.
                        long floatValue = GamePreferences.getChips()
                                + GamePreferences.getGems() * 20000L;
                        if (floatValue >= avatarAdapter.getItem(position).profileValue) {
                            CoinConverterDialog dialog = new CoinConverterDialog(profileActivity);

                            // The converter gets a MarketOrProfileTask with code 1 for converting
                            // and one with code 0 for closing.
                            dialog.setConvertListener(new MarketOrProfileTask(this, 1));

                            // Gems needed are rounded up. A 45,000 price against 10,000 chips
                            // gives 35,000 / 20000 = 1.75, which becomes 2.
                            int value = (int) Math.ceil((avatarAdapter.getItem(position).profileValue - GamePreferences
                                    .getChips()) / 20000f);
                            dialog.setCoinCount(value);
                            GameEventTask l2 = new GameEventTask(20);
                            // setOnDismissListener: Register a callback to be invoked when this dialog is dismissed.
                            dialog.setOnDismissListener(new DismissListener(l2, 0));

                            dialog.setCloseListener(new MarketOrProfileTask(this, 0));

                            // Returning here keeps the store from opening while the converter is
                            // in use.
                            return;
                        }

                        // Chips plus gems still fall short, so the store opens with IsCoinStore
                        // set to 0.
                        Intent in = new Intent(profileActivity, SuperMarketActivity.class);
                        in.putExtra("IsCoinStore", 0);
                        profileActivity.startActivity(in);
                        profileActivity.overridePendingTransition(R.anim.fadein, 0);
                    }
                }
            }

            case 0 -> {
                LuxuryShopDialog h = (LuxuryShopDialog) target;
                // No debounce here: a click is ignored while an animation is pending or when it
                // targets the category already selected.
                if (h.pendingFlag || h.selectedIndex == position) return;

                DataHolder.getInstance(h.activity)
                        .playSound(DataHolder.soundButtonClick);

            {
                // i is the category being left; its slots are the ones animated out.
                final int i = h.selectedIndex;

                // One shared PokerAction is handed to every slot's animation listener.
                PokerAction pokerAction = new PokerAction(this, 2);

                // block touches while the slots animate
                ViewUtils.setTouchEnabled(h.findViewById(R.id.gs_frm_main), false);

                // Raising pendingFlag makes the guard above reject further clicks.
                h.pendingFlag = true;

                h.categoryFrames[i].setVisibility(View.VISIBLE);

                // fade out and slide down the current slots, one after another
                int delay = 0;
                // Runs from the last slot to the first, adding 50 ms of delay each time. With 4
                // slots, slot 3 starts at 0 ms and slot 0 at 150 ms.
                for (int j = h.emptySlotFrames[i].length - 1; j >= 0; j--) {
                    // Alpha fades 1 to 0.5 to 0 while the slot moves down by 180 scaled units.
                    ObjectAnimator moveUp = ObjectAnimator.ofFloat(h.emptySlotFrames[i][j], View.ALPHA, 1f, 0.5f, 0f);
                    ObjectAnimator moveDown = ObjectAnimator.ofFloat(h.emptySlotFrames[i][j], View.TRANSLATION_Y, 0f, ViewUtils.getScaledSize(180));

                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(moveUp, moveDown);
                    animatorSet.setStartDelay(delay * 50);
                    // Each slot animates for 300 ms, so in the 4-slot example the last one ends at
                    // 450 ms.
                    animatorSet.setDuration(300L);
                    animatorSet.setInterpolator(new LinearInterpolator());

                    delay++;
                    // The listener receives the slot index j and the category i so it can act when
                    // that slot's animation ends.
                    animatorSet.addListener(new PokerAnimListener(h, j, i, pokerAction, 0));
                    animatorSet.start();
                }
            }
            }

            case 1 -> {
                HomeScreenActivity p = ((HomePagerAdapter) target).activity;
                // This branch does nothing while any home popup is open.
                if (p.isAnyPopupShowing()) return;

                if (SystemClock.elapsedRealtime() - ViewUtils.lastClickTime < 700L)
                    return;
                ViewUtils.lastClickTime = SystemClock.elapsedRealtime();

                DataHolder.getInstance(p).playSound(DataHolder.soundButtonClick);

                // Page 0 opens the mini game screen, page 1 the luxury shop dialog, and any other
                // page the coin store launcher.
                if (position == 0)
                    p.openScreen(MiniGameActivity.class);
                else if (position == 1) {
                    LuxuryShopDialog s = new LuxuryShopDialog(p);
                    s.bindCloseButton(new HomeMenuTask(this, 0));
                    // Each dialog is kept on the activity, and its close button is wired back
                    // through a HomeMenuTask.
                    p.promoDialog = s;
                } else {
                    CoinStoreLauncher s = new CoinStoreLauncher(p);
                    s.bindCloseButton(new HomeMenuTask(this, 1));
                    p.extraDialog = s;
                }
            }

            case 2 -> {
                HomeScreenActivity p = ((RoomsAdapter) target).activity;
                // No debounce here; an open popup alone blocks the click.
                if (p.isAnyPopupShowing()) return;
                DataHolder.getInstance(p).playSound(DataHolder.soundButtonClick);

                // When a saved game exists, a resume prompt is shown; otherwise the room goes
                // straight to the chip-deduct dialog with a zero amount.
                if (GamePreferences.prefs.getBoolean("I_GameSaved", false)) {
                    // Prevents stacking a second prompt while the current exitDialog is still
                    // showing.
                    if (p.exitDialog == null || !p.exitDialog.isShowing()) {
                        // bet of the saved game, read from the save file
                        long level = 0;
                        File f = SaveFileHelper.getSaveFile(p);
                        // Streams the save file's top-level object, keeping only BetValue times
                        // 10, so BetValue 500 gives 5000. If BetValue repeats, the last one wins.
                        try (FileReader fr = new FileReader(f); BufferedReader br = new BufferedReader(fr); JsonReader reader = new JsonReader(br)) {
                            reader.beginObject(); // Start processing the JSON object
                            while (reader.hasNext()) { // Loop
                                if (reader.nextName().equals("BetValue")) {
                                    level = reader.nextLong() * 10L;
                                } else {
                                    reader.skipValue(); // Skip values of other keys
                                }
                            }
                            reader.endObject();
                        } catch (IOException e) {
                            // A read or parse IOException only logs, and level stays 0.
                            e.printStackTrace();
                        }
                        PopupDialog dialog = new PopupDialog(p, 1);
                        dialog.setDescription(p
                                .getResources().getString(R.string._txtAlert));
                        dialog.setTitleText(p
                                .getResources().getString(R.string.txtresume1));

                        // A nonzero amount shows the note row and hands the amount and the
                        // space-prefixed note text to a runnable on the UI thread; a zero amount
                        // hides the row.
                        if (level != 0) {
                            Activity activity = dialog.activity;
                            String string = activity.getResources().getString(R.string._textChipDeductNote);
                            string = " " + string;
                            dialog.findViewById(R.id.al_lin_note).setVisibility(View.VISIBLE);
                            activity.runOnUiThread(new PopupActionRunnable(dialog, level, string, 0));
                        } else
                            dialog.findViewById(R.id.al_lin_note).setVisibility(View.GONE);
                        // The left button resumes through PopupActionTask code 9.
                        dialog.setLeftButton(p.getResources().getString(R.string.resume), R.drawable.click_iv_btn_green, new PopupActionTask(this, 9));


                        // The right button starts a new game, and its task carries the amount read
                        // above.
                        dialog.setRightButton(p.getResources().getString(R.string._txtNewGame), new UiActionTask(this, level, 0));

                        GameEventTask l2 = new GameEventTask(13);
                        dialog.findViewById(R.id.al_iv_close).setVisibility(View.VISIBLE);
                        // The close icon is made visible and routed through a DialogClickListener
                        // wrapping GameEventTask 13.
                        dialog.findViewById(R.id.al_iv_close).setOnClickListener(new DialogClickListener(dialog, l2, 1));

                        // It is stored before showWindow so the isShowing check above sees it on
                        // the next click.
                        p.exitDialog = dialog;
                        p.exitDialog.showWindow();
                    }
                } else {
                    p.showChipDeductDialog(position, 0L);
                }
            }

            default -> {
                // Frame items use a ProfileItemAdapter whose activity must be a
                // UserProfileActivity.
                ProfileItemAdapter profileItemAdapter = (ProfileItemAdapter) target;
                ArrayList<DataRecord> items = profileItemAdapter.items;
                UserProfileActivity profileActivity = (UserProfileActivity) (profileItemAdapter.activity);

                if (SystemClock.elapsedRealtime() - ViewUtils.lastClickTime <= 700L) return;

                ViewUtils.lastClickTime = SystemClock.elapsedRealtime();

                // The record's label is the preference key of the frame's owned flag.
                String k = items.get(position).label;

                // Owned frame: show frameResIds[position] and write the position to both "frme"
                // and "current_frame".
                if (GamePreferences.prefs.getBoolean(k,
                        false)) {
                    DataHolder.getInstance(profileActivity)
                            .playSound(DataHolder.soundButtonClick);
                    ((ImageView) profileActivity.findViewById(R.id.up_iv_side_user_frame))
                            .setImageResource(profileActivity.frameResIds[position]);
                    GamePreferences.editor.putInt(
                            "frme", position);
                    GamePreferences.editor.apply();
                    GamePreferences.editor.putInt(
                            "current_frame", position);
                    GamePreferences.editor.apply();

                    profileActivity.refreshUi();
                    profileItemAdapter.notifyDataSetChanged();
                } else if (GamePreferences.getChips() >= items.get(position).timestamp) {
                    // enough chips to buy the frame
                    if (GamePreferences.prefs.getBoolean(items.get(position).label,
                            false)) {
                        // The record's timestamp field serves as the frame's price in chips.
                        DataHolder.getInstance(profileActivity)
                                .playSound(DataHolder.soundButtonClick);
                    } else {
                        DataHolder.getInstance(profileActivity)
                                .playSound(DataHolder.soundPurchaseItem);
                    }
                    ((ImageView) profileActivity.findViewById(R.id.up_iv_side_user_frame))
                            .setImageResource(profileActivity.frameResIds[position]);

                    // A first purchase deducts the price, marks the frame owned, and sets
                    // current_frame from the record's count rather than its position.
                    DataRecord i = items.get(position);
                    if (!GamePreferences.prefs
                            .getBoolean(i.label, false)) {
                        GamePreferences.saveChips((GamePreferences
                                .getChips() - i.timestamp));
                        GamePreferences.editor.putBoolean(i.label, true);
                        GamePreferences.editor.apply();
                        GamePreferences.editor.putInt(
                                "current_frame", i.count);
                        GamePreferences.editor.apply();
                    }
                    // "frme" is set to the clicked position whether or not this click paid for the
                    // frame.
                    GamePreferences.editor.putInt(
                            "frme", position);
                    GamePreferences.editor.apply();
                    profileActivity.refreshUi();
                    profileItemAdapter.notifyDataSetChanged();
                } else {
                    DataHolder.getInstance(profileActivity).playSound(DataHolder.soundButtonClick);

                    // Same conversion rule as avatars: chips plus gems times 20000 must reach the
                    // price.
                    long floatValue = GamePreferences.getChips()
                            + GamePreferences.getGems() * 20000L;
                    if (floatValue >= items.get(position).timestamp) {
                        CoinConverterDialog dialog = new CoinConverterDialog(profileActivity);
                        dialog.setConvertListener(new ProfileActionTask(this, 1));

                        // With a 70,000 price and 30,000 chips, (40,000) / 20000 gives exactly 2
                        // gems.
                        int value = (int) Math.ceil((items.get(position).timestamp - GamePreferences
                                .getChips()) / 20000f);
                        dialog.setCoinCount(value);
                        // The dismiss hook wraps GameEventTask 21, and the convert and close
                        // actions use ProfileActionTask codes 1 and 0.
                        GameEventTask l2 = new GameEventTask(21);
                        dialog.setOnDismissListener(new DismissListener(l2, 0));
                        dialog.setCloseListener(new ProfileActionTask(this, 0));
                    } else {
                        // Neither chips nor gems cover the price, so the store opens with
                        // IsCoinStore set to 0.
                        Intent in = new Intent(profileActivity, SuperMarketActivity.class);
                        in.putExtra("IsCoinStore", 0);
                        profileActivity.startActivity(in);
                        profileActivity.overridePendingTransition(R.anim.fadein, 0);

                    }
                }
            }
        }
    }
}
