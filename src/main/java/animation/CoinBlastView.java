/*
 * Builds and plays a burst of 27 coin or diamond images around an amount label. show inflates the
 * layout, fills coin_iv_array and tv_coin_amt_an, hides each coin, and picks its image, scale and
 * the label text. startBlast must come after show because it reads those two fields. It flies each
 * coin from a small random offset to its own end offset while the label pops in, and a kind 0
 * MultiAnimListener takes over when the label animation ends.
 */
package animation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.scale.AssetTables;
import app.scale.ViewUtils;

import com.dorlario.chinesepoker.R;

import util.AnimUtil;

import java.util.Random;

import utility.GamePreferences;
import utility.MyTitleTextView;

public final class CoinBlastView extends FrameLayout {
    /**
     * Coin views in layout order t1 to t27; index i is paired with entry i of both end-offset
     * arrays in startBlast.
     */
    public ImageView[] coin_iv_array;
    public long coinAmt = 0;
    /**
     * Read only when coinAmt is 0: a positive bonus then switches to diamond images and puts the
     * bonus on the label.
     */
    public long bonus = 0;
    /**
     * Used for inflation here and read by MultiAnimListener kind 0 for DataHolder.getInstance.
     */
    public final Activity activity;
    public MyTitleTextView tv_coin_amt_an;

    public CoinBlastView(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * Each call inflates and adds another copy of the layout and points coin_iv_array and
     * tv_coin_amt_an at the new views, so a second call leaves the first copy in the view tree.
     */
    public final void show(final long amount, final long bonusAmt) {
        this.coinAmt = amount;
        this.bonus = bonusAmt;
        // With a null parent the root's layout_ attributes are ignored, and addView below gives it
        // this FrameLayout's default params.
        FrameLayout layout = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.layout_coin_blast_anim, null);
        this.coin_iv_array = new ImageView[]{(ImageView) layout.findViewById(R.id.t1), (ImageView) layout.findViewById(R.id.t2), (ImageView) layout.findViewById(R.id.t3), (ImageView) layout.findViewById(R.id.t4), (ImageView) layout.findViewById(R.id.t5), (ImageView) layout.findViewById(R.id.t6), (ImageView) layout.findViewById(R.id.t7), (ImageView) layout.findViewById(R.id.t8), (ImageView) layout.findViewById(R.id.t9), (ImageView) layout.findViewById(R.id.t10), (ImageView) layout.findViewById(R.id.t11), (ImageView) layout.findViewById(R.id.t12), (ImageView) layout.findViewById(R.id.t13), (ImageView) layout.findViewById(R.id.t14), (ImageView) layout.findViewById(R.id.t15), (ImageView) layout.findViewById(R.id.t16), (ImageView) layout.findViewById(R.id.t17), (ImageView) layout.findViewById(R.id.t18), (ImageView) layout.findViewById(R.id.t19), (ImageView) layout.findViewById(R.id.t20), (ImageView) layout.findViewById(R.id.t21), (ImageView) layout.findViewById(R.id.t22), (ImageView) layout.findViewById(R.id.t23), (ImageView) layout.findViewById(R.id.t24), (ImageView) layout.findViewById(R.id.t25), (ImageView) layout.findViewById(R.id.t26), (ImageView) layout.findViewById(R.id.t27)};
        this.tv_coin_amt_an = (MyTitleTextView) layout.findViewById(R.id.tv_coin_amt_an);
        // Turns off clipping to this view's padding and bounds, so content moved outward by
        // translation is not cut at this edge.
        setClipToPadding(false);
        setClipChildren(false);
        addView(layout);
        // Two coin images by default; the diamond pair is used only when coinAmt is 0 and bonus is
        // above 0, as in show(0, 500).
        int[] all_coin_img_id = new int[]{R.drawable.iv_coin_blast_1, R.drawable.iv_coin_blast_2};
        if (this.coinAmt == 0 && this.bonus > 0) {
            all_coin_img_id = new int[]{R.drawable.iv_diamond_blast_1, R.drawable.iv_diamond_blast_2};
        }
        // Starting scale for each coin, picked at random from these four; startBlast later
        // animates scale from 0.7 regardless.
        float[] f = new float[]{0.6f, 0.7f, 0.8f, 0.5f};
        for (ImageView intit_coin_iv : this.coin_iv_array) {
            int size = ViewUtils.scale(40);
            // The inflated layout must give each coin MarginLayoutParams, or this cast throws.
            MarginLayoutParams lp = (MarginLayoutParams) intit_coin_iv.getLayoutParams();
            lp.height = size;
            lp.width = size;
            intit_coin_iv.setImageResource(all_coin_img_id[new Random().nextInt(all_coin_img_id.length)]);
            // Coins start invisible; only the alpha animator in startBlast makes them show.
            intit_coin_iv.setAlpha(0.0f);
            float scale = f[new Random().nextInt(4)];
            intit_coin_iv.setScaleX(scale);
            intit_coin_iv.setScaleY(scale);
        }
        ViewUtils.setTextSize(80, this.tv_coin_amt_an);
        this.tv_coin_amt_an.setOutlineSize(ViewUtils.scale(3));
        requestLayout();
        setVisibility(View.VISIBLE);
        // For show(1200, 300) the label shows the formatted 1200 and the bonus is not shown; only
        // show(0, 300) puts 300 on the label.
        this.tv_coin_amt_an.setText(ViewUtils.formatAmount(this.coinAmt, true));
        if (this.bonus > 0 && this.coinAmt == 0) {
            this.tv_coin_amt_an.setText(ViewUtils.formatAmount(this.bonus, true));
        }
    }

    /**
     * Requires show to have run, or coin_iv_array is null and the loop throws
     * NullPointerException. updater is not used here; it is only handed to the label's end
     * listener.
     */
    public final void startBlast(final AssetTables updater) {
        // Margin added to half the screen width or height in many end offsets below, carrying
        // those coins a further ViewUtils.scale(60) past half a screen from their start.
        int size = ViewUtils.scale(60);
        float[] f = new float[]{1.25f, 1.75f, 2.25f, 2.75f};
        // horizontal end offset of each coin
        int[] alpha_x_array = new int[]{
                ViewUtils.scale(AnimUtil.randomBoolean() ? 10 : -10),
                -(ViewUtils.scale(70) + ViewUtils.scale(AnimUtil.randomBoolean() ? 10 : -10)),
                -(ViewUtils.scale(250) + ViewUtils.scale(AnimUtil.randomBoolean() ? 20 : -20)),
                -(GamePreferences.getScreenWidth() / 2 + size),
                -(GamePreferences.getScreenWidth() / 2 + size),
                -(GamePreferences.getScreenWidth() / 2 + size),
                -(ViewUtils.scale(250) + ViewUtils.scale(AnimUtil.randomBoolean() ? 10 : -10)),
                -(ViewUtils.scale(70) + ViewUtils.scale(AnimUtil.randomBoolean() ? 10 : -10)),
                ViewUtils.scale(290) + ViewUtils.scale(AnimUtil.randomBoolean() ? 10 : -10),
                GamePreferences.getScreenWidth() / 2 + size,
                GamePreferences.getScreenWidth() / 2 + size,
                GamePreferences.getScreenWidth() / 2 + size,
                GamePreferences.getScreenWidth() / 2 + size,
                GamePreferences.getScreenWidth() / 2 + size,
                GamePreferences.getScreenWidth() / 2 + size,
                -(ViewUtils.scale(50) + ViewUtils.scale(AnimUtil.randomBoolean() ? 20 : -20)),
                -(GamePreferences.getScreenWidth() / 2 + size),
                -(GamePreferences.getScreenWidth() / 2 + size),
                -(GamePreferences.getScreenWidth() / 2 + size),
                -(GamePreferences.getScreenWidth() / 2 + size),
                -((GamePreferences.getScreenWidth() / 2 - ViewUtils.scale(60)) + ViewUtils.scale(AnimUtil.randomBoolean() ? 10 : -10)),
                -(ViewUtils.scale(100) + ViewUtils.scale(AnimUtil.randomBoolean() ? 10 : -10)),
                ViewUtils.scale(90) + new Random().nextInt(10),
                ViewUtils.scale(200) + new Random().nextInt(10),
                GamePreferences.getScreenWidth() / 2 + size,
                ViewUtils.scale(70) + ViewUtils.scale(AnimUtil.randomBoolean() ? 10 : -10),
                ViewUtils.scale(170) + ViewUtils.scale(AnimUtil.randomBoolean() ? 10 : -10)};
        // vertical end offset of each coin
        int[] alpha_y_array = new int[]{
                AnimUtil.randomInt(10) - (GamePreferences.getScreenHeight() / 2 + size),
                AnimUtil.randomInt(10) - (GamePreferences.getScreenHeight() / 2 + size),
                AnimUtil.randomInt(10) - (GamePreferences.getScreenHeight() / 2 + size),
                AnimUtil.randomInt(10),
                ViewUtils.scale(70) + ViewUtils.scale(AnimUtil.randomBoolean() ? 10 : -10),
                GamePreferences.getScreenHeight() / 2 + size,
                GamePreferences.getScreenWidth() / 2 + size,
                GamePreferences.getScreenHeight() / 2 + size,
                GamePreferences.getScreenHeight() / 2 + size,
                GamePreferences.getScreenHeight() / 2 + size,
                ViewUtils.scale(80) + new Random().nextInt(10),
                -(ViewUtils.scale(100) + new Random().nextInt(10)),
                -(GamePreferences.getScreenHeight() / 2 + size),
                -(GamePreferences.getScreenHeight() / 2 + size),
                AnimUtil.randomInt(10),
                GamePreferences.getScreenHeight() / 2 + size,
                -(GamePreferences.getScreenHeight() / 2 + size),
                -(ViewUtils.scale(130) + ViewUtils.scale(AnimUtil.randomBoolean() ? 10 : -10)),
                -(ViewUtils.scale(90) + ViewUtils.scale(AnimUtil.randomBoolean() ? 10 : -10)),
                GamePreferences.getScreenHeight() / 2 + size - ViewUtils.scale(50) - ViewUtils.scale(AnimUtil.randomBoolean() ? 10 : -10),
                GamePreferences.getScreenHeight() / 2 + size,
                GamePreferences.getScreenHeight() / 2 + size,
                GamePreferences.getScreenHeight() / 2 + size,
                GamePreferences.getScreenHeight() / 2 + size,
                ViewUtils.scale(170) + new Random().nextInt(10),
                -(GamePreferences.getScreenHeight() / 2 + size),
                -(GamePreferences.getScreenHeight() / 2 + size)};
        // Both offset arrays hold 27 entries, so coin_iv_array must not be longer than 27, or
        // indexing them throws ArrayIndexOutOfBoundsException.
        for (int i2 = 0; i2 < this.coin_iv_array.length; i2++) {
            View view = this.coin_iv_array[i2];
            view.getLocationInWindow(new int[2]);
            // Start offsets are ViewUtils.scale applied to a random 0 to 9, so coins begin
            // slightly off their layout positions.
            int random1 = ViewUtils.scale(new Random().nextInt(10));
            int random2 = ViewUtils.scale(new Random().nextInt(10));
            int j = AnimUtil.randomInt(4);
            // Layer type 2 is View.LAYER_TYPE_HARDWARE; it is set only on API level 33.
            if (Build.VERSION.SDK_INT == 33) {
                view.setLayerType(2, null);
            }
            view.setRotationX(0.0f);
            view.setRotationY(0.0f);
            int randomRotate = AnimUtil.randomInt(4);
            float[] rotateYValues = new float[2];
            rotateYValues[0] = 0.0f;
            // The Y flip turns a full 360 degrees only when randomInt(4) returns 3; otherwise it
            // ends at 0 and the coin does not flip.
            rotateYValues[1] = (float) (randomRotate == 3 ? 360 : 0);
            ObjectAnimator tr = ObjectAnimator.ofFloat(view, ROTATION_Y, rotateYValues);
            // When randomBoolean is true, tr is replaced by an X-axis flip built the same way, and
            // the Y animator is never played.
            if (AnimUtil.randomBoolean()) {
                float[] rotateXValues = new float[2];
                rotateXValues[0] = 0.0f;
                rotateXValues[1] = (float) (AnimUtil.randomInt(4) == 3 ? 360 : 0);
                tr = ObjectAnimator.ofFloat(view, ROTATION_X, rotateXValues);
            }
            AnimatorSet animatorScale = new AnimatorSet();
            ObjectAnimator translationX = ObjectAnimator.ofFloat(view, TRANSLATION_X, random1, alpha_x_array[i2]);
            ObjectAnimator translationY = ObjectAnimator.ofFloat(view, TRANSLATION_Y, random2, alpha_y_array[i2]);
            // Scale runs from 0.7 to f[j], overriding the scale chosen in show; for j = 2 a coin
            // grows from 0.7 to 2.25.
            ObjectAnimator translationScaleX = ObjectAnimator.ofFloat(view, SCALE_X, 0.7f, f[j]);
            ObjectAnimator translationScaleY = ObjectAnimator.ofFloat(view, SCALE_Y, 0.7f, f[j]);
            // Three evenly spaced keyframes: with the linear interpolator over 1000 ms the coin
            // stays fully opaque for 500 ms, then fades to 0.3 at 1000 ms.
            ObjectAnimator alpha = ObjectAnimator.ofFloat(view, ALPHA, 1.0f, 1.0f, 0.3f);
            // The spin ends at a multiple of 20 from 0 to 340 degrees; nextInt(18) = 7 gives 140.
            ObjectAnimator rotation = ObjectAnimator.ofFloat(view, ROTATION, 0.0f, (new Random().nextInt(18) * 20));
            animatorScale.playTogether(translationX, translationY, translationScaleX, translationScaleY, alpha, rotation, tr);
            animatorScale.setDuration(1000);
            // The 300 ms delay equals the label's 200 ms pop plus its 100 ms settle, so coins
            // start moving as the label animation ends.
            animatorScale.setStartDelay(300);
            animatorScale.setInterpolator(new LinearInterpolator());
            animatorScale.start();
        }
        AnimatorSet amountAppearAnimation = new AnimatorSet();
        // The label grows from 0 to 2.5 times its size in 200 ms.
        amountAppearAnimation.playTogether(ObjectAnimator.ofFloat(this.tv_coin_amt_an, SCALE_X, 0.0f, 2.5f), ObjectAnimator.ofFloat(this.tv_coin_amt_an, SCALE_Y, 0.0f, 2.5f));
        amountAppearAnimation.setInterpolator(new LinearInterpolator());
        amountAppearAnimation.setDuration(200);
        AnimatorSet amountbigAppearAnimation = new AnimatorSet();
        // Single-value animators start from the current scale, which the first set leaves at 2.5,
        // and shrink it to 1.0 in 100 ms.
        amountbigAppearAnimation.playTogether(ObjectAnimator.ofFloat(this.tv_coin_amt_an, SCALE_X, 1.0f), ObjectAnimator.ofFloat(this.tv_coin_amt_an, SCALE_Y, 1.0f));
        amountbigAppearAnimation.setInterpolator(new LinearInterpolator());
        amountbigAppearAnimation.setDuration(100);
        AnimatorSet amountAnimatorSet = new AnimatorSet();
        amountAnimatorSet.playSequentially(amountAppearAnimation, amountbigAppearAnimation);
        // Kind 0 plays the coin sound when the label animation ends and posts a delayed task;
        // updater rides along as the listener's arg.
        amountAnimatorSet.addListener(new MultiAnimListener(0, this, updater));

        amountAnimatorSet.start();
    }

    public long getCoinAmt() {
        return this.coinAmt;
    }

    public ImageView[] getCoin_iv_array() {
        return this.coin_iv_array;
    }

    public MyTitleTextView getTv_coin_amt_an() {
        return this.tv_coin_amt_an;
    }

    public void setCoinAmt(long coinAmt) {
        this.coinAmt = coinAmt;
    }

    public void setCoin_iv_array(ImageView[] imageViewArr) {
        this.coin_iv_array = imageViewArr;
    }

    public void setTv_coin_amt_an(MyTitleTextView myTitleTextView) {
        this.tv_coin_amt_an = myTitleTextView;
    }
}
