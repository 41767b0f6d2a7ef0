/*
 * Runs a paid scratch card that is themed by the "pos" intent extra, with twelve prize slots, a
 * large scratch cover and a prize-strip cover. onCreate looks up the theme's assets, prices and
 * amounts, sizes every view from scaled design units, and deals a first card. onClick deals a new
 * card on each later purchase. To deal a card, the code rolls an amount tier, repeats one amount
 * and its prize image in three slots, fills the other slots with the remaining prizes, and
 * shuffles the slot-to-prize entries onto the prize views. Each purchase debits chips through
 * GamePreferences. The public static lists and currentInstance expose card state to the reveal
 * listeners and updaters built here.
 */
package com.dorlario.chinesepoker;

import Popup.ActionRouter;
import Popup.CoinConverterDialog;
import Popup.DismissListener;
import Popup.HideSystemUiListener;
import Popup.ScratchInfoDialog;

import animation.AnimatedView;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.callbacks.AnimatorArgs;
import app.callbacks.ScratchScreenAction;
import app.callbacks.ScratchScreenUpdater;
import app.core.Router;
import app.holder.DataHolder;
import holders.ContextHolder;
import d.GameHandler;
import app.scale.AssetTables;
import app.scale.ViewUtils;
import util.AnimUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Random;

import utility.GamePreferences;
import utility.ScratchImageView;

public class ScratchScreenActivity extends Activity implements View.OnClickListener {
    /**
     * Set in onCreate and again in onResume, and cleared to null by the close button before
     * finish, so outside readers see null once the screen is closed.
     */
    public static ScratchScreenActivity currentInstance;
    /**
     * Slot-to-prize entries in shuffled order; entry i supplies the image for prize view i, and
     * its key keeps the original slot index.
     */
    public static LinkedList shuffledPrizes;
    /**
     * Views whose rotation is reset to 0 before a new card is dealt; the list is then replaced
     * with an empty one.
     */
    public static ArrayList rotatedViews = new ArrayList<>();
    public static ArrayList revealedIndices = new ArrayList<>();
    public static ArrayList prizeImageViews = new ArrayList<>();
    /**
     * Theme prize image ids, index-aligned with selectedAmountIndices; being final, it is cleared
     * and refilled rather than reassigned, and one copy of the winning id is removed while
     * dealing.
     */
    public static final ArrayList selectedPrizeIds = new ArrayList<>();
    /**
     * True from a paid purchase until scratch-all is pressed; it gates the hand hint and turns the
     * scratch button into the scratch-all action.
     */
    public boolean isScratching;
    public ObjectAnimator pulseAnim;
    public ObjectAnimator handAnim;
    /**
     * The three arrays each hold the twelve views of one slot layer, in the same slot order, so
     * index i in one array matches index i in the others.
     */
    public FrameLayout[] imgBoxContainers;
    public ImageView[] boxImages;
    public ImageView[] prizeImages;
    /**
     * Holds the prize image id that the deal repeats in three slots; it is reset to 0 before each
     * deal.
     */
    public Integer firstClickedPosition;
    public Integer selectedPrizeImage;
    public ScratchImageView scratchImageView;
    public ScratchImageView scratchImageView2;
    public int position;
    /**
     * The theme values below are copied in onCreate from the AssetTables rows at the "pos" index.
     */
    public int[] prizeImageIds;
    public int backgroundImage;
    public int title;
    public int match;
    public int select;
    public int deselect;
    public long price;
    public long[] amounts;
    /**
     * True only until the first purchase, which reuses the card dealt in onCreate instead of
     * dealing a new one.
     */
    public boolean isFirstScratch;
    /**
     * Holds the theme's amounts (not indices), aligned with selectedPrizeIds so that indexOf on an
     * amount gives the position of its prize image.
     */
    public final ArrayList selectedAmountIndices = new ArrayList<>();
    /**
     * prizeIdList and amountList are built in parallel: three copies of the winning pair first,
     * then the remaining pairs in table order.
     */
    public final ArrayList prizeIdList = new ArrayList<>();
    public Long firstPrizeAmount = 0L;
    public final ArrayList amountList = new ArrayList<>();
    /**
     * Slot keys 0..11, used to key both maps while the two lists are placed into slots.
     */
    public final ArrayList slotIndices = new ArrayList<>();
    /**
     * Insertion order is kept, so before shuffling the entry sets list slots in the same order as
     * the parallel lists.
     */
    public final LinkedHashMap slotToAmountMap = new LinkedHashMap<>();
    public final LinkedHashMap slotToPrizeMap = new LinkedHashMap<>();
    /**
     * Both flags are reset to false on every deal; scratchAllPressed becomes true once scratch-all
     * erases the covers.
     */
    public boolean isProcessingFinish = false;
    public boolean scratchAllPressed = false;
    public ArrayList animators = new ArrayList<>();

    /**
     * Shows a looping hand hint over the scratch box when z is true, or over the prize strip when
     * it is false, and does nothing unless a card is being scratched.
     */
    public static void showHandAnimation(ScratchScreenActivity scratchScreenActivity, boolean z) {
        if (!scratchScreenActivity.isScratching) {
            return;
        }
        ImageView imageView = (ImageView) scratchScreenActivity.findViewById(R.id.mi_sc_iv_hand_anim);
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(R.drawable.mi_sc_iv_hand_anim);
        if (z) {
            int[] iArr = new int[2];
            scratchScreenActivity.findViewById(R.id.mi_sc_frm_scratch_box).getLocationInWindow(iArr);
            // Centers the hand horizontally on the target, minus 80 scaled units so it starts left
            // of center, and places it at the target's vertical midpoint, in window coordinates.
            imageView.setX(((((float) iArr[0]) + (((float) scratchScreenActivity.findViewById(R.id.mi_sc_frm_scratch_box).getWidth()) / 2.0f)) - ((float) ViewUtils.scale(80))));
            imageView.setY(((float) iArr[1]) + (((float) scratchScreenActivity.findViewById(R.id.mi_sc_frm_scratch_box).getHeight()) / 2.0f));
        } else {
            int[] iArr2 = new int[2];
            scratchScreenActivity.findViewById(R.id.mi_sc_frm_prize).getLocationInWindow(iArr2);
            imageView.setX(((((float) iArr2[0]) + (((float) scratchScreenActivity.findViewById(R.id.mi_sc_frm_prize).getWidth()) / 2.0f)) - ((float) ViewUtils.scale(80))));
            imageView.setY(((float) iArr2[1]) + (((float) scratchScreenActivity.findViewById(R.id.mi_sc_frm_prize).getHeight()) / 2.0f));
        }
        // Swings from the current x out 150 scaled units and back over 1200 ms, linearly,
        // repeating until stopHandAnim cancels it.
        scratchScreenActivity.handAnim = ObjectAnimator.ofFloat(imageView, View.TRANSLATION_X, new float[]{imageView.getX(), imageView.getX() + ((float) ViewUtils.scale(150)), imageView.getX()});
        scratchScreenActivity.handAnim.setDuration(1200L);
        scratchScreenActivity.handAnim.setRepeatCount(ObjectAnimator.INFINITE);
        scratchScreenActivity.handAnim.setInterpolator(new LinearInterpolator());
        scratchScreenActivity.handAnim.start();
    }

    // Restarts from the splash screen when the stored process id belongs to another process
    public final boolean checkProcessRestart() {
        // A stored id of zero skips the check, so no restart happens in that case.
        if (GamePreferences.getPlayerId() != 0 && GamePreferences.getPlayerId() != android.os.Process.myPid()) {
            // Returning true lets onCreate and onResume stop before touching views or preferences
            // for this stale instance.
            finishAffinity();
            startActivity(new Intent(this, Splash.class));
            return true;
        }
        return false;
    }

    /**
     * Sizes the main background to 16:9 so that it covers the game area; for example, a 1080 high
     * area gives a width of 1920, and a 2400 wide area forces the width to 2400 and the height to
     * 1350.
     */
    public final void fitBackgroundToScreen() {
        int gameHeight = GamePreferences.getGameHeight();
        int i = (int) (((float) gameHeight) * 1.7778f);
        if (i < GamePreferences.getGameWidth()) {
            i = GamePreferences.getGameWidth();
            gameHeight = (int) (((float) i) / 1.7778f);
        }
        // The sizes are applied only when both computed dimensions reach the game area, so the
        // background is never set smaller than the screen on either axis.
        if (gameHeight >= GamePreferences.getGameHeight() && i >= GamePreferences.getGameWidth()) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.mi_sc_iv_bg_main).getLayoutParams();
            layoutParams.height = gameHeight;
            layoutParams.width = i;
        }
    }

    /**
     * Applies the theme's background, center title and match box images, then posts
     * ScratchScreenUpdater with code 2 to the UI thread.
     */
    public final void setImages() {
        ((ImageView) findViewById(R.id.mi_sc_iv_bg)).setImageResource(backgroundImage);
        ((ImageView) findViewById(R.id.mi_sc_iv_title_center)).setImageResource(title);
        ((ImageView) findViewById(R.id.mi_sc_iv_box)).setImageResource(match);
        runOnUiThread(new ScratchScreenUpdater(this, 2));
    }

    /**
     * The cancel runs only while the animator is running, so calling this with no hint shown just
     * hides the view.
     */
    public final void stopHandAnim() {
        Animator animator = handAnim;
        if (animator != null && animator.isRunning()) {
            handAnim.cancel();
        }
        findViewById(R.id.mi_sc_iv_hand_anim).setVisibility(View.GONE);
    }

    /**
     * Back does nothing here; the close button in onClick is the way out, and it also clears
     * currentInstance.
     */
    @Override
    public final void onBackPressed() {
    }

    /**
     * Routes taps from the five buttons registered in onCreate; each tap plays the click sound
     * after a shared debounce.
     */
    @Override
    public void onClick(View view) {
        // ViewUtils.lastClickTime is a shared static, so a tap within 700 ms of any tap recorded
        // there is dropped.
        if (SystemClock.elapsedRealtime() - ViewUtils.lastClickTime < 700L) {
            return;
        }
        ViewUtils.lastClickTime = SystemClock.elapsedRealtime();
        DataHolder.getInstance(this).playSound(DataHolder.soundButtonClick);
        // Clears the static instance before finishing, so outside code stops reaching this
        // activity, then fades out.
        if (view == findViewById(R.id.mi_sc_iv_close_btn)) {
            currentInstance = null;
            finish();
            overridePendingTransition(0, R.anim.fadeout);
            return;
        }
        // The info dialog receives the theme position so it can describe this card.
        if (view == findViewById(R.id.mi_sc_iv_info_btn)) {
            new ScratchInfoDialog(this, position);
            return;
        }
        if (view == findViewById(R.id.mi_sc_frm_scratch_button)) {
            if (isScratching) {
                // Second press while a card is active reveals everything
                isScratching = false;
                // Making the button unclickable blocks another purchase while the revealed card is
                // still on screen; the price label returns for the next round.
                findViewById(R.id.mi_sc_frm_scratch_button).setClickable(false);
                findViewById(R.id.mi_sc_tv_scratch_card).setVisibility(View.VISIBLE);
                findViewById(R.id.mi_sc_iv_btn_coin).setVisibility(View.VISIBLE);
                ((TextView) findViewById(R.id.mi_sc_tv_btn_coin_value)).setText(ViewUtils.formatCoins(price, false));
                // eraseCenter on both covers performs the reveal, and scratchAllPressed records
                // that the reveal came from the button rather than from scratching.
                scratchImageView.eraseCenter();
                scratchImageView2.eraseCenter();
                scratchAllPressed = true;
                Animator animator = pulseAnim;
                if (animator != null && animator.isRunning()) {
                    pulseAnim.cancel();
                }
                findViewById(R.id.mi_sc_iv_hand_anim).setVisibility(View.GONE);
                stopHandAnim();
                return;
            }
            // Buying needs the full price in chips; the branches below handle a shortfall.
            if (GamePreferences.getChips() >= price) {
                Animator animator = pulseAnim;
                if (animator != null && animator.isRunning()) {
                    pulseAnim.cancel();
                }
                findViewById(R.id.mi_sc_iv_hand_anim).setVisibility(View.GONE);
                // ScratchScreenUpdater with code 3 runs 2500 ms after purchase, separate from the
                // immediate state changes below.
                new Handler().postDelayed(new ScratchScreenUpdater(this, 3), 2500L);
                isScratching = true;
                findViewById(R.id.mi_sc_tv_scratch_card).setVisibility(View.INVISIBLE);
                findViewById(R.id.mi_sc_iv_btn_coin).setVisibility(View.GONE);
                ((TextView) findViewById(R.id.mi_sc_tv_btn_coin_value)).setText(getResources().getString(R.string.scratchAll));
                // The debit is saved before the floating coin view animates the counter from the
                // old value to the new balance.
                GamePreferences.saveChips(GamePreferences.getChips() - price);
                // A floating "-price" view is added to the main frame and animated toward the coin
                // counter.
                AnimatedView coinFloatView = new AnimatedView(this, false);
                LinearLayout cf = coinFloatView.createView(-price, (TextView) findViewById(R.id.mi_sc_tv_user_coin_value));
                ((FrameLayout) findViewById(R.id.mi_sc_main)).addView(cf);
                coinFloatView.animateCoins(GamePreferences.getChips(), new AnimatorArgs(7));
                // The first purchase only arms the cover of the card dealt in onCreate; later
                // purchases fall through and deal a fresh card.
                if (isFirstScratch) {
                    isFirstScratch = false;
                    scratchImageView.setIsFirstRevealed(true);
                    return;
                }
                // Leftover animators from the last round are cancelled and rotated views are
                // straightened, so the new card starts level.
                if (!animators.isEmpty()) {
                    for (int i = 0; i < animators.size(); i++) {
                        if (animators.get(i) != null && ((ObjectAnimator) animators.get(i)).isRunning()) {
                            ((ObjectAnimator) animators.get(i)).cancel();
                        }
                    }
                    for (int i = 0; i < rotatedViews.size(); i++) {
                        if (rotatedViews.get(i) != null) {
                            ((FrameLayout) rotatedViews.get(i)).setRotation(0.0f);
                        }
                    }
                }
                animators.clear();
                // The cover keeps the 287:207 design ratio; for example, if scale(207) returns
                // 414, the cover becomes 574 by 414.
                int getScaled = ViewUtils.scale(207);
                ((ScratchImageView) findViewById(R.id.mi_sc_scratch)).scaleCover((getScaled * 287) / 207, getScaled);
                // Both covers are reset with their drawables and stroke widths, and only the main
                // cover is marked as first revealed.
                scratchImageView = (ScratchImageView) findViewById(R.id.mi_sc_scratch);
                scratchImageView.setCoverImage(R.drawable.mi_sc_iv_cover);
                scratchImageView.reset();
                scratchImageView.setTag("mi_sc_scratch");
                scratchImageView.setRotation(0.0f);
                scratchImageView.setIsFirstRevealed(true);
                scratchImageView.setStrokeWidth(6);

                int m2 = ViewUtils.scale(35);
                ((ScratchImageView) findViewById(R.id.mi_sc_scratch_prize)).scaleCover((m2 * 283) / 35, m2);
                scratchImageView2 = (ScratchImageView) findViewById(R.id.mi_sc_scratch_prize);
                scratchImageView2.setCoverImage(R.drawable.mi_sc_iv_patti_grey);
                scratchImageView2.reset();
                scratchImageView2.setTag("mi_sc_scratch_prize");
                scratchImageView2.setRotation(0.0f);
                scratchImageView2.setIsFirstRevealed(false);
                scratchImageView2.setStrokeWidth(3);

                // Each drawable is decoded only for its size and config; a blank bitmap of that
                // size becomes the view's image under the cover.
                Bitmap decodeResource = BitmapFactory.decodeResource(getResources(), getResources().getIdentifier("mi_sc_iv_cover", "drawable", getPackageName()));
                scratchImageView.setImageBitmap(Bitmap.createBitmap(decodeResource.getWidth(), decodeResource.getHeight(), decodeResource.getConfig()));
                Bitmap decodeResource2 = BitmapFactory.decodeResource(getResources(), getResources().getIdentifier("mi_sc_iv_patti_grey", "drawable", getPackageName()));
                scratchImageView2.setImageBitmap(Bitmap.createBitmap(decodeResource2.getWidth(), decodeResource2.getHeight(), decodeResource2.getConfig()));

                // Every list and flag used by a deal is cleared here, because the deal appends to
                // them; stale entries would shift slot assignments.
                animators = new ArrayList<>();
                revealedIndices.clear();
                prizeImageViews.clear();
                selectedPrizeIds.clear();
                rotatedViews.clear();
                slotToAmountMap.clear();
                selectedAmountIndices.clear();
                prizeIdList.clear();
                amountList.clear();
                slotIndices.clear();
                scratchAllPressed = false;
                isProcessingFinish = false;
                firstClickedPosition = 0;
                // Zeroing the shared click time means the next tap is not debounced against this
                // purchase.
                ViewUtils.lastClickTime = 0L;
                new GameHandler();
                // Twelve slot keys, one for each prize view.
                for (int i = 0; i < 12; i++) {
                    slotIndices.add(Integer.valueOf(i));
                }
                // The amounts are copied into a mutable list so the winning amount can be removed
                // later without touching the theme table.
                for (long amount : amounts) {
                    selectedAmountIndices.add(Long.valueOf(amount));
                }

                // The first three and the last amounts form the common tier, 3..5 the middle tier, the rest the top tier
                ArrayList chanceLevel1 = new ArrayList<>();
                ArrayList chanceLevel2 = new ArrayList<>();
                ArrayList chanceLevel3 = new ArrayList<>();
                // For a 10-amount table, indices 0, 1, 2 and 9 are common, 3, 4, 5 are middle, and
                // 6, 7, 8 are top. The top tier needs at least 8 amounts and the middle tier at
                // least 5, because nextInt on an empty tier throws.
                for (int i = 0; i < amounts.length; i++) {
                    if (i >= 3 && i != amounts.length - 1) {
                        if (i >= 3 && i < 6) {
                            chanceLevel2.add(Long.valueOf(amounts[i]));
                        } else {
                            chanceLevel3.add(Long.valueOf(amounts[i]));
                        }
                    } else {
                        chanceLevel1.add(Long.valueOf(amounts[i]));
                    }
                }

                // These two static lists become the twelve box views and the twelve prize views,
                // in slot order.
                revealedIndices = new ArrayList<>(Arrays.asList(boxImages));
                prizeImageViews = new ArrayList<>(Arrays.asList(prizeImages));
                // The theme's prize ids are added in table order, keeping them aligned with the
                // amounts list.
                for (int i = 0; i < prizeImageIds.length; i++) {
                    selectedPrizeIds.add(Integer.valueOf(prizeImageIds[i]));
                }
                // Taken from the full prize list, before the winning prize is removed.
                selectedPrizeImage = (Integer) AnimUtil.getFromEnd(1, selectedPrizeIds);

                // Roll 1..20: 19-20 picks the top tier, 17-18 the middle tier, otherwise the common tier
                int percentage = new Random().nextInt(20) + 1;
                // A roll of 19 or 20 is 2 of 20 outcomes, so 10% pick the top tier, 10% the middle
                // tier and 80% the common tier.
                if (percentage >= 19) {
                    // One amount is picked within the tier, and the same amount is added three
                    // times to form the matching triple.
                    int indexOfRandArr = new Random().nextInt(chanceLevel3.size());
                    for (int i = 0; i < 3; i++) {
                        amountList.add((Long) chanceLevel3.get(indexOfRandArr));
                        // The prize image is found through the amount's position in the aligned
                        // amounts list; indexOf returns the first match, so duplicate amounts map
                        // to the earlier image.
                        prizeIdList.add((Integer) selectedPrizeIds.get(selectedAmountIndices.indexOf(chanceLevel3.get(indexOfRandArr))));
                    }
                } else if (percentage >= 17) {
                    int indexOfRandArr = new Random().nextInt(chanceLevel2.size());
                    for (int i = 0; i < 3; i++) {
                        amountList.add((Long) chanceLevel2.get(indexOfRandArr));
                        prizeIdList.add((Integer) selectedPrizeIds.get(selectedAmountIndices.indexOf(chanceLevel2.get(indexOfRandArr))));
                    }
                } else {
                    int indexOfRandArr = new Random().nextInt(chanceLevel1.size());
                    for (int i = 0; i < 3; i++) {
                        amountList.add((Long) chanceLevel1.get(indexOfRandArr));
                        prizeIdList.add((Integer) selectedPrizeIds.get(selectedAmountIndices.indexOf(chanceLevel1.get(indexOfRandArr))));
                    }
                }

                // Remove the winning prize from the pools, then fill the remaining slots with the other prizes
                firstClickedPosition = (Integer) prizeIdList.get(0);
                // The winner's id and amount are boxed objects, so remove(Object) drops the first
                // equal element rather than an index.
                firstPrizeAmount = (Long) amountList.get(0);
                // After the removals the two lists stay aligned only if the winning id and amount
                // sat at the same index, which the indexOf lookup above ensures for the first
                // match.
                selectedPrizeIds.remove(firstClickedPosition);
                selectedAmountIndices.remove(firstPrizeAmount);
                // The remaining pairs follow the triple; for a 10-prize theme, 3 + 9 entries fill
                // slots 0..11.
                for (int i = 0; i < selectedPrizeIds.size(); i++) {
                    amountList.add((Long) selectedAmountIndices.get(i));
                    prizeIdList.add((Integer) selectedPrizeIds.get(i));
                }
                // Entry i of each list goes to slot key i, in insertion order.
                for (int i = 0; i < amountList.size(); i++) {
                    slotToAmountMap.put((Integer) slotIndices.get(i), (Long) amountList.get(i));
                    slotToPrizeMap.put((Integer) slotIndices.get(i), (Integer) prizeIdList.get(i));
                }

                rotatedViews = new ArrayList<>();
                new LinkedList<>(slotToAmountMap.entrySet());
                // Only the prize entries are shuffled; each entry still carries its slot key and
                // image id.
                shuffledPrizes = new LinkedList(slotToPrizeMap.entrySet());
                Collections.shuffle(shuffledPrizes);

                // Every box is reset to the unselected image, and prize view i shows the image of
                // shuffled entry i.
                for (int i = 0; i < prizeImages.length; i++) {
                    boxImages[i].setImageResource(deselect);
                    prizeImages[i].setImageResource((Integer) ((Map.Entry) shuffledPrizes.get(i)).getValue());
                }

                ((ImageView) findViewById(R.id.mi_sc_iv_prize_bg)).setImageResource(R.drawable.mi_sc_iv_patti_yellow);
                // setImages reapplies the theme art and posts its updater after the new card is
                // laid out.
                setImages();
                // The main cover reports reveals to ContextHolder, and the prize strip reports to
                // Router with code 13.
                scratchImageView.setRevealListener(new ContextHolder(this));
                scratchImageView2.setRevealListener(new Router(this, 13));
                return;
            }
            // The click sound plays here a second time, on the shortfall path.
            DataHolder.getInstance(this).playSound(DataHolder.soundButtonClick);
            long chips = GamePreferences.getChips();
            // Gems can be converted to coins when they cover the missing amount
            if (GamePreferences.getGems() * 20000L + chips >= price) {
                CoinConverterDialog coinConverterDialog = new CoinConverterDialog(this);
                coinConverterDialog.setConvertListener(new ScratchScreenAction(this, 0));
                // Gems needed = ceil(shortfall / 20000); for example, a price of 50000 with 15000
                // chips gives 35000 / 20000 = 1.75, which rounds up to 2.
                coinConverterDialog.setCoinCount((int) Math.ceil((price - GamePreferences.getChips()) / 20000.0f));
                // Convert, dismiss and close are routed to ScratchScreenAction with codes 0, 2 and
                // 1; the dismiss action is wrapped in DismissListener.
                ScratchScreenAction dismissAction = new ScratchScreenAction(this, 2);
                coinConverterDialog.setOnDismissListener(new DismissListener(dismissAction, 0));
                coinConverterDialog.setCloseListener(new ScratchScreenAction(this, 1));
                return;
            }
            // Without enough chips or gems, the coin store opens (IsCoinStore 0).
            Intent intent = new Intent(this, SuperMarketActivity.class);
            intent.putExtra("IsCoinStore", 0);
            startActivity(intent);
            overridePendingTransition(R.anim.fadein, 0);
            return;
        }
        // The coin box opens the store on its coin tab, and the diamond box below opens it with
        // IsCoinStore 1.
        if (view == findViewById(R.id.mi_sc_iv_user_coin_box)) {
            Intent intent = new Intent(this, SuperMarketActivity.class);
            intent.putExtra("IsCoinStore", 0);
            startActivity(intent);
            overridePendingTransition(R.anim.fadein, 0);
            return;
        }
        if (view == findViewById(R.id.mi_sc_iv_user_diam_box)) {
            Intent intent = new Intent(this, SuperMarketActivity.class);
            intent.putExtra("IsCoinStore", 1);
            startActivity(intent);
            overridePendingTransition(R.anim.fadein, 0);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 26) {
            // The style is applied before super.onCreate so that the window is created with it.
            getTheme().applyStyle(R.style.Transparent11, true);
        }
        super.onCreate(bundle);
        // A stale process id sends the app back to the splash screen before any layout is
        // inflated.
        if (checkProcessRestart()) {
            return;
        }
        getWindow().addFlags(128);
        GamePreferences.setLanguage(this, GamePreferences.getLanguage());
        setContentView(R.layout.activity_scratch_screen);
        getWindow().getDecorView().setSystemUiVisibility(5894);
        View decorView = getWindow().getDecorView();
        // The decor view reapplies hidden system UI through HideSystemUiListener whenever
        // visibility changes.
        decorView.setOnSystemUiVisibilityChangeListener(new HideSystemUiListener(decorView, 24));
        if (sdkInt >= 28) {
            ActionRouter.setLayoutInDisplayCutoutMode(getWindow().getAttributes(), 2);
        }
        // Both game flags start false-to-true here so that the first purchase only arms the card
        // dealt below.
        currentInstance = this;
        isFirstScratch = true;
        isScratching = false;
        // A missing "pos" extra falls back to theme 0; every AssetTables lookup below uses this
        // index.
        position = getIntent().getIntExtra("pos", 0);
        prizeImageIds = AssetTables.themeImageIds[position];
        backgroundImage = AssetTables.themeBackgroundIds[position];
        title = AssetTables.titleEnglishIds[position];
        match = AssetTables.themeBoxIds[position];
        select = AssetTables.themeSelectIds[position];
        deselect = AssetTables.themeDeselectIds[position];
        // The price comes from prizeAmountsSmall, and the slot amounts come from themePrizeTables
        // at the same index.
        price = AssetTables.prizeAmountsSmall[position];
        amounts = AssetTables.themePrizeTables[position];
        ((TextView) findViewById(R.id.mi_sc_tv_btn_coin_value)).setText(ViewUtils.formatCoins(price, false));
        // The twelve containers, box images and prize images are listed in the same slot order so
        // that index i refers to one slot.
        imgBoxContainers = new FrameLayout[]{(FrameLayout) findViewById(R.id.mi_sc_frm_img_1), (FrameLayout) findViewById(R.id.mi_sc_frm_img_2), (FrameLayout) findViewById(R.id.mi_sc_frm_img_3), (FrameLayout) findViewById(R.id.mi_sc_frm_img_4), (FrameLayout) findViewById(R.id.mi_sc_frm_img_5), (FrameLayout) findViewById(R.id.mi_sc_frm_img_6), (FrameLayout) findViewById(R.id.mi_sc_frm_img_7), (FrameLayout) findViewById(R.id.mi_sc_frm_img_8), (FrameLayout) findViewById(R.id.mi_sc_frm_img_9), (FrameLayout) findViewById(R.id.mi_sc_frm_img_10), (FrameLayout) findViewById(R.id.mi_sc_frm_img_11), (FrameLayout) findViewById(R.id.mi_sc_frm_img_12)};
        boxImages = new ImageView[]{(ImageView) findViewById(R.id.mi_sc_iv_box_img_1), (ImageView) findViewById(R.id.mi_sc_iv_box_img_2), (ImageView) findViewById(R.id.mi_sc_iv_box_img_3), (ImageView) findViewById(R.id.mi_sc_iv_box_img_4), (ImageView) findViewById(R.id.mi_sc_iv_box_img_5), (ImageView) findViewById(R.id.mi_sc_iv_box_img_6), (ImageView) findViewById(R.id.mi_sc_iv_box_img_7), (ImageView) findViewById(R.id.mi_sc_iv_box_img_8), (ImageView) findViewById(R.id.mi_sc_iv_box_img_9), (ImageView) findViewById(R.id.mi_sc_iv_box_img_10), (ImageView) findViewById(R.id.mi_sc_iv_box_img_11), (ImageView) findViewById(R.id.mi_sc_iv_box_img_12)};
        prizeImages = new ImageView[]{(ImageView) findViewById(R.id.mi_sc_iv_img_1), (ImageView) findViewById(R.id.mi_sc_iv_img_2), (ImageView) findViewById(R.id.mi_sc_iv_img_3), (ImageView) findViewById(R.id.mi_sc_iv_img_4), (ImageView) findViewById(R.id.mi_sc_iv_img_5), (ImageView) findViewById(R.id.mi_sc_iv_img_6), (ImageView) findViewById(R.id.mi_sc_iv_img_7), (ImageView) findViewById(R.id.mi_sc_iv_img_8), (ImageView) findViewById(R.id.mi_sc_iv_img_9), (ImageView) findViewById(R.id.mi_sc_iv_img_10), (ImageView) findViewById(R.id.mi_sc_iv_img_11), (ImageView) findViewById(R.id.mi_sc_iv_img_12)};
        // The main background is fitted first; the rest of the layout is sized in scaled design
        // units.
        fitBackgroundToScreen();
        // Each height is ViewUtils.scale of a design unit, and widths and margins are that height
        // times a design ratio, so proportions hold on any screen; integer division truncates
        // toward zero.
        FrameLayout.LayoutParams layoutParamsHeader = (FrameLayout.LayoutParams) findViewById(R.id.mi_sc_frm_header).getLayoutParams();
        layoutParamsHeader.height = ViewUtils.scale(40);
        layoutParamsHeader.topMargin = (layoutParamsHeader.height * 3) / 40;
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) findViewById(R.id.mi_sc_iv_title_scratch).getLayoutParams();
        layoutParams.height = ViewUtils.scale(30);
        layoutParams.width = (layoutParams.height * 248) / 30;
        layoutParams.topMargin = (layoutParams.height * 4) / 30;
        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) findViewById(R.id.mi_sc_iv_close_btn).getLayoutParams();
        layoutParams2.height = ViewUtils.scale(39);
        // The close and info buttons are 78:39, twice as wide as they are tall.
        layoutParams2.width = (layoutParams2.height * 78) / 39;
        FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) findViewById(R.id.mi_sc_iv_info_btn).getLayoutParams();
        layoutParams3.height = ViewUtils.scale(39);
        layoutParams3.width = (layoutParams3.height * 78) / 39;
        FrameLayout.LayoutParams layoutParams4 = (FrameLayout.LayoutParams) findViewById(R.id.mi_frm_footer).getLayoutParams();
        layoutParams4.height = ViewUtils.scale(45);
        findViewById(R.id.mi_sc_frm_footer_inner).setPadding(0, ViewUtils.scale(3), 0, 0);
        LinearLayout.LayoutParams layoutParams5 = (LinearLayout.LayoutParams) findViewById(R.id.mi_sc_frm_user_coin).getLayoutParams();
        layoutParams5.height = ViewUtils.scale(41);
        layoutParams5.width = (layoutParams5.height * 145) / 41;
        layoutParams5.rightMargin = (layoutParams5.height * 6) / 41;
        FrameLayout.LayoutParams layoutParams6 = (FrameLayout.LayoutParams) findViewById(R.id.mi_sc_iv_user_coin_glow).getLayoutParams();
        layoutParams6.height = ViewUtils.scale(56);
        layoutParams6.width = (layoutParams6.height * 59) / 56;
        // The negative left margin pulls the glow 10/56 of its height outside its box, on the
        // left.
        layoutParams6.leftMargin = (layoutParams6.height * -10) / 56;
        FrameLayout.LayoutParams layoutParams7 = (FrameLayout.LayoutParams) findViewById(R.id.mi_sc_iv_user_coin).getLayoutParams();
        layoutParams7.height = ViewUtils.scale(36);
        layoutParams7.width = layoutParams7.height;
        layoutParams7.leftMargin = (layoutParams7.height * 2) / 36;
        layoutParams7.bottomMargin = layoutParams7.height / 36;
        FrameLayout.LayoutParams layoutParams8 = (FrameLayout.LayoutParams) findViewById(R.id.mi_sc_tv_user_coin_value).getLayoutParams();
        layoutParams8.height = ViewUtils.scale(21);
        layoutParams8.width = (layoutParams8.height * 75) / 21;
        layoutParams8.leftMargin = (layoutParams8.height * 7) / 21;
        layoutParams8.bottomMargin = (layoutParams8.height * 2) / 21;
        LinearLayout.LayoutParams layoutParams9 = (LinearLayout.LayoutParams) findViewById(R.id.mi_sc_frm_user_diam).getLayoutParams();
        layoutParams9.height = ViewUtils.scale(41);
        layoutParams9.width = (layoutParams9.height * 137) / 41;
        layoutParams9.leftMargin = (layoutParams9.height * 6) / 41;
        FrameLayout.LayoutParams layoutParams10 = (FrameLayout.LayoutParams) findViewById(R.id.mi_sc_iv_user_diam_glow).getLayoutParams();
        layoutParams10.height = ViewUtils.scale(56);
        layoutParams10.width = (layoutParams10.height * 59) / 56;
        layoutParams10.leftMargin = (layoutParams10.height * -10) / 56;
        FrameLayout.LayoutParams layoutParams11 = (FrameLayout.LayoutParams) findViewById(R.id.mi_sc_iv_user_diam).getLayoutParams();
        layoutParams11.height = ViewUtils.scale(36);
        layoutParams11.width = layoutParams11.height;
        layoutParams11.leftMargin = (layoutParams11.height * 2) / 36;
        layoutParams11.bottomMargin = layoutParams11.height / 36;
        FrameLayout.LayoutParams layoutParams12 = (FrameLayout.LayoutParams) findViewById(R.id.mi_sc_tv_user_diam_value).getLayoutParams();
        layoutParams12.height = ViewUtils.scale(21);
        layoutParams12.width = (layoutParams12.height * 65) / 21;
        layoutParams12.leftMargin = (layoutParams12.height * 7) / 21;
        layoutParams12.bottomMargin = (layoutParams12.height * 2) / 21;

        FrameLayout.LayoutParams layoutParams13 = (FrameLayout.LayoutParams) findViewById(R.id.mi_sc_frm_center).getLayoutParams();
        layoutParams13.height = ViewUtils.scale(305);
        layoutParams13.width = (layoutParams13.height * 680) / 305;
        FrameLayout.LayoutParams layoutParams14 = (FrameLayout.LayoutParams) findViewById(R.id.mi_sc_iv_bg).getLayoutParams();
        layoutParams14.height = ViewUtils.scale(262);
        layoutParams14.width = (layoutParams14.height * 611) / 262;
        FrameLayout.LayoutParams layoutParams15 = (FrameLayout.LayoutParams) findViewById(R.id.mi_sc_iv_title_center).getLayoutParams();
        layoutParams15.height = ViewUtils.scale(155);
        layoutParams15.width = (layoutParams15.height * 285) / 155;
        layoutParams15.rightMargin = (layoutParams15.height * 160) / 155;
        layoutParams15.bottomMargin = (layoutParams15.height * 24) / 155;

        FrameLayout.LayoutParams layoutParams16 = (FrameLayout.LayoutParams) findViewById(R.id.mi_sc_tv_match_to_win).getLayoutParams();
        layoutParams16.rightMargin = ViewUtils.scale(158);
        layoutParams16.bottomMargin = ViewUtils.scale(110);

        FrameLayout.LayoutParams layoutParams17 = (FrameLayout.LayoutParams) findViewById(R.id.mi_sc_lin_button).getLayoutParams();
        layoutParams17.topMargin = ViewUtils.scale(85);
        layoutParams17.rightMargin = ViewUtils.scale(158);

        ((TextView) findViewById(R.id.mi_sc_tv_scratch_card)).setPadding(ViewUtils.scale(2), 0, ViewUtils.scale(2), 0);
        LinearLayout.LayoutParams layoutParams18 = (LinearLayout.LayoutParams) findViewById(R.id.mi_sc_frm_scratch_button).getLayoutParams();
        layoutParams18.height = ViewUtils.scale(40);
        layoutParams18.width = (layoutParams18.height * 167) / 40;
        layoutParams18.topMargin = (layoutParams18.height * 4) / 40;
        findViewById(R.id.mi_sc_frm_scratch_button).setPadding(0, 0, 0, ViewUtils.scale(3));
        LinearLayout.LayoutParams layoutParams19 = (LinearLayout.LayoutParams) findViewById(R.id.mi_sc_iv_btn_coin).getLayoutParams();
        layoutParams19.height = ViewUtils.scale(28);
        layoutParams19.width = layoutParams19.height;
        layoutParams19.rightMargin = (layoutParams19.height * 3) / 28;
        ((TextView) findViewById(R.id.mi_sc_tv_btn_coin_value)).setPadding(0, 0, 0, ViewUtils.scale(2));
        ((FrameLayout.LayoutParams) findViewById(R.id.mi_sc_lin_right).getLayoutParams()).leftMargin = ViewUtils.scale(130);
        LinearLayout.LayoutParams layoutParams20 = (LinearLayout.LayoutParams) findViewById(R.id.mi_sc_frm_scratch_box).getLayoutParams();
        layoutParams20.height = ViewUtils.scale(207);
        layoutParams20.width = (layoutParams20.height * 287) / 207;
        // Each slot container is a square of 60 scaled units with 4/60 of its height as margin on
        // each side.
        for (int i = 0; i < imgBoxContainers.length; i++) {
            LinearLayout.LayoutParams layoutParams21 = (LinearLayout.LayoutParams) imgBoxContainers[i].getLayoutParams();
            layoutParams21.height = ViewUtils.scale(60);
            layoutParams21.width = layoutParams21.height;
            layoutParams21.leftMargin = (layoutParams21.height * 4) / 60;
            layoutParams21.rightMargin = (layoutParams21.height * 4) / 60;
        }

        LinearLayout.LayoutParams layoutParams22 = (LinearLayout.LayoutParams) findViewById(R.id.mi_sc_frm_prize).getLayoutParams();
        layoutParams22.height = ViewUtils.scale(35);
        layoutParams22.width = (layoutParams22.height * 283) / 35;
        layoutParams22.topMargin = (layoutParams22.height * 7) / 35;

        FrameLayout.LayoutParams layoutParams23 = (FrameLayout.LayoutParams) findViewById(R.id.mi_sc_iv_hand_anim).getLayoutParams();
        layoutParams23.height = ViewUtils.scale(72);
        layoutParams23.width = layoutParams23.height;
        // ScratchScreenUpdater with code 1 is posted before setImages, which posts code 2.
        runOnUiThread(new ScratchScreenUpdater(this, 1));
        setImages();
        findViewById(R.id.mi_sc_iv_info_btn).setOnClickListener(this);
        findViewById(R.id.mi_sc_iv_close_btn).setOnClickListener(this);
        findViewById(R.id.mi_sc_frm_scratch_button).setOnClickListener(this);
        findViewById(R.id.mi_sc_iv_user_coin_box).setOnClickListener(this);
        findViewById(R.id.mi_sc_iv_user_diam_box).setOnClickListener(this);
        // The initial covers are set up like the rebuilt ones in onClick, except that the main
        // cover is not marked first revealed until purchase.
        scratchImageView = (ScratchImageView) findViewById(R.id.mi_sc_scratch);
        scratchImageView.setCoverImage(R.drawable.mi_sc_iv_cover);
        scratchImageView.reset();
        scratchImageView.setTag("mi_sc_scratch");
        scratchImageView.setRotation(0.0f);
        scratchImageView.setIsFirstRevealed(false);
        scratchImageView.setStrokeWidth(6);
        // As in onClick, the decoded drawable only supplies the size and config of the blank image
        // beneath the cover.
        Bitmap decodeResource = BitmapFactory.decodeResource(getResources(), getResources().getIdentifier("mi_sc_iv_cover", "drawable", getPackageName()));
        scratchImageView.setImageBitmap(Bitmap.createBitmap(decodeResource.getWidth(), decodeResource.getHeight(), decodeResource.getConfig()));
        int scratchHeight = ViewUtils.scale(207);
        ((ScratchImageView) findViewById(R.id.mi_sc_scratch)).scaleCover((scratchHeight * 287) / 207, scratchHeight);
        scratchImageView2 = (ScratchImageView) findViewById(R.id.mi_sc_scratch_prize);
        scratchImageView2.setCoverImage(R.drawable.mi_sc_iv_patti_grey);
        scratchImageView2.reset();
        scratchImageView2.setTag("mi_sc_scratch_prize");
        scratchImageView2.setRotation(0.0f);
        scratchImageView2.setIsFirstRevealed(false);
        scratchImageView2.setStrokeWidth(3);
        Bitmap decodeResource2 = BitmapFactory.decodeResource(getResources(), getResources().getIdentifier("mi_sc_iv_patti_grey", "drawable", getPackageName()));
        scratchImageView2.setImageBitmap(Bitmap.createBitmap(decodeResource2.getWidth(), decodeResource2.getHeight(), decodeResource2.getConfig()));
        int prizeHeight = ViewUtils.scale(35);
        ((ScratchImageView) findViewById(R.id.mi_sc_scratch_prize)).scaleCover((prizeHeight * 283) / 35, prizeHeight);
        // From here the card is dealt exactly as in the purchase branch of onClick, so changes to
        // dealing must be made in both places.
        animators = new ArrayList<>();
        revealedIndices.clear();
        prizeImageViews.clear();
        selectedPrizeIds.clear();
        rotatedViews.clear();
        slotToAmountMap.clear();
        selectedAmountIndices.clear();
        prizeIdList.clear();
        amountList.clear();
        slotIndices.clear();
        isProcessingFinish = false;
        scratchAllPressed = false;
        // Both winner fields are zeroed before dealing; selectedPrizeImage is reset only here.
        firstClickedPosition = 0;
        selectedPrizeImage = 0;
        new GameHandler();
        // Twelve slot keys, matching the twelve prize views.
        for (int i5 = 0; i5 < 12; i5++) {
            slotIndices.add(Integer.valueOf(i5));
        }
        for (long j2 : amounts) {
            selectedAmountIndices.add(Long.valueOf(j2));
        }
        // The first three and the last amounts form the common tier, 3..5 the middle tier, the rest the top tier
        ArrayList chanceLevel1 = new ArrayList<>();
        ArrayList chanceLevel2 = new ArrayList<>();
        ArrayList chanceLevel3 = new ArrayList<>();
        // The tier split matches onClick: indices 0..2 and the last are common, 3..5 middle, and
        // the rest top.
        for (int i6 = 0; i6 < amounts.length; i6++) {
            if (i6 >= 3 && i6 != amounts.length - 1) {
                if (i6 >= 3 && i6 < 6) {
                    chanceLevel2.add(Long.valueOf(amounts[i6]));
                } else {
                    chanceLevel3.add(Long.valueOf(amounts[i6]));
                }
            } else {
                chanceLevel1.add(Long.valueOf(amounts[i6]));
            }
        }
        // These static lists become the box and prize view lists that other classes read.
        revealedIndices = new ArrayList<>(Arrays.asList(boxImages));
        prizeImageViews = new ArrayList<>(Arrays.asList(prizeImages));
        for (int i7 = 0; i7 < prizeImageIds.length; i7++) {
            selectedPrizeIds.add(Integer.valueOf(prizeImageIds[i7]));
        }
        // Read from the full prize list before the winner is removed.
        selectedPrizeImage = (Integer) AnimUtil.getFromEnd(1, selectedPrizeIds);
        // Roll 1..20: 19-20 picks the top tier, 17-18 the middle tier, otherwise the common tier
        int nextInt = new Random().nextInt(20) + 1;
        // As in onClick, rolls of 19-20, 17-18 and 1-16 give 10%, 10% and 80% odds for the top,
        // middle and common tiers.
        if (nextInt >= 19) {
            // The chosen amount and its aligned prize image are repeated three times.
            int nextInt2 = new Random().nextInt(chanceLevel3.size());
            for (int i9 = 0; i9 < 3; i9++) {
                amountList.add((Long) chanceLevel3.get(nextInt2));
                prizeIdList.add((Integer) selectedPrizeIds.get(selectedAmountIndices.indexOf(chanceLevel3.get(nextInt2))));
            }
        } else if (nextInt >= 17) {
            int nextInt3 = new Random().nextInt(chanceLevel2.size());
            for (int i10 = 0; i10 < 3; i10++) {
                amountList.add((Long) chanceLevel2.get(nextInt3));
                prizeIdList.add((Integer) selectedPrizeIds.get(selectedAmountIndices.indexOf(chanceLevel2.get(nextInt3))));
            }
        } else {
            new Random().nextInt(10);
            int nextInt5 = new Random().nextInt(chanceLevel1.size());
            for (int i12 = 0; i12 < 3; i12++) {
                amountList.add((Long) chanceLevel1.get(nextInt5));
                prizeIdList.add((Integer) selectedPrizeIds.get(selectedAmountIndices.indexOf(chanceLevel1.get(nextInt5))));
            }
        }

        // Remove the winning prize from the pools, then fill the remaining slots with the other prizes
        firstClickedPosition = (Integer) prizeIdList.get(0);
        // The winning id and amount are removed by value, as boxed objects, leaving the other
        // pairs for the remaining slots.
        firstPrizeAmount = (Long) amountList.get(0);
        selectedPrizeIds.remove(firstClickedPosition);
        selectedAmountIndices.remove(firstPrizeAmount);

        // The remaining pairs are appended after the triple in table order.
        for (int i13 = 0; i13 < selectedPrizeIds.size(); i13++) {
            amountList.add((Long) selectedAmountIndices.get(i13));
            prizeIdList.add((Integer) selectedPrizeIds.get(i13));
        }
        // The parallel lists are keyed by slot 0, 1, 2 and so on, in insertion order.
        for (int i14 = 0; i14 < amountList.size(); i14++) {
            slotToAmountMap.put((Integer) slotIndices.get(i14), (Long) amountList.get(i14));
            slotToPrizeMap.put((Integer) slotIndices.get(i14), (Integer) prizeIdList.get(i14));
        }

        rotatedViews = new ArrayList<>();
        new LinkedList<>(slotToAmountMap.entrySet());
        // Shuffling the prize entries scatters the triple across the twelve views.
        shuffledPrizes = new LinkedList(slotToPrizeMap.entrySet());
        Collections.shuffle(shuffledPrizes);

        // Boxes start unselected, and prize view i takes the image of shuffled entry i.
        for (int i = 0; i < prizeImages.length; i++) {
            boxImages[i].setImageResource(deselect);
            prizeImages[i].setImageResource((Integer) ((Map.Entry) shuffledPrizes.get(i)).getValue());
        }

        ((ImageView) findViewById(R.id.mi_sc_iv_prize_bg)).setImageResource(R.drawable.mi_sc_iv_patti_yellow);
        setImages();
        // The same reveal listeners as in onClick: ContextHolder for the main cover, and Router
        // code 13 for the prize strip.
        scratchImageView.setRevealListener(new ContextHolder(this));
        scratchImageView2.setRevealListener(new Router(this, 13));
        // ScratchScreenUpdater with code 0 runs 2500 ms after creation.
        new Handler().postDelayed(new ScratchScreenUpdater(this, 0), 2500L);
    }

    /**
     * Repeats the process check and language setup on every return to the screen, then syncs the
     * music with the shared mute flag.
     */
    @Override
    public final void onResume() {
        super.onResume();

        // A stale process id leaves here before the music or currentInstance is touched.
        if (checkProcessRestart()) return;
        GamePreferences.setLanguage(this, GamePreferences.getLanguage());

        // Music follows ViewUtils.isMusicOff each time the screen resumes.
        if (!ViewUtils.isMusicOff) {
            DataHolder.getInstance(this).playMusic();
        } else {
            DataHolder.getInstance(this).stopMusic();
        }
        // Re-registering here restores the static instance whenever this screen returns to the
        // foreground.
        currentInstance = this;
        // Refitting on resume picks up any change to the stored game width or height.
        fitBackgroundToScreen();
    }

    /**
     * Plays the fade-in transition when the activity starts.
     */
    @Override
    public final void onStart() {
        super.onStart();
        overridePendingTransition(R.anim.fadein, 0);
    }

    /**
     * Regaining focus, for example after a dialog closes, reapplies the system UI flags and cutout
     * mode set in onCreate.
     */
    @Override
    public final void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);

        if (z) {
            getWindow().getDecorView().setSystemUiVisibility(5894);
            if (Build.VERSION.SDK_INT >= 28) {
                ActionRouter.setLayoutInDisplayCutoutMode(getWindow().getAttributes(), 2);
            }
        }
    }
}
