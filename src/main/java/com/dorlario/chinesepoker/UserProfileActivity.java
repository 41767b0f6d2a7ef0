/*
 * Drives the player profile screen, which has four tabs: profile statistics, avatar choice,
 * collections and frame choice. onCreate sizes every view through ViewUtils.scale and builds the
 * avatar and frame lists from drawables it finds by name. It then wires the click handlers and
 * draws the current avatar and frame. Name edits, avatar crops and tab or gender switches are
 * stored in GamePreferences and pushed back to the screen through refreshUi or updateViews. When
 * the "UserProfileData" extra holds another player's data, showProfileData runs after each refresh
 * so that player's numbers replace the ones drawn from this player's preferences. The static
 * instance field is set while the screen is live and cleared when it closes through the close or
 * buy-now buttons.
 */
package com.dorlario.chinesepoker;

import Popup.ActionClickListener;
import Popup.ActionRouter;
import Popup.GridSpacingDecoration;
import Popup.HideSystemUiListener;

import animation.cache.ActivityResultHandler;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.DataRecord;
import app.callbacks.ProfileItemAdapter;
import app.callbacks.ProfileParams;
import app.callbacks.ProfileScreenUpdater;
import app.callbacks.UserProfileAvatarAdapter;

import app.holder.DataHolder;

import app.scale.ViewUtils;

import com.soundcloud.android.crop.CropImageActivity;


import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;



import utility.GamePreferences;
import utility.MyImageView;

/**
 * Handles its own buttons through onClick. The four tab labels use the separate tabClickListener
 * instead.
 */
public class UserProfileActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Set in onCreate and again in each onResume. Cleared only by the close and buy-now paths in
     * onClick, just before finish().
     */
    public static UserProfileActivity instance;
    public RecyclerView avatarRecycler;
    /**
     * Indexed directly by GamePreferences.getFrame(), so the stored frame value must stay within
     * 0..19. This matches the zero-based count given to each frame item in onCreate: item
     * a_frame_1 gets count 0, which selects frameResIds[0].
     */
    public final int[] frameResIds = {R.drawable.a_frame_1, R.drawable.a_frame_2, R.drawable.a_frame_3, R.drawable.a_frame_4, R.drawable.a_frame_5, R.drawable.a_frame_6, R.drawable.a_frame_7, R.drawable.a_frame_8, R.drawable.a_frame_9, R.drawable.a_frame_10, R.drawable.a_frame_11, R.drawable.a_frame_12, R.drawable.a_frame_13, R.drawable.a_frame_14, R.drawable.a_frame_15, R.drawable.a_frame_16, R.drawable.a_frame_17, R.drawable.a_frame_18, R.drawable.a_frame_19, R.drawable.a_frame_20};
    public final int[] luxuryFrameResIds = {R.drawable.up_iv_luxury_item_1, R.drawable.up_iv_luxury_item_2, R.drawable.up_iv_luxury_item_3, R.drawable.up_iv_luxury_item_4, R.drawable.up_iv_luxury_item_5};
    public RecyclerView collectionRecycler;
    /**
     * Read from the "isFromPlaying" extra. When it is true, the name edit button is hidden.
     */
    public boolean isFromPlaying;
    /**
     * Attached in onCreate to all four tab labels. The second constructor argument is passed
     * through as given.
     */
    public final ActionClickListener tabClickListener;
    /**
     * These tab positions match the order of the arrays in selectTab: 0 profile, 1 avatar, 2
     * collections, 3 frame. selectTab compares against avatarTabIndex and frameTabIndex to decide
     * whether the shared avatar/frame container is shown.
     */
    public final int avatarTabIndex;
    public final int collectionsTabIndex;
    public final int frameTabIndex;
    /**
     * Starts at 0 and is replaced in onCreate by the "tabType" extra, which picks the first
     * visible tab.
     */
    public int currentTab;
    public RecyclerView frameRecycler;
    /**
     * Position 0 holds the gallery entry, with cost -1. After it come "a_man_N" entries, where N
     * equals the entry's own position. femaleAvatarItems uses the same layout with "a_female_N".
     * Both lists go to UserProfileAvatarAdapter.
     */
    public final ArrayList maleAvatarItems;
    public final ArrayList femaleAvatarItems;
    /**
     * Filled in onCreate with one DataRecord per "a_frame_N" drawable, in order, and shown by the
     * frame tab's ProfileItemAdapter.
     */
    public final ArrayList frameItems2;
    /**
     * Registered while the object is being built. Activity result launchers must be registered
     * before the activity reaches the started state, so this cannot wait until onCreate.
     */
    public final ActivityResultLauncher<PickVisualMediaRequest> photoLauncher;
    /**
     * Another player's statistics ("upro" of the "UserProfileData" extra), shown instead of this
     * player's; null for the own profile.
     */
    public JSONObject profileData;
    /**
     * Time, on the elapsedRealtime clock, of the last tap that canClick accepted. It starts at 0,
     * so the first check passes as soon as 700 ms of uptime have passed.
     */
    public long lastTabClickTime;

    /**
     * Fills the final fields and registers the photo picker launcher. This constructor runs before
     * onCreate, so it must not touch any views.
     */
    public UserProfileActivity() {
        this.tabClickListener = new ActionClickListener(this, 12);
        this.avatarTabIndex = 1;
        this.collectionsTabIndex = 2;
        this.frameTabIndex = 3;
        this.currentTab = 0;
        this.maleAvatarItems = new ArrayList();
        this.femaleAvatarItems = new ArrayList();
        this.frameItems2 = new ArrayList();
        // Picked media is delivered to an ActivityResultHandler built with this activity and the
        // value 13.
        this.photoLauncher = this.registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), new ActivityResultHandler(this, 13));
    }

    /**
     * Has no body, so a view whose click is routed here does nothing when tapped.
     */
    public void donothing(View view) {
    }

    // The tabs' own 700 ms tap gate.
    public final boolean canClick() {
        // A rejected tap does not move lastTabClickTime, so the 700 ms window is always measured
        // from the last accepted tap. Example: a tap accepted at 1000 ms blocks taps at 1300 and
        // 1699 ms; a tap at 1700 ms is accepted and restarts the window.
        if (SystemClock.elapsedRealtime() - this.lastTabClickTime < 700L) {
            return false;
        }
        this.lastTabClickTime = SystemClock.elapsedRealtime();
        return true;
    }

    // Writes the other player's level, chips and statistics over the own ones.
    public final void showProfileData() {
        // With no other player's data, the values already on screen (filled from this player's
        // preferences) are left as they are.
        if (this.profileData == null) {
            return;
        }
        // Fields missing from the JSON read as 0 through optLong or optInt. The success rate is
        // won*100/played, truncated to an int, and is 0% when played is 0. Example: 8 played and 3
        // won gives 300/8 = 37.5, shown as "37%".
        long played = this.profileData.optLong("GPlayed");
        long won = this.profileData.optLong("GWon");
        ((TextView) this.findViewById(R.id.up_tv_level)).setText(String.valueOf(this.profileData.optInt("uLvl")));
        ((TextView) this.findViewById(R.id.up_tv_user_coin_value)).setText(ViewUtils.formatAmount(this.profileData.optLong("chips"), true));
        ((TextView) this.findViewById(R.id.up_tv_game_played_value)).setText(ViewUtils.formatAmount(played, false));
        ((TextView) this.findViewById(R.id.up_tv_game_won_value)).setText(ViewUtils.formatAmount(won, false));
        ((TextView) this.findViewById(R.id.up_tv_success_rate_value)).setText((played != 0 ? (int) (won * 100.0F / played) : 0) + "%");
        ((TextView) this.findViewById(R.id.up_tv_highest_coin_level_value)).setText(ViewUtils.formatAmount(this.profileData.optLong("HChips"), false));
    }

    // Restarts from the splash screen when the stored process id belongs to another process.
    public final boolean redirectToSplashIfNeeded() {
        // A stored id of 0 never triggers a restart. Any other value that differs from the current
        // process id closes the whole task and relaunches the app.
        if (GamePreferences.getPlayerId() != 0 && GamePreferences.getPlayerId() != android.os.Process.myPid()) {
            boolean debug = ViewUtils.debug;
            // finishAffinity closes this activity and every activity below it in the same task.
            // The relaunch then starts from the package's launch entry, not from this screen.
            this.finishAffinity();
            this.startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
            // Returning true tells onCreate and onResume to stop their own work at once, because
            // this activity is already finishing.
            return true;
        }
        return false;
    }

    public final void refreshUi() {
        Message message;
        // Both handlers are static and can be null when their screens are not alive. The message
        // with what = 2 is sent only to those that exist.
        if (HomeScreenActivity.localBroadcastManager != null) {
            message = new Message();
            message.what = 2;
            HomeScreenActivity.localBroadcastManager.sendMessage(message);
        }
        if (Playing.handler != null) {
            message = new Message();
            message.what = 2;
            Playing.handler.sendMessage(message);
        }
        ((MyImageView) this.findViewById(R.id.up_iv_user_image)).setUserProfile(this);
        ((ImageView) this.findViewById(R.id.up_iv_frame)).setImageResource(this.frameResIds[GamePreferences.getFrame()]);
        this.updateViews();
        // The recyclers are only assigned late in onCreate, so this null check keeps refreshUi
        // usable before they exist. notifyDataSetChanged then redraws every cell, because the
        // selected avatar or frame may have moved to any position.
        RecyclerView rv = this.avatarRecycler;
        if ((rv != null) && (rv.getAdapter() != null)) {
            this.avatarRecycler.getAdapter().notifyDataSetChanged();
        }
        rv = this.frameRecycler;
        if ((rv != null) && (rv.getAdapter() != null)) {
            this.frameRecycler.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Prepares a crop of the picked image. The result is handled by handleCropResult through
     * onActivityResult.
     */
    public final void startCrop(Uri uri) {
        boolean debug;
        debug = ViewUtils.debug;
        ArrayList arraylist = GamePreferences.getCameraGalleryAvatars();
        // The output file name uses the current number of stored camera and gallery avatars, so
        // each crop gets a new file. Example: with two stored paths, the crop is written to
        // "cropped2" in the cache directory. After handleCropResult appends that path, the count
        // becomes three.
        Uri uri2 = Uri.fromFile(new File(this.getCacheDir(), "cropped" + arraylist.size()));
        Intent intent = new Intent();
        intent.setData(uri);
        intent.putExtra("output", uri2);
        // Equal aspect values ask the cropper for a square selection, which matches the square
        // avatar views this screen draws into.
        intent.putExtra("aspect_x", 1);
        intent.putExtra("aspect_y", 1);
        intent.setClass(this, CropImageActivity.class);
        // onActivityResult sends request code 6709 to handleCropResult, so this code and that
        // check must stay the same.
        startActivityForResult(intent, 6709);
    }

    /**
     * n must be 0..3 in the order profile, avatar, collections, frame. If n is outside that range,
     * every tab is drawn deselected and the shared avatar/frame container keeps whatever
     * visibility it had.
     */
    public final void selectTab(final int n) {
        final ImageView[] array = new ImageView[4];
        array[0] = (ImageView) this.findViewById(R.id.up_iv_profile_tab);
        array[1] = (ImageView) this.findViewById(R.id.up_iv_avatar_tab);
        array[2] = (ImageView) this.findViewById(R.id.up_iv_collections_tab);
        array[3] = (ImageView) this.findViewById(R.id.up_iv_frame_tab);
        final TextView[] array2 = new TextView[4];
        array2[0] = (TextView) this.findViewById(R.id.up_tv_profile_tab);
        array2[1] = (TextView) this.findViewById(R.id.up_tv_avatar_tab);
        array2[2] = (TextView) this.findViewById(R.id.up_tv_collections_tab);
        array2[3] = (TextView) this.findViewById(R.id.up_tv_frame_tab);
        final FrameLayout[] array3 = new FrameLayout[4];
        array3[0] = (FrameLayout) this.findViewById(R.id.up_frm_profile);
        array3[1] = (FrameLayout) this.findViewById(R.id.up_frm_avatar);
        array3[2] = (FrameLayout) this.findViewById(R.id.up_frm_collections);
        array3[3] = (FrameLayout) this.findViewById(R.id.up_frm_frame);
        // Each pass either highlights a tab and shows its content or dims it and hides its
        // content. Only the selected pass touches the shared container.
        for (int i = 0; i < 4; ++i) {
            if (i == n) {
                array[i].setImageResource(R.drawable.sm_iv_select_tab);
                array2[i].setTextColor(this.getColor(R.color.tab_select_text));
                array3[i].setVisibility(View.VISIBLE);
                // The avatar and frame tabs both sit inside up_frm_avatar_frame_main, so it is
                // shown for n = 1 or n = 3 and hidden otherwise. Example: selectTab(3) shows
                // up_frm_frame and the shared container, and hides the other three content frames.
                if (n != this.avatarTabIndex && n != this.frameTabIndex) {
                    this.findViewById(R.id.up_frm_avatar_frame_main).setVisibility(View.GONE);
                } else {
                    this.findViewById(R.id.up_frm_avatar_frame_main).setVisibility(View.VISIBLE);
                }
            } else {
                array[i].setImageResource(R.drawable.sm_iv_deselect_tab);
                array2[i].setTextColor(this.getColor(R.color.tab_deselect_text));
                array3[i].setVisibility(View.GONE);
            }
        }
    }

    /**
     * Unchecks both gender radio buttons so that the caller can then check exactly one.
     */
    public final void clearGenderSelection() {
        ((RadioButton) this.findViewById(R.id.up_rb_male)).setChecked(false);
        ((RadioButton) this.findViewById(R.id.up_rb_female)).setChecked(false);
    }

    /**
     * Takes the crop output from the "output" extra, adds its path to the stored avatar list, and
     * turns the image into the Base64 avatar string that is saved with GamePreferences.setAvatar.
     */
    public final void handleCropResult(int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            Uri uri = data.getParcelableExtra("output");
            String path = uri.getPath();
            if (path != null) {
                String avatar;
                // The stored list is read, extended and then written back in full.
                // "cameraGalleryAvatar_size" holds the count and "cameraGalleryAvatar_i" holds
                // each path for i from 0 to size - 1.
                ArrayList arraylist = GamePreferences.getCameraGalleryAvatars();
                arraylist.add(path);
                GamePreferences.editor.putInt("cameraGalleryAvatar_size", arraylist.size());

                // Rewriting every index keeps the numbered keys in step with the new size.
                // Example: a list of 3 paths is written as keys _0, _1 and _2 with size 3.
                for (int i = 0; i < arraylist.size(); ++i) {
                    GamePreferences.editor.putString("cameraGalleryAvatar_" + i, (String) arraylist.get(i));
                }

                // apply() saves to disk in the background. The in-memory editor state is already
                // updated for the reads that follow.
                GamePreferences.editor.apply();
                BitmapDrawable croppedDrawable = (BitmapDrawable) Drawable.createFromPath(path);
                Bitmap croppedBitmap = croppedDrawable.getBitmap();
                // A bitmap that failed to load or has zero width or height is not encoded. In that
                // case the current avatar string is kept and saved again.
                if (croppedBitmap != null && croppedBitmap.getHeight() > 0 && croppedBitmap.getWidth() > 0) {
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    // Scales to a square of ViewUtils.scale(100) on each side and compresses it as
                    // JPEG at quality 100. Base64 flag 0 (DEFAULT) may insert line breaks into the
                    // encoded text.
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(croppedBitmap, ViewUtils.scale(100), ViewUtils.scale(100), false);
                    scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    byte[] bytes = outputStream.toByteArray();
                    Base64.encodeToString(bytes, 0);
                    avatar = Base64.encodeToString(bytes, 0);
                } else {
                    avatar = GamePreferences.getAvatar();
                }

                // After the new avatar is saved, the screen's avatar views, the other screens and
                // the adapters are all refreshed. The side avatar on the avatar tab is redrawn
                // separately, because refreshUi only redraws up_iv_user_image.
                GamePreferences.setAvatar(avatar, false);
                boolean debug = ViewUtils.debug;
                this.refreshUi();
                this.updateViews();
                ((MyImageView) this.findViewById(R.id.up_iv_side_user_image)).setUserProfile(this);
            }
        } else if (resultCode == 404) {
            // For result code 404 the error is read from the "error" extra, and its message is
            // shown as a short toast (duration 0).
            Throwable throwable = (Throwable) data.getSerializableExtra("error");
            Toast.makeText(this, throwable.getMessage(), 0).show();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Routes results by request code once the base class has handled its own requests. Any
        // exception thrown here ends in the outer catch and is printed, not allowed to close the
        // screen.
        super.onActivityResult(requestCode, resultCode, data);

        try {
            // A cancelled or failed result is not acted on, whatever its request code.
            if (resultCode != RESULT_OK) {
                boolean debug = ViewUtils.debug;
            } else {
                // A result for request code 9162 carries a picked image Uri in data, which is
                // passed straight on to be cropped.
                if (requestCode == 9162) {
                    boolean debug = ViewUtils.debug;
                    this.startCrop(data.getData());
                    return;
                }

                // 6709 is the code used by startCrop. Exceptions from handleCropResult are wrapped
                // and then caught by the outer catch.
                if (requestCode == 6709) {
                    try {
                        boolean debug = ViewUtils.debug;
                        this.handleCropResult(resultCode, data);
                        return;
                    } catch (Exception exception) {
                        throw new RuntimeException(exception);
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * The body is empty, so the system back action never closes this screen. It can only be left
     * through the close button, the buy-now button, or the restart in redirectToSplashIfNeeded.
     */
    @Override
    public final void onBackPressed() {
    }

    /**
     * All buttons share a 700 ms gate stored in the static ViewUtils.lastClickTime. A tap inside
     * that window is dropped with no sound, even if it was on a different control.
     */
    @Override
    public void onClick(View view) {
        if (SystemClock.elapsedRealtime() - ViewUtils.lastClickTime >= 700L) {
            ViewUtils.lastClickTime = SystemClock.elapsedRealtime();
            DataHolder.getInstance(this).playSound(DataHolder.soundButtonClick);
            // The name field and its trimmed text are read here for every tap, because the done
            // and edit branches both need them.
            EditText trim = (EditText) this.findViewById(R.id.up_tv_user_name);
            String s = trim.getText().toString().trim();
            // Closing needs a non-empty name. If validation fails, a toast is shown and the screen
            // stays open. After a successful close the later checks are still evaluated, but none
            // of them match the close view.
            if (view == this.findViewById(R.id.up_iv_close_btn)) {
                if (!this.validateAndSaveName()) {
                    return;
                }
                UserProfileActivity.instance = null;
                this.finish();
                this.overridePendingTransition(0, R.anim.fadeout);
            }
            // validateAndSaveName already stores the name, hides the keyboard and swaps the
            // buttons. The same steps are then done again here with the same uppercase,
            // 10-character result, so both saves write the same value.
            if (view == this.findViewById(R.id.up_frm_done_button)) {
                if (this.validateAndSaveName()) {
                    ((InputMethodManager) this.getSystemService("input_method")).hideSoftInputFromWindow(trim.getWindowToken(), 0);
                    String strSubstring = s.toUpperCase();
                    SharedPreferences sharedPreferences = GamePreferences.prefs;
                    if (strSubstring.length() > 10) {
                        strSubstring = strSubstring.substring(0, 10);
                    }
                    GamePreferences.editor.putString("unme", strSubstring);
                    GamePreferences.editor.apply();
                    this.findViewById(R.id.up_frm_edit_button).setVisibility(View.VISIBLE);
                    this.findViewById(R.id.up_frm_done_button).setVisibility(View.GONE);
                    trim.setEnabled(false);
                    this.updateViews();
                    return;
                }
                return;
            }
            // Toggles editing. An enabled field means editing is already on, so a second tap locks
            // it again without saving.
            if (view == this.findViewById(R.id.up_frm_edit_button)) {
                // Unlocking makes the field focusable and focused, places the cursor at the end,
                // and asks the input method manager to show the keyboard.
                if (!trim.isEnabled()) {
                    trim.setEnabled(true);
                    trim.setFocusable(true);
                    trim.setFocusableInTouchMode(true);
                    trim.requestFocus();
                    trim.setCursorVisible(true);
                    trim.setSelection(trim.length());
                    this.findViewById(R.id.up_frm_edit_button).setVisibility(View.GONE);
                    this.findViewById(R.id.up_frm_done_button).setVisibility(View.VISIBLE);
                    ((InputMethodManager) this.getSystemService("input_method")).showSoftInput(trim, 0);
                    return;
                }
                trim.setEnabled(false);
                this.findViewById(R.id.up_frm_edit_button).setVisibility(View.VISIBLE);
                this.findViewById(R.id.up_frm_done_button).setVisibility(View.GONE);
                return;
            }
            // Sends a message with what = 10 to the home screen's handler, if one exists, and
            // closes this screen.
            if (view == this.findViewById(R.id.up_tv_buy_now)) {
                if (HomeScreenActivity.localBroadcastManager != null) {
                    Message message = new Message();
                    message.what = 10;
                    HomeScreenActivity.localBroadcastManager.sendMessage(message);
                }
                UserProfileActivity.instance = null;
                this.finish();
                this.overridePendingTransition(0, R.anim.fadeout);
                return;
            }
            // Opens SuperMarketActivity with "IsCoinStore" set to 0 and fades it in. This screen
            // stays open underneath.
            if (view == this.findViewById(R.id.up_iv_user_coin_box)) {
                Intent intent = new Intent(this, SuperMarketActivity.class);
                intent.putExtra("IsCoinStore", 0);
                this.startActivity(intent);
                this.overridePendingTransition(R.anim.fadein, 0);
                return;
            }
            // The gender rows drive the avatar adapter. Mode 1 shows the male list and mode 2 the
            // female list. Tapping the row that is already active does nothing.
            if (view == this.findViewById(R.id.up_lin_title_male)) {
                RecyclerView avatarRecycler = this.avatarRecycler;
                // These checks guard against the adapter not being set yet. The cast assumes the
                // avatar recycler always holds a UserProfileAvatarAdapter, which is what onCreate
                // sets.
                if (avatarRecycler != null && avatarRecycler.getAdapter() != null && ((UserProfileAvatarAdapter) this.avatarRecycler.getAdapter()).mode != 1) {
                    this.clearGenderSelection();
                    ((RadioButton) this.findViewById(R.id.up_rb_male)).setChecked(true);
                    ((UserProfileAvatarAdapter) this.avatarRecycler.getAdapter()).mode = 1;
                    // After a switch the grid scrolls back to the first cell (the gallery entry)
                    // and redraws, because the other gender's list is now shown.
                    if (this.avatarRecycler != null && this.avatarRecycler.getAdapter() != null) {
                        this.avatarRecycler.smoothScrollToPosition(0);
                        this.avatarRecycler.getAdapter().notifyDataSetChanged();
                        return;
                    }
                }
            } else if (view == this.findViewById(R.id.up_lin_title_female)) {
                // Mirrors the male branch with mode 2 and the female radio button.
                RecyclerView avatarRecycler2 = this.avatarRecycler;
                if (avatarRecycler2 != null && avatarRecycler2.getAdapter() != null && ((UserProfileAvatarAdapter) this.avatarRecycler.getAdapter()).mode != 2) {
                    this.clearGenderSelection();
                    ((RadioButton) this.findViewById(R.id.up_rb_female)).setChecked(true);
                    ((UserProfileAvatarAdapter) this.avatarRecycler.getAdapter()).mode = 2;
                    if (this.avatarRecycler != null && this.avatarRecycler.getAdapter() != null) {
                        this.avatarRecycler.smoothScrollToPosition(0);
                        this.avatarRecycler.getAdapter().notifyDataSetChanged();
                    }
                }
            }

        }
    }

    /**
     * Builds the screen. The order matters: the theme is applied before super.onCreate, and the
     * redirect check comes before any layout work. The language is set before inflation. Tab state
     * comes before the lists are built, and click wiring happens last.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // On API 26 and above, the Transparent11 style is applied over the theme before
        // super.onCreate.
        if (Build.VERSION.SDK_INT >= 26) {
            this.getTheme().applyStyle(R.style.Transparent11, true);
        }
        super.onCreate(savedInstanceState);
        // If the stored id belongs to another process, the activity is already finishing, so no
        // layout is inflated.
        if (this.redirectToSplashIfNeeded()) {
            return;
        }
        this.getWindow().addFlags(128);
        GamePreferences.setLanguage(this, GamePreferences.getLanguage());
        this.setContentView(R.layout.activity_user_profile);
        // The same decor visibility value is set again in onWindowFocusChanged whenever focus
        // returns. The listener below gets the decor view so it can respond to later visibility
        // changes.
        this.getWindow().getDecorView().setSystemUiVisibility(5894);
        final View decorView = this.getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new HideSystemUiListener(decorView, 29));
        // On API 28 and above, the display cutout mode in the window attributes is set through
        // ActionRouter using the value 2. The same call is repeated on every focus gain.
        if (Build.VERSION.SDK_INT >= 28) {
            ActionRouter.setLayoutInDisplayCutoutMode(this.getWindow().getAttributes(), 2);
        }
        this.isFromPlaying = this.getIntent().getBooleanExtra("isFromPlaying", false);
        String userProfileData = this.getIntent().getStringExtra("UserProfileData");
        // A missing extra, or JSON without a "upro" object, leaves profileData null. The
        // JSONException is printed and the screen then shows this player's own data.
        if (userProfileData != null) {
            try {
                this.profileData = new JSONObject(userProfileData).getJSONObject("upro");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        this.currentTab = this.getIntent().getIntExtra("tabType", 0);
        // Published before any list or adapter is built, so code that reads instance during setup
        // already sees this activity.
        UserProfileActivity.instance = this;
        this.adjustBackgroundSize();
        // Every size below comes from ViewUtils.scale applied to a base number. Widths and margins
        // are then derived from the scaled height by integer ratios, so each view keeps its
        // proportions. Example: if scale(39) returned 39, the close button would be 78 wide with a
        // top margin of 39*3/39 = 3.
        int topButtonSize = ViewUtils.scale(39);
        FrameLayout.LayoutParams closeBtnParams = (FrameLayout.LayoutParams) this.findViewById(R.id.up_iv_close_btn).getLayoutParams();
        closeBtnParams.height = topButtonSize;
        closeBtnParams.width = topButtonSize * 78 / 39;
        closeBtnParams.topMargin = topButtonSize * 3 / 39;
        int headerHeight = ViewUtils.scale(35);
        FrameLayout.LayoutParams headerParams = (FrameLayout.LayoutParams) this.findViewById(R.id.up_frm_header).getLayoutParams();
        headerParams.height = headerHeight;
        int tabHeight = ViewUtils.scale(28);
        FrameLayout.LayoutParams tabsParams = (FrameLayout.LayoutParams) this.findViewById(R.id.up_frm_header_buttons).getLayoutParams();
        tabsParams.height = tabHeight;
        // The tab strip is 628/28 times as wide as it is tall. The tab headers below are each
        // 157/28 of the height wide, with left margins of 0, 140, 280 and 420 units. That spaces
        // the four headers along the strip in the order profile, avatar, frame, collections.
        tabsParams.width = tabHeight * 628 / 28;
        tabsParams.leftMargin = tabHeight * 10 / 28;
        int profileTabHeight = ViewUtils.scale(28);
        FrameLayout.LayoutParams profileTabParams = (FrameLayout.LayoutParams) this.findViewById(R.id.up_frm_profile_header).getLayoutParams();
        profileTabParams.height = profileTabHeight;
        profileTabParams.width = profileTabHeight * 157 / 28;
        int avatarTabHeight = ViewUtils.scale(28);
        FrameLayout.LayoutParams avatarTabParams = (FrameLayout.LayoutParams) this.findViewById(R.id.up_frm_avatar_header).getLayoutParams();
        avatarTabParams.height = avatarTabHeight;
        avatarTabParams.width = avatarTabHeight * 157 / 28;
        avatarTabParams.leftMargin = avatarTabHeight * 140 / 28;
        int collectionsTabHeight = ViewUtils.scale(28);
        FrameLayout.LayoutParams collectionsTabParams = (FrameLayout.LayoutParams) this.findViewById(R.id.up_frm_collections_header).getLayoutParams();
        collectionsTabParams.height = collectionsTabHeight;
        collectionsTabParams.width = collectionsTabHeight * 157 / 28;
        collectionsTabParams.leftMargin = collectionsTabHeight * 420 / 28;
        int frameTabHeight = ViewUtils.scale(28);
        FrameLayout.LayoutParams frameTabParams = (FrameLayout.LayoutParams) this.findViewById(R.id.up_frm_frame_header).getLayoutParams();
        frameTabParams.height = frameTabHeight;
        frameTabParams.width = frameTabHeight * 157 / 28;
        frameTabParams.leftMargin = frameTabHeight * 280 / 28;
        FrameLayout.LayoutParams profileMainParams = (FrameLayout.LayoutParams) this.findViewById(R.id.up_frm_profile).getLayoutParams();
        profileMainParams.topMargin = ViewUtils.scale(35);
        int userDetailsHeight = ViewUtils.scale(109);
        LinearLayout.LayoutParams userDetailsParams = (LinearLayout.LayoutParams) this.findViewById(R.id.up_lin_main_user_details).getLayoutParams();
        userDetailsParams.height = userDetailsHeight;
        // Integer division truncates, so derived widths can be up to one pixel short of the exact
        // ratio. Example: if scale(109) returned 110, the width would be 110*420/109 = 423.85,
        // truncated to 423.
        userDetailsParams.width = userDetailsHeight * 420 / 109;
        int avatarLayoutSize = ViewUtils.scale(109);
        FrameLayout.LayoutParams avatarLayoutParams = (FrameLayout.LayoutParams) this.findViewById(R.id.up_iv_user_image_bg).getLayoutParams();
        avatarLayoutParams.width = avatarLayoutSize;
        avatarLayoutParams.height = avatarLayoutSize;
        int avatarImageSize = ViewUtils.scale(90);
        FrameLayout.LayoutParams avatarImageParams = (FrameLayout.LayoutParams) this.findViewById(R.id.up_iv_user_image).getLayoutParams();
        avatarImageParams.width = avatarImageSize;
        avatarImageParams.height = avatarImageSize;
        int frameSize = ViewUtils.scale(105);
        FrameLayout.LayoutParams frameImageParams = (FrameLayout.LayoutParams) this.findViewById(R.id.up_iv_frame).getLayoutParams();
        frameImageParams.width = frameSize;
        frameImageParams.height = frameSize;
        int userInfoHeight = ViewUtils.scale(80);
        LinearLayout.LayoutParams userInfoParams = (LinearLayout.LayoutParams) this.findViewById(R.id.up_lin_user_details).getLayoutParams();
        userInfoParams.height = userInfoHeight;
        userInfoParams.width = userInfoHeight * 297 / 80;
        userInfoParams.bottomMargin = userInfoHeight * 5 / 80;
        int nameTextHeight = ViewUtils.scale(36);
        FrameLayout.LayoutParams nameParams = (FrameLayout.LayoutParams) this.findViewById(R.id.up_tv_user_name).getLayoutParams();
        nameParams.height = nameTextHeight;
        nameParams.width = nameTextHeight * 180 / 36;
        nameParams.leftMargin = nameTextHeight * 3 / 36;
        int editBtnHeight = ViewUtils.scale(36);
        FrameLayout.LayoutParams editBtnParams = (FrameLayout.LayoutParams) this.findViewById(R.id.up_frm_edit_button).getLayoutParams();
        editBtnParams.height = editBtnHeight;
        editBtnParams.width = editBtnHeight * 98 / 36;
        editBtnParams.rightMargin = editBtnHeight * 3 / 36;
        FrameLayout.LayoutParams editTextParams = (FrameLayout.LayoutParams) this.findViewById(R.id.up_tv_edit_button).getLayoutParams();
        editTextParams.width = ViewUtils.scale(75);
        this.findViewById(R.id.up_tv_edit_button).setPadding(0, 0, 0, ViewUtils.scale(2));
        int doneBtnHeight = ViewUtils.scale(36);
        FrameLayout.LayoutParams doneBtnParams = (FrameLayout.LayoutParams) this.findViewById(R.id.up_frm_done_button).getLayoutParams();
        doneBtnParams.height = doneBtnHeight;
        doneBtnParams.width = doneBtnHeight * 98 / 36;
        doneBtnParams.rightMargin = doneBtnHeight * 3 / 36;
        FrameLayout.LayoutParams doneTextParams = (FrameLayout.LayoutParams) this.findViewById(R.id.up_tv_done_button).getLayoutParams();
        doneTextParams.width = ViewUtils.scale(75);
        this.findViewById(R.id.up_tv_done_button).setPadding(0, 0, 0, ViewUtils.scale(2));
        int levelBarHeight = ViewUtils.scale(37);
        LinearLayout.LayoutParams levelBarParams = (LinearLayout.LayoutParams) this.findViewById(R.id.up_frm_cd).getLayoutParams();
        levelBarParams.height = levelBarHeight;
        levelBarParams.width = levelBarHeight * 297 / 37;
        // The level bar's inner padding is scaled separately on each side, with 6 units on the
        // right and 7 on the others.
        this.findViewById(R.id.up_frm_cd).setPadding(ViewUtils.scale(7), ViewUtils.scale(7), ViewUtils.scale(6), ViewUtils.scale(7));
        LinearLayout.LayoutParams levelBoxParams = (LinearLayout.LayoutParams) this.findViewById(R.id.up_lin_level).getLayoutParams();
        levelBoxParams.width = ViewUtils.scale(72);
        int starSize = ViewUtils.scale(16);
        LinearLayout.LayoutParams starParams = (LinearLayout.LayoutParams) this.findViewById(R.id.up_iv_star).getLayoutParams();
        starParams.height = starSize;
        starParams.width = starSize;
        starParams.rightMargin = starSize * 3 / 16;
        LinearLayout.LayoutParams diamondBoxParams = (LinearLayout.LayoutParams) this.findViewById(R.id.up_lin_diamond).getLayoutParams();
        diamondBoxParams.width = ViewUtils.scale(91);
        int diamondSize = ViewUtils.scale(20);
        LinearLayout.LayoutParams diamondParams = (LinearLayout.LayoutParams) this.findViewById(R.id.up_iv_user_diamond).getLayoutParams();
        diamondParams.height = diamondSize;
        diamondParams.width = diamondSize;
        diamondParams.topMargin = diamondSize / 20;
        diamondParams.rightMargin = diamondSize * 3 / 20;
        int coinSize = ViewUtils.scale(20);
        LinearLayout.LayoutParams coinParams = (LinearLayout.LayoutParams) this.findViewById(R.id.up_iv_user_coin).getLayoutParams();
        coinParams.height = coinSize;
        coinParams.width = coinSize;
        coinParams.topMargin = coinSize / 20;
        coinParams.rightMargin = coinSize * 3 / 20;
        LinearLayout.LayoutParams statMainParams = (LinearLayout.LayoutParams) this.findViewById(R.id.up_lin_stat_main).getLayoutParams();
        statMainParams.leftMargin = ViewUtils.scale(8);
        statMainParams.topMargin = ViewUtils.scale(10);
        int statIconSize = ViewUtils.scale(17);
        LinearLayout.LayoutParams statIconParams = (LinearLayout.LayoutParams) this.findViewById(R.id.up_iv_stat_icn).getLayoutParams();
        statIconParams.width = statIconSize;
        statIconParams.height = statIconSize;
        LinearLayout.LayoutParams statTextParams = (LinearLayout.LayoutParams) this.findViewById(R.id.up_tv_statistics).getLayoutParams();
        statTextParams.leftMargin = ViewUtils.scale(7);
        int statsSectionHeight = ViewUtils.scale(155);
        LinearLayout.LayoutParams statsParams = (LinearLayout.LayoutParams) this.findViewById(R.id.up_lin_stat).getLayoutParams();
        statsParams.height = statsSectionHeight;
        statsParams.width = statsSectionHeight * 417 / 155;
        statsParams.topMargin = statsSectionHeight * 5 / 155;
        this.findViewById(R.id.up_lin_stat).setPadding(0, ViewUtils.scale(5), 0, ViewUtils.scale(5));
        // Each of the five statistics rows repeats the same pattern: a 20-unit side padding, a
        // 25-unit square icon and a 15-unit gap before its text. The rows are separated by strips
        // that are 400/5 of their 5-unit height wide.
        this.findViewById(R.id.up_frm_game_played).setPadding(ViewUtils.scale(20), 0, ViewUtils.scale(20), 0);
        int statIconSmallSize = ViewUtils.scale(25);
        LinearLayout.LayoutParams gamePlayedIconParams = (LinearLayout.LayoutParams) this.findViewById(R.id.up_iv_game_played).getLayoutParams();
        gamePlayedIconParams.width = statIconSmallSize;
        gamePlayedIconParams.height = statIconSmallSize;
        LinearLayout.LayoutParams gamePlayedTextParams = (LinearLayout.LayoutParams) this.findViewById(R.id.up_tv_game_played).getLayoutParams();
        gamePlayedTextParams.leftMargin = ViewUtils.scale(15);
        int sepHeight = ViewUtils.scale(5);
        LinearLayout.LayoutParams sepParams = (LinearLayout.LayoutParams) this.findViewById(R.id.up_iv_sep_1).getLayoutParams();
        sepParams.height = sepHeight;
        sepParams.width = sepHeight * 400 / 5;
        this.findViewById(R.id.up_frm_game_won).setPadding(ViewUtils.scale(20), 0, ViewUtils.scale(20), 0);
        int iconSize = ViewUtils.scale(25);
        LinearLayout.LayoutParams gameWonIconParams = (LinearLayout.LayoutParams) this.findViewById(R.id.up_iv_game_won).getLayoutParams();
        gameWonIconParams.width = iconSize;
        gameWonIconParams.height = iconSize;
        LinearLayout.LayoutParams gameWonTextParams = (LinearLayout.LayoutParams) this.findViewById(R.id.up_tv_game_won).getLayoutParams();
        gameWonTextParams.leftMargin = ViewUtils.scale(15);
        int sepHeight2 = ViewUtils.scale(5);
        LinearLayout.LayoutParams sep2Params = (LinearLayout.LayoutParams) this.findViewById(R.id.up_iv_sep_2).getLayoutParams();
        sep2Params.height = sepHeight2;
        sep2Params.width = sepHeight2 * 400 / 5;
        this.findViewById(R.id.up_frm_success_rate).setPadding(ViewUtils.scale(20), 0, ViewUtils.scale(20), 0);
        int iconSize2 = ViewUtils.scale(25);
        LinearLayout.LayoutParams successRateIconParams = (LinearLayout.LayoutParams) this.findViewById(R.id.up_iv_success_rate).getLayoutParams();
        successRateIconParams.width = iconSize2;
        successRateIconParams.height = iconSize2;
        LinearLayout.LayoutParams successRateTextParams = (LinearLayout.LayoutParams) this.findViewById(R.id.up_tv_success_rate).getLayoutParams();
        successRateTextParams.leftMargin = ViewUtils.scale(15);
        int sepHeight3 = ViewUtils.scale(5);
        LinearLayout.LayoutParams sep3Params = (LinearLayout.LayoutParams) this.findViewById(R.id.up_iv_sep_3).getLayoutParams();
        sep3Params.height = sepHeight3;
        sep3Params.width = sepHeight3 * 400 / 5;
        this.findViewById(R.id.up_frm_highest_coin_level).setPadding(ViewUtils.scale(20), 0, ViewUtils.scale(20), 0);
        int iconSize3 = ViewUtils.scale(25);
        LinearLayout.LayoutParams highestCoinIconParams = (LinearLayout.LayoutParams) this.findViewById(R.id.up_iv_highest_coin_level).getLayoutParams();
        highestCoinIconParams.width = iconSize3;
        highestCoinIconParams.height = iconSize3;
        LinearLayout.LayoutParams highestCoinTextParams = (LinearLayout.LayoutParams) this.findViewById(R.id.up_tv_highest_coin_level).getLayoutParams();
        highestCoinTextParams.leftMargin = ViewUtils.scale(15);
        int sepHeight4 = ViewUtils.scale(5);
        LinearLayout.LayoutParams sep4Params = (LinearLayout.LayoutParams) this.findViewById(R.id.up_iv_sep_4).getLayoutParams();
        sep4Params.height = sepHeight4;
        sep4Params.width = sepHeight4 * 400 / 5;
        this.findViewById(R.id.up_frm_big_hand_won).setPadding(ViewUtils.scale(20), 0, ViewUtils.scale(20), 0);
        int iconSize4 = ViewUtils.scale(25);
        LinearLayout.LayoutParams bigHandIconParams = (LinearLayout.LayoutParams) this.findViewById(R.id.up_iv_big_hand_won).getLayoutParams();
        bigHandIconParams.width = iconSize4;
        bigHandIconParams.height = iconSize4;
        LinearLayout.LayoutParams bigHandTextParams = (LinearLayout.LayoutParams) this.findViewById(R.id.up_tv_big_hand_won).getLayoutParams();
        bigHandTextParams.leftMargin = ViewUtils.scale(15);
        // The shared avatar/frame container and the collections frame both get a 35-unit top
        // margin, the same as the header height. That puts their content below the tab strip.
        FrameLayout.LayoutParams avatarFrameMainParams = (FrameLayout.LayoutParams) this.findViewById(R.id.up_frm_avatar_frame_main).getLayoutParams();
        avatarFrameMainParams.topMargin = ViewUtils.scale(35);
        this.findViewById(R.id.up_lin_avatar).setPadding(ViewUtils.scale(10), ViewUtils.scale(20), ViewUtils.scale(10), ViewUtils.scale(15));
        LinearLayout.LayoutParams avatarRecyclerParams = (LinearLayout.LayoutParams) this.findViewById(R.id.up_recycler_view_avatar).getLayoutParams();
        avatarRecyclerParams.setMargins(ViewUtils.scale(20), ViewUtils.scale(20), ViewUtils.scale(20), ViewUtils.scale(15));
        int avatarTitleHeight = ViewUtils.scale(34);
        LinearLayout.LayoutParams avatarTitleParams = (LinearLayout.LayoutParams) this.findViewById(R.id.up_lin_avatar_title).getLayoutParams();
        avatarTitleParams.height = avatarTitleHeight;
        avatarTitleParams.width = avatarTitleHeight * 297 / 34;
        this.findViewById(R.id.up_lin_title_male).setPadding(ViewUtils.scale(5), 0, ViewUtils.scale(5), 0);
        this.findViewById(R.id.up_lin_title_female).setPadding(ViewUtils.scale(5), 0, ViewUtils.scale(5), 0);
        int radioBtnSize = ViewUtils.scale(23);
        LinearLayout.LayoutParams maleRadioParams = (LinearLayout.LayoutParams) this.findViewById(R.id.up_rb_male).getLayoutParams();
        maleRadioParams.height = radioBtnSize;
        maleRadioParams.width = radioBtnSize;
        int femaleRadioSize = ViewUtils.scale(23);
        LinearLayout.LayoutParams femaleRadioParams = (LinearLayout.LayoutParams) this.findViewById(R.id.up_rb_female).getLayoutParams();
        femaleRadioParams.height = femaleRadioSize;
        femaleRadioParams.width = femaleRadioSize;
        int maleIconSize = ViewUtils.scale(27);
        LinearLayout.LayoutParams maleIconParams = (LinearLayout.LayoutParams) this.findViewById(R.id.up_iv_male_icn).getLayoutParams();
        maleIconParams.height = maleIconSize;
        maleIconParams.width = maleIconSize * 25 / 27;
        // The side margins of the gender icons are 5/27 of the icon height. Example: if scale(27)
        // returned 27, each icon would be 25 wide with 5 on each side.
        int avatarIconMargin = maleIconSize * 5 / 27;
        maleIconParams.rightMargin = avatarIconMargin;
        maleIconParams.leftMargin = avatarIconMargin;
        int femaleIconSize = ViewUtils.scale(27);
        LinearLayout.LayoutParams femaleIconParams = (LinearLayout.LayoutParams) this.findViewById(R.id.up_iv_female_icn).getLayoutParams();
        femaleIconParams.height = femaleIconSize;
        femaleIconParams.width = femaleIconSize * 25 / 27;
        avatarIconMargin = femaleIconSize * 5 / 27;
        femaleIconParams.rightMargin = avatarIconMargin;
        femaleIconParams.leftMargin = avatarIconMargin;
        LinearLayout.LayoutParams sepFrameParams = (LinearLayout.LayoutParams) this.findViewById(R.id.up_frm_av_fm_sep).getLayoutParams();
        sepFrameParams.width = ViewUtils.scale(300);
        sepFrameParams.topMargin = ViewUtils.scale(2);
        sepFrameParams.bottomMargin = ViewUtils.scale(2);
        int sideAvatarSize = ViewUtils.scale(118);
        FrameLayout.LayoutParams sideAvatarParams = (FrameLayout.LayoutParams) this.findViewById(R.id.up_iv_side_user_image).getLayoutParams();
        sideAvatarParams.width = sideAvatarSize;
        sideAvatarParams.height = sideAvatarSize;
        int sideFrameSize = ViewUtils.scale(138);
        FrameLayout.LayoutParams sideFrameParams = (FrameLayout.LayoutParams) this.findViewById(R.id.up_iv_side_user_frame).getLayoutParams();
        sideFrameParams.width = sideFrameSize;
        sideFrameParams.height = sideFrameSize;
        int sideCoinBoxHeight = ViewUtils.scale(41);
        FrameLayout.LayoutParams sideCoinBoxParams = (FrameLayout.LayoutParams) this.findViewById(R.id.up_frm_user_coin).getLayoutParams();
        sideCoinBoxParams.height = sideCoinBoxHeight;
        sideCoinBoxParams.width = sideCoinBoxHeight * 145 / 41;
        sideCoinBoxParams.bottomMargin = sideCoinBoxHeight * 10 / 41;
        int sideCoinGlowSize = ViewUtils.scale(56);
        FrameLayout.LayoutParams sideCoinGlowParams = (FrameLayout.LayoutParams) this.findViewById(R.id.up_iv_user_coin_glow).getLayoutParams();
        sideCoinGlowParams.height = sideCoinGlowSize;
        sideCoinGlowParams.width = sideCoinGlowSize * 59 / 56;
        // A negative left margin moves the coin glow left past the edge of the coin box. Example:
        // if scale(56) returned 56, the margin would be 56*-10/56 = -10.
        sideCoinGlowParams.leftMargin = sideCoinGlowSize * -10 / 56;
        int sideCoinIconSize = ViewUtils.scale(36);
        FrameLayout.LayoutParams sideCoinIconParams = (FrameLayout.LayoutParams) this.findViewById(R.id.up_iv_user_coin_2).getLayoutParams();
        sideCoinIconParams.height = sideCoinIconSize;
        sideCoinIconParams.width = sideCoinIconSize;
        // Here the ratios use 34 even though the base size is 36. Example: if scale(36) returned
        // 36, the left margin would be 36*2/34 = 2 and the bottom margin 36/34 = 1.
        sideCoinIconParams.leftMargin = sideCoinIconSize * 2 / 34;
        sideCoinIconParams.bottomMargin = sideCoinIconSize / 34;
        int sideCoinValueHeight = ViewUtils.scale(21);
        FrameLayout.LayoutParams sideCoinValueParams = (FrameLayout.LayoutParams) this.findViewById(R.id.up_tv_user_coin_value).getLayoutParams();
        sideCoinValueParams.height = sideCoinValueHeight;
        sideCoinValueParams.width = sideCoinValueHeight * 75 / 21;
        sideCoinValueParams.leftMargin = sideCoinValueHeight * 7 / 21;
        sideCoinValueParams.bottomMargin = sideCoinValueHeight * 2 / 21;
        this.findViewById(R.id.up_lin_frame).setPadding(ViewUtils.scale(20), ViewUtils.scale(10), ViewUtils.scale(20), ViewUtils.scale(10));
        int starSmallSize = ViewUtils.scale(10);
        LinearLayout.LayoutParams frameFreeStarParams = (LinearLayout.LayoutParams) this.findViewById(R.id.up_iv_frame_free_star).getLayoutParams();
        frameFreeStarParams.height = starSmallSize;
        frameFreeStarParams.width = starSmallSize;
        frameFreeStarParams.rightMargin = starSmallSize * 5 / 10;
        LinearLayout.LayoutParams frameFreeItemsParams = (LinearLayout.LayoutParams) this.findViewById(R.id.up_lin_frame_free_items).getLayoutParams();
        frameFreeItemsParams.topMargin = ViewUtils.scale(8);
        frameFreeItemsParams.bottomMargin = ViewUtils.scale(10);
        frameFreeItemsParams.leftMargin = ViewUtils.scale(40);
        frameFreeItemsParams.rightMargin = ViewUtils.scale(40);
        int itemFrameSize = ViewUtils.scale(92);
        // The four fixed frame item slots share one layout: a 92-unit tall cell, a 60-unit image
        // raised 10 units, a tick 30/27 as wide as it is tall, and a label 5 units up.
        LinearLayout.LayoutParams frameItem1FrameParams = (LinearLayout.LayoutParams) this.findViewById(R.id.up_frm_frame_item_1).getLayoutParams();
        frameItem1FrameParams.height = itemFrameSize;
        int frameItem = ViewUtils.scale(60);
        FrameLayout.LayoutParams frameItem1Params = (FrameLayout.LayoutParams) this.findViewById(R.id.up_iv_frame_item_1).getLayoutParams();
        frameItem1Params.height = frameItem;
        frameItem1Params.width = frameItem;
        frameItem1Params.bottomMargin = frameItem * 10 / 60;
        int selectTickSize = ViewUtils.scale(27);
        FrameLayout.LayoutParams selectTick1Params = (FrameLayout.LayoutParams) this.findViewById(R.id.up_iv_frame_item_1_selected_tick).getLayoutParams();
        selectTick1Params.height = selectTickSize;
        selectTick1Params.width = selectTickSize * 30 / 27;
        selectTick1Params.bottomMargin = selectTickSize * 10 / 27;
        FrameLayout.LayoutParams item1TextParams = (FrameLayout.LayoutParams) this.findViewById(R.id.up_tv_frame_item_1).getLayoutParams();
        item1TextParams.bottomMargin = ViewUtils.scale(5);
        itemFrameSize = ViewUtils.scale(92);
        LinearLayout.LayoutParams frameItem2FrameParams = (LinearLayout.LayoutParams) this.findViewById(R.id.up_frm_frame_item_2).getLayoutParams();
        frameItem2FrameParams.height = itemFrameSize;
        frameItem = ViewUtils.scale(60);
        FrameLayout.LayoutParams frameItem2Params = (FrameLayout.LayoutParams) this.findViewById(R.id.up_iv_frame_item_2).getLayoutParams();
        frameItem2Params.height = frameItem;
        frameItem2Params.width = frameItem;
        frameItem2Params.bottomMargin = frameItem * 10 / 60;
        selectTickSize = ViewUtils.scale(27);
        FrameLayout.LayoutParams selectTick2Params = (FrameLayout.LayoutParams) this.findViewById(R.id.up_iv_frame_item_2_selected_tick).getLayoutParams();
        selectTick2Params.height = selectTickSize;
        selectTick2Params.width = selectTickSize * 30 / 27;
        selectTick2Params.bottomMargin = selectTickSize * 10 / 27;
        FrameLayout.LayoutParams item2TextParams = (FrameLayout.LayoutParams) this.findViewById(R.id.up_tv_frame_item_2).getLayoutParams();
        item2TextParams.bottomMargin = ViewUtils.scale(5);
        itemFrameSize = ViewUtils.scale(92);
        LinearLayout.LayoutParams frameItem3FrameParams = (LinearLayout.LayoutParams) this.findViewById(R.id.up_frm_frame_item_3).getLayoutParams();
        frameItem3FrameParams.height = itemFrameSize;
        frameItem = ViewUtils.scale(60);
        FrameLayout.LayoutParams frameItem3Params = (FrameLayout.LayoutParams) this.findViewById(R.id.up_iv_frame_item_3).getLayoutParams();
        frameItem3Params.height = frameItem;
        frameItem3Params.width = frameItem;
        frameItem3Params.bottomMargin = frameItem * 10 / 60;
        selectTickSize = ViewUtils.scale(27);
        FrameLayout.LayoutParams selectTick3Params = (FrameLayout.LayoutParams) this.findViewById(R.id.up_iv_frame_item_3_selected_tick).getLayoutParams();
        selectTick3Params.height = selectTickSize;
        selectTick3Params.width = selectTickSize * 30 / 27;
        selectTick3Params.bottomMargin = selectTickSize * 10 / 27;
        FrameLayout.LayoutParams item3TextParams = (FrameLayout.LayoutParams) this.findViewById(R.id.up_tv_frame_item_3).getLayoutParams();
        item3TextParams.bottomMargin = ViewUtils.scale(5);
        itemFrameSize = ViewUtils.scale(92);
        LinearLayout.LayoutParams frameItem4FrameParams = (LinearLayout.LayoutParams) this.findViewById(R.id.up_frm_frame_item_4).getLayoutParams();
        frameItem4FrameParams.height = itemFrameSize;
        frameItem = ViewUtils.scale(60);
        FrameLayout.LayoutParams frameItem4Params = (FrameLayout.LayoutParams) this.findViewById(R.id.up_iv_frame_item_4).getLayoutParams();
        frameItem4Params.height = frameItem;
        frameItem4Params.width = frameItem;
        frameItem4Params.bottomMargin = frameItem * 10 / 60;
        selectTickSize = ViewUtils.scale(27);
        FrameLayout.LayoutParams selectTick4Params = (FrameLayout.LayoutParams) this.findViewById(R.id.up_iv_frame_item_4_selected_tick).getLayoutParams();
        selectTick4Params.height = selectTickSize;
        selectTick4Params.width = selectTickSize * 30 / 27;
        selectTick4Params.bottomMargin = selectTickSize * 10 / 27;
        FrameLayout.LayoutParams item4TextParams = (FrameLayout.LayoutParams) this.findViewById(R.id.up_tv_frame_item_4).getLayoutParams();
        item4TextParams.bottomMargin = ViewUtils.scale(5);
        int premiumStarSize = ViewUtils.scale(10);
        LinearLayout.LayoutParams premiumStarParams = (LinearLayout.LayoutParams) this.findViewById(R.id.up_iv_frame_premium_star).getLayoutParams();
        premiumStarParams.height = premiumStarSize;
        premiumStarParams.width = premiumStarSize;
        premiumStarParams.rightMargin = premiumStarSize * 5 / 10;
        LinearLayout.LayoutParams frameRecyclerParams = (LinearLayout.LayoutParams) this.findViewById(R.id.up_recycler_view_frame).getLayoutParams();
        frameRecyclerParams.setMargins(0, ViewUtils.scale(10), 0, ViewUtils.scale(15));
        FrameLayout.LayoutParams collectionsFrameParams = (FrameLayout.LayoutParams) this.findViewById(R.id.up_frm_collections).getLayoutParams();
        collectionsFrameParams.topMargin = ViewUtils.scale(35);
        FrameLayout.LayoutParams luxuryCollectionParams = (FrameLayout.LayoutParams) this.findViewById(R.id.up_lin_luxury_collection).getLayoutParams();
        luxuryCollectionParams.setMargins(ViewUtils.scale(15), ViewUtils.scale(15), ViewUtils.scale(15), ViewUtils.scale(15));
        this.findViewById(R.id.up_recycler_view_collection).setPadding(0, ViewUtils.scale(10), 0, 0);
        this.findViewById(R.id.up_recycler_view_collection).setScrollBarSize(ViewUtils.scale(3));
        int buyBtnHeight = ViewUtils.scale(41);
        LinearLayout.LayoutParams buyBtnParams = (LinearLayout.LayoutParams) this.findViewById(R.id.up_tv_buy_now).getLayoutParams();
        buyBtnParams.height = buyBtnHeight;
        buyBtnParams.width = buyBtnHeight * 126 / 41;
        buyBtnParams.topMargin = buyBtnHeight * 15 / 41;
        this.findViewById(R.id.up_tv_buy_now).setPadding(0, 0, 0, ViewUtils.scale(3));
        // onCreate runs on the UI thread, so runOnUiThread runs each updater immediately and in
        // order, instead of queuing it.
        this.runOnUiThread(new ProfileScreenUpdater(this, 0));
        this.selectTab(this.currentTab);
        // A screen opened from a game hides the edit button, so the name cannot be changed from
        // there.
        if (this.isFromPlaying) {
            this.findViewById(R.id.up_frm_edit_button).setVisibility(View.GONE);
        } else {
            this.findViewById(R.id.up_frm_edit_button).setVisibility(View.VISIBLE);
        }

        this.runOnUiThread(new ProfileScreenUpdater(this, 1));
        // Called after updater 1, so another player's values replace the own ones that updater may
        // have written.
        this.showProfileData();
        this.collectionRecycler = (RecyclerView) this.findViewById(R.id.up_recycler_view_collection);
        // Collections are shown in a five-column grid. Its contents come from updater 2, which
        // runs just after this setup.
        this.collectionRecycler.setLayoutManager(new GridLayoutManager(this, 5));
        this.collectionRecycler.addItemDecoration(new GridSpacingDecoration(5));
        this.collectionRecycler.setScrollBarSize(ViewUtils.scale(3));
        this.runOnUiThread(new ProfileScreenUpdater(this, 2));
        // Each gender list starts with a gallery entry at position 0, so the first real avatar
        // sits at position 1. That is also why the avatar names below start at a_man_1 and
        // a_female_1.
        ProfileParams galleryParams = new ProfileParams(this, "up_iv_gallary", -1L);
        this.maleAvatarItems.add(galleryParams);
        ProfileParams femaleGalleryParams = new ProfileParams(this, "up_iv_gallary", -1L);
        this.femaleAvatarItems.add(femaleGalleryParams);
        // Price tiers for avatars, chosen by ind. The loop keeps going until no "a_man_N" drawable
        // exists for the next N. Female entries take the same N and are not checked for existence.
        int[] costs = {0, 1000, 5000, 10000};
        int ind = 0;

        // Avatars of the first price tier are unlocked right away.
        for(int i = 0; this.getResources().getIdentifier("a_man_" + this.maleAvatarItems.size(), "drawable", this.getPackageName()) != 0; ++i) {
            // Only tier 0 avatars are stored as owned. Both the male and female keys are written,
            // each applied at once.
            if (ind == 0) {
                GamePreferences.editor.putBoolean("a_man_" + this.maleAvatarItems.size(), true);
                GamePreferences.editor.apply();
                GamePreferences.editor.putBoolean("a_female_" + this.femaleAvatarItems.size(), true);
                GamePreferences.editor.apply();
            }
            ProfileParams maleParams = new ProfileParams(this, "a_man_" + this.maleAvatarItems.size(), costs[ind]);
            this.maleAvatarItems.add(maleParams);
            ProfileParams femaleParams = new ProfileParams(this, "a_female_" + this.femaleAvatarItems.size(), costs[ind]);
            this.femaleAvatarItems.add(femaleParams);
            // ind moves up after i = 2, 10, 18 and so on. Example: avatars 1–3 (i = 0–2) cost 0,
            // avatars 4–11 cost 1000, avatars 12–19 cost 5000, and avatars 20–27 cost 10000.
            if ((i - 2) % 8 == 0) {
                ++ind;
            }
        }

        this.avatarRecycler = (RecyclerView) this.findViewById(R.id.up_recycler_view_avatar);
        // The avatar grid has four columns. The adapter receives both gender lists, and the male
        // radio button starts checked.
        this.avatarRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        this.avatarRecycler.addItemDecoration(new GridSpacingDecoration(6));
        this.avatarRecycler.setAdapter(new UserProfileAvatarAdapter(this, this.maleAvatarItems, this.femaleAvatarItems));
        this.clearGenderSelection();
        ((RadioButton) this.findViewById(R.id.up_rb_male)).setChecked(true);
        this.avatarRecycler.setScrollBarSize(ViewUtils.scale(3));
        // Frame price tiers, chosen by index. The loop below exits, through the return inside it,
        // when there is no drawable named "a_frame_" plus the next number.
        int[] rewards = {0, 5000, 10000, 15000, 25000};
        int index = 0;

        while(true) {
            // At exit, all frames have been collected. The frame grid is set up and every click
            // handler is wired here, only after all lists exist.
            if (this.getResources().getIdentifier("a_frame_" + (frameItems2.size() + 1), "drawable", this.getPackageName()) == 0) {
                this.frameRecycler = (RecyclerView)this.findViewById(R.id.up_recycler_view_frame);
                this.frameRecycler.setLayoutManager(new GridLayoutManager(this, 4));
                this.frameRecycler.addItemDecoration(new GridSpacingDecoration(7));
                this.frameRecycler.setAdapter(new ProfileItemAdapter(this, this.frameItems2, 1));
                this.frameRecycler.setScrollBarSize(ViewUtils.scale(3));
                // The radio buttons cannot be tapped directly. The gender title rows change them
                // through onClick, which keeps the buttons and the adapter mode in step.
                this.findViewById(R.id.up_rb_male).setClickable(false);
                this.findViewById(R.id.up_rb_female).setClickable(false);
                this.findViewById(R.id.up_iv_close_btn).setOnClickListener(this);
                this.findViewById(R.id.up_frm_edit_button).setOnClickListener(this);
                this.findViewById(R.id.up_frm_done_button).setOnClickListener(this);
                this.findViewById(R.id.up_tv_buy_now).setOnClickListener(this);
                this.findViewById(R.id.up_lin_title_male).setOnClickListener(this);
                this.findViewById(R.id.up_lin_title_female).setOnClickListener(this);
                // Tab labels go through tabClickListener instead of onClick, so they are not
                // limited by the shared 700 ms button gate.
                this.findViewById(R.id.up_tv_avatar_tab).setOnClickListener(this.tabClickListener);
                this.findViewById(R.id.up_tv_frame_tab).setOnClickListener(this.tabClickListener);
                this.findViewById(R.id.up_tv_profile_tab).setOnClickListener(this.tabClickListener);
                this.findViewById(R.id.up_tv_collections_tab).setOnClickListener(this.tabClickListener);
                this.findViewById(R.id.up_iv_user_coin_box).setOnClickListener(this);
                ((MyImageView) this.findViewById(R.id.up_iv_user_image)).setUserProfile(this);
                ((MyImageView) this.findViewById(R.id.up_iv_side_user_image)).setUserProfile(this);
                ((ImageView) this.findViewById(R.id.up_iv_frame)).setImageResource(this.frameResIds[GamePreferences.getFrame()]);
                ((ImageView) this.findViewById(R.id.up_iv_side_user_frame)).setImageResource(this.frameResIds[GamePreferences.getFrame()]);
                return;
            }

            // Frames in tier 0 are stored as owned when they are built.
            if (index == 0) {
                GamePreferences.editor.putBoolean("a_frame_" + (frameItems2.size() + 1), true);
                GamePreferences.editor.apply();
            }

            // The label is the one-based drawable name, count is the zero-based position used as
            // the frame index, and timestamp holds the tier price from rewards.
            DataRecord item = new DataRecord();
            item.label = "a_frame_" + (frameItems2.size() + 1);
            item.count = frameItems2.size();
            item.timestamp = rewards[index];
            frameItems2.add(item);
            // The tier goes up after every fourth frame. Example: frames 1–4 cost 0, frames 5–8
            // cost 5000, frames 9–12 cost 10000, frames 13–16 cost 15000 and frames 17–20 cost
            // 25000.
            if (frameItems2.size() % 4 == 0) {
                ++index;
            }
        }
    }

    /**
     * Runs on every return to the screen. It repeats the process check, publishes instance again
     * (the close path may have cleared it), reapplies the language, and follows the music setting
     * before refreshing the views.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (!this.redirectToSplashIfNeeded()) {
            UserProfileActivity.instance = this;
            GamePreferences.setLanguage(this, GamePreferences.getLanguage());
            // Music plays unless ViewUtils.musicPaused is set, in which case it is stopped.
            if (!ViewUtils.musicPaused) {
                DataHolder.getInstance(this).playMusic();
            } else {
                DataHolder.getInstance(this).stopMusic();
            }
            this.adjustBackgroundSize();
            this.updateViews();
        }
    }

    /**
     * Fades the screen in each time it starts, not only on first creation.
     */
    @Override
    public final void onStart() {
        super.onStart();
        this.overridePendingTransition(R.anim.fadein, 0);
    }

    /**
     * Focus returns after dialogs, the keyboard or other screens, so the decor visibility value
     * and the cutout mode are set again each time the window gains focus.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            this.getWindow().getDecorView().setSystemUiVisibility(5894);
            if (Build.VERSION.SDK_INT >= 28) {
                ActionRouter.setLayoutInDisplayCutoutMode(this.getWindow().getAttributes(), 2);
            }
        }
    }

    /**
     * Returns false and shows a toast when the trimmed name is empty. Otherwise it saves the name,
     * locks the field and returns true. Both the close and the done buttons depend on this result.
     */
    public final boolean validateAndSaveName() {
        EditText trim = (EditText) this.findViewById(R.id.up_tv_user_name);
        String s = trim.getText().toString().trim();
        if (s.length() <= 0) {
            Toast.makeText(this, this.getResources().getString(R.string._txtEnterName), 0).show();
            return false;
        }
        ((InputMethodManager) this.getSystemService("input_method")).hideSoftInputFromWindow(trim.getWindowToken(), 0);
        // The saved name is the uppercase form of the trimmed text, cut to at most 10 characters.
        // Example: "  queen of hearts " becomes "QUEEN OF HEARTS" and is stored as "QUEEN OF H"
        // under the key "unme".
        String strSubstring = s.toUpperCase();
        SharedPreferences sharedPreferences = GamePreferences.prefs;
        if (strSubstring.length() > 10) {
            strSubstring = strSubstring.substring(0, 10);
        }
        GamePreferences.editor.putString("unme", strSubstring);
        GamePreferences.editor.apply();
        this.findViewById(R.id.up_frm_edit_button).setVisibility(View.VISIBLE);
        this.findViewById(R.id.up_frm_done_button).setVisibility(View.GONE);
        // Disabling the field ends editing, and updateViews then redraws the screen with the saved
        // name.
        trim.setEnabled(false);
        this.updateViews();
        return true;
    }

    // Scales the background to a 16:9 size that covers the whole game area.
    public final void adjustBackgroundSize() {
        // The 16:9 factor 1.7778 turns the game height into a width. If that width is smaller than
        // the game width, the width is used instead and the height is derived from it. Example: a
        // 1080 by 2400 game area gives 1920, which is less than 2400, so the size becomes 2400 by
        // 1349.
        int currentHeight = GamePreferences.getGameHeight();
        int currentWidth = (int) (currentHeight * 1.7778F);
        if (currentWidth < GamePreferences.getGameWidth()) {
            currentWidth = GamePreferences.getGameWidth();
            currentHeight = (int) (currentWidth / 1.7778F);
        }

        // Applied only when both sizes cover the game area. Otherwise the background keeps its
        // current layout size.
        if (currentHeight >= GamePreferences.getGameHeight() && currentWidth >= GamePreferences.getGameWidth()) {
            FrameLayout.LayoutParams bgParams = (FrameLayout.LayoutParams)this.findViewById(R.id.up_iv_bg).getLayoutParams();
            bgParams.height = currentHeight;
            bgParams.width = currentWidth;
        }
    }

    /**
     * Runs updater 3 and then showProfileData, so another player's numbers always end up on top of
     * any values the updater writes.
     */
    public final void updateViews() {
        ProfileScreenUpdater updater1 = new ProfileScreenUpdater(this, 3);
        this.runOnUiThread(updater1);
        this.showProfileData();
    }
}
