/*
 * Builds and drives the magic coin reward popup over the Playing activity. The constructor
 * inflates a non-cancelable dialog, gathers each slot's views into arrays that share slot order,
 * sizes every element from design units through ViewUtils.scale, and puts sparkles, particles and
 * lights in their idle state. It then runs MagicCoinTask and TaskRunnable work through
 * runOnUiThread. The static helpers act on a dialog passed in: onCoinSelected stops the shimmers
 * and hands the slot to ActionRunnable, setSparkleActive pulses or hides one sparkle, and
 * showCoinAnimation raises a coin blast overlay. updateCoinState is the shared refresh path, and
 * it resets the saved coin count and timer once five coins are counted.
 */
package Popup;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dorlario.chinesepoker.Playing;
import com.dorlario.chinesepoker.R;

import java.util.ArrayList;

import animation.CoinBlastView;
import app.holder.DataHolder;
import app.scale.AssetTables;
import app.scale.ViewUtils;
import shimmer.ShimmerFrameLayout;

import utility.GamePreferences;
import utility.MyTitleTextView;
import utility.TextViewOutline;

/**
 * Fields are public and the view arrays are final, filled once in the constructor, so the static
 * helpers below and the runnables built with this dialog can read them through a dialog reference.
 */
public final class MagicChipDialog extends Dialog {

    /**
     * Zero used to reset count, to reset the saved magic coin count, and as the index of the
     * ViewUtils.timerMinutes entry used when the timer restarts.
     */
    public static final int INITIAL_STATE = 0;
    /**
     * Game activity that owns the dialog; it supplies the context for the dialog and
     * CoinBlastView, the Activity for DataHolder sounds, and runOnUiThread for every task this
     * class queues.
     */
    public final Playing activity;
    /**
     * Value labels for slots 1 to 4 only, so index 4 is out of range here; slot 5's two labels
     * (mc_tv_coin_value_51 and _52) are sized in the constructor but held in no array.
     */
    public final MyTitleTextView[] coinValueViews;
    /**
     * Five shimmer wrappers in slot order; stopShimmers calls c() on all of them and
     * setSparkleActive calls it on one.
     */
    public final ShimmerFrameLayout[] shimmerLayouts;
    /**
     * Per-slot outlined labels, each 88 by 34 design units; onCoinSelected clears the background
     * of the chosen one.
     */
    public final TextViewOutline[] watchTexts;
    /**
     * Per-slot timer labels, each 55 by 20 design units inside a 81 by 24 timer frame.
     */
    public final TextViewOutline[] timerTexts;
    /**
     * Set to GONE at the end of the constructor, so they take no space until shown again.
     */
    public final ImageView[] glowBlocks;
    /**
     * Start INVISIBLE, which keeps their layout space; setSparkleActive toggles them per slot.
     */
    public final ImageView[] sparkles;
    /**
     * Six particle images; the constructor sets them to scale 0, so they are laid out but drawn at
     * zero size.
     */
    public final ImageView[] stackParticles;
    /**
     * Lights 1, 3, ... 35 (18 boxes); with evenLights this splits the 36 interleaved lights into
     * two groups that can be checked or unchecked together.
     */
    public final CheckBox[] oddLights;
    /**
     * Lights 2, 4, ... 36 (18 boxes); all start unchecked.
     */
    public final CheckBox[] evenLights;
    public long lastTapMillis = 0;
    public boolean enabled;
    public int pendingIndex;
    public int lastIndex;
    public int count;
    public int coinIndex;
    public final long delayMillis;
    /**
     * The no-argument Handler binds to the Looper of the thread that runs the constructor, which
     * must therefore have one.
     */
    public final Handler handler;
    public boolean running;
    /**
     * Two MagicCoinTask instances kept for the dialog's lifetime, with modes 2 and 0, unlike the
     * per-call instances the constructor and updateCoinState create.
     */
    public final MagicCoinTask firstTask;
    public final MagicCoinTask secondTask;

    /**
     * Order matters: the window feature must be requested before setContentView, the content must
     * be set before any findViewById, and the arrays must be filled before the reset loops and
     * queued tasks that read them.
     */
    public MagicChipDialog(Playing playingActivity) {

        super(playingActivity, R.style.Theme_Transparent);

        delayMillis = 700L;
        activity=playingActivity;
        new ArrayList();
        enabled = true;
        count= INITIAL_STATE;
        GamePreferences.prefs.getLong("timerOfMagicCoinMillisecond", ViewUtils.timerMinutes[0] * 60 * 1000);

        handler = new Handler();
        running = false;
        firstTask = new MagicCoinTask(this,2);
        secondTask = new MagicCoinTask(this,0);
        // Must come before setContentView; a Dialog rejects window features requested after its
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Runs before the layout is inflated, so any locale it applies is in effect when the
        // layout's strings are resolved.
        GamePreferences.setLanguage(playingActivity, GamePreferences.getLanguage());

        setContentView(R.layout.popup_magic_coin);
        // With this off, the back key and taps outside do not dismiss the dialog; only an explicit
        // dismiss closes it.
        setCancelable(false);
        getWindow().getAttributes().windowAnimations = R.style.AlphaAnimation;
        // Applies these system UI flags once; the listener below lets HideSystemUiListener react
        // when the system changes visibility later.
        getWindow().getDecorView().setSystemUiVisibility(5894);

        View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new HideSystemUiListener(decorView,10));


        // layoutInDisplayCutoutMode exists only from API 28, so older devices must skip this line
        // to avoid a missing-field error.
        if (Build.VERSION.SDK_INT >= 28) {
            getWindow().getAttributes().layoutInDisplayCutoutMode = 2;
        }

        // Each lookup needs the layout set above; called earlier, findViewById would return null
        // for every id.
        coinValueViews = new MyTitleTextView[]{findViewById(R.id.mc_tv_coin_value_1), findViewById(R.id.mc_tv_coin_value_2), findViewById(R.id.mc_tv_coin_value_3), findViewById(R.id.mc_tv_coin_value_4)};
        shimmerLayouts = new ShimmerFrameLayout[]{findViewById(R.id.mc_shimmer_1), findViewById(R.id.mc_shimmer_2), findViewById(R.id.mc_shimmer_3), findViewById(R.id.mc_shimmer_4), findViewById(R.id.mc_shimmer_5)};
        watchTexts = new TextViewOutline[]{findViewById(R.id.mc_tv_watch_1), findViewById(R.id.mc_tv_watch_2), findViewById(R.id.mc_tv_watch_3), findViewById(R.id.mc_tv_watch_4), findViewById(R.id.mc_tv_watch_5)};
        timerTexts = new TextViewOutline[]{findViewById(R.id.mc_tv_timer_1), findViewById(R.id.mc_tv_timer_2), findViewById(R.id.mc_tv_timer_3), findViewById(R.id.mc_tv_timer_4), findViewById(R.id.mc_tv_timer_5)};
        glowBlocks = new ImageView[]{findViewById(R.id.mc_iv_glow_block_1), findViewById(R.id.mc_iv_glow_block_2), findViewById(R.id.mc_iv_glow_block_3), findViewById(R.id.mc_iv_glow_block_4), findViewById(R.id.mc_iv_glow_block_5)};
        sparkles = new ImageView[]{findViewById(R.id.mc_iv_sparkle_1), findViewById(R.id.mc_iv_sparkle_2), findViewById(R.id.mc_iv_sparkle_3), findViewById(R.id.mc_iv_sparkle_4), findViewById(R.id.mc_iv_sparkle_5)};
        // Note the ids use the layout's spelling "partical"; a lookup with any other spelling
        // returns null and fails when the loop below scales the particles.
        stackParticles = new ImageView[]{findViewById(R.id.mc_iv_stack_partical_1), findViewById(R.id.mc_iv_stack_partical_2), findViewById(R.id.mc_iv_stack_partical_3), findViewById(R.id.mc_iv_stack_partical_4), findViewById(R.id.mc_iv_stack_partical_5), findViewById(R.id.mc_iv_stack_partical_6)};
        oddLights = new CheckBox[]{findViewById(R.id.mc_cb_light_1), findViewById(R.id.mc_cb_light_3), findViewById(R.id.mc_cb_light_5), findViewById(R.id.mc_cb_light_7), findViewById(R.id.mc_cb_light_9), findViewById(R.id.mc_cb_light_11), findViewById(R.id.mc_cb_light_13), findViewById(R.id.mc_cb_light_15), findViewById(R.id.mc_cb_light_17), findViewById(R.id.mc_cb_light_19), findViewById(R.id.mc_cb_light_21), findViewById(R.id.mc_cb_light_23), findViewById(R.id.mc_cb_light_25), findViewById(R.id.mc_cb_light_27), findViewById(R.id.mc_cb_light_29), findViewById(R.id.mc_cb_light_31), findViewById(R.id.mc_cb_light_33), findViewById(R.id.mc_cb_light_35)};
        evenLights = new CheckBox[]{findViewById(R.id.mc_cb_light_2), findViewById(R.id.mc_cb_light_4), findViewById(R.id.mc_cb_light_6), findViewById(R.id.mc_cb_light_8), findViewById(R.id.mc_cb_light_10), findViewById(R.id.mc_cb_light_12), findViewById(R.id.mc_cb_light_14), findViewById(R.id.mc_cb_light_16), findViewById(R.id.mc_cb_light_18), findViewById(R.id.mc_cb_light_20), findViewById(R.id.mc_cb_light_22), findViewById(R.id.mc_cb_light_24), findViewById(R.id.mc_cb_light_26), findViewById(R.id.mc_cb_light_28), findViewById(R.id.mc_cb_light_30), findViewById(R.id.mc_cb_light_32), findViewById(R.id.mc_cb_light_34), findViewById(R.id.mc_cb_light_36)};
        // 16:9 fitted height; the result is not used further
        int i = GamePreferences.getGameHeight();
        if (((int) (((float) i) * 1.7778f)) < GamePreferences.getGameWidth()) {
            i = (int) (((float) GamePreferences.getGameWidth()) / 1.7778f);
        }
        if (i >= GamePreferences.getGameHeight()) {
            GamePreferences.getGameWidth();
        }
        // Each element takes one design height through ViewUtils.scale and derives the rest as
        // (size * designValue) / designSize, keeping the design ratio. Multiplying first limits
        // integer truncation. Example: if scale(39) returns 58, width is 58*78/39 = 116 and
        // topMargin 58*3/39 = 4.
        final int m = ViewUtils.scale(39);
        FrameLayout.LayoutParams f = (FrameLayout.LayoutParams) findViewById(R.id.mc_iv_btn_close).getLayoutParams();
        f.height = m;
        f.width = (m * 78) / 39;
        f.topMargin = (m * 3) / 39;
        // Centre frame keeps a 630 by 320 design ratio; e.g. scale(320) = 480 gives width
        // 480*630/320 = 945.
        int i2 = ViewUtils.scale(320);
        FrameLayout.LayoutParams f2 = (FrameLayout.LayoutParams) findViewById(R.id.mc_frm_center).getLayoutParams();
        f2.height = i2;
        f2.width = (i2 * 630) / 320;
        // Banner frame margins derive from its own scaled height, so they keep proportion with the
        // banner rather than being scaled separately.
        int i3 = ViewUtils.scale(181);
        FrameLayout.LayoutParams f3 = (FrameLayout.LayoutParams) findViewById(R.id.mc_frm_banner).getLayoutParams();
        f3.height = i3;
        f3.width = (i3 * 178) / 181;
        f3.rightMargin = (i3 * 170) / 181;
        f3.bottomMargin = (i3 * 65) / 181;
        int m2 = ViewUtils.scale(181);
        FrameLayout.LayoutParams f4 = (FrameLayout.LayoutParams) findViewById(R.id.mc_iv_banner).getLayoutParams();
        f4.height = m2;
        f4.width = (m2 * 178) / 181;
        int m3 = ViewUtils.scale(119);
        FrameLayout.LayoutParams f5 = (FrameLayout.LayoutParams) findViewById(R.id.mc_frm_light).getLayoutParams();
        f5.height = m3;
        f5.width = (m3 * 178) / 119;
        // All 36 lights are 7 design units square. Lights 1 to 5 take right margins of 75, 60, 45,
        // 30, 15 units and light 6 none, a 15-unit step. Example with scale(7) = 10: (10*75)/7 =
        // 107, whereas 10*(75/7) would give 100.
        int m4 = ViewUtils.scale(7);
        FrameLayout.LayoutParams f6 = (FrameLayout.LayoutParams) findViewById(R.id.mc_cb_light_1).getLayoutParams();
        f6.width = m4;
        f6.height = m4;
        f6.rightMargin = (m4 * 75) / 7;
        int m5 = ViewUtils.scale(7);
        FrameLayout.LayoutParams f7 = (FrameLayout.LayoutParams) findViewById(R.id.mc_cb_light_2).getLayoutParams();
        f7.width = m5;
        f7.height = m5;
        f7.rightMargin = (m5 * 60) / 7;
        int m6 = ViewUtils.scale(7);
        FrameLayout.LayoutParams f8 = (FrameLayout.LayoutParams) findViewById(R.id.mc_cb_light_3).getLayoutParams();
        f8.width = m6;
        f8.height = m6;
        f8.rightMargin = (m6 * 45) / 7;
        int m7 = ViewUtils.scale(7);
        FrameLayout.LayoutParams f9 = (FrameLayout.LayoutParams) findViewById(R.id.mc_cb_light_4).getLayoutParams();
        f9.width = m7;
        f9.height = m7;
        f9.rightMargin = (m7 * 30) / 7;
        int m8 = ViewUtils.scale(7);
        FrameLayout.LayoutParams f10 = (FrameLayout.LayoutParams) findViewById(R.id.mc_cb_light_5).getLayoutParams();
        f10.width = m8;
        f10.height = m8;
        f10.rightMargin = (m8 * 15) / 7;
        int m9 = ViewUtils.scale(7);
        FrameLayout.LayoutParams f11 = (FrameLayout.LayoutParams) findViewById(R.id.mc_cb_light_6).getLayoutParams();
        f11.width = m9;
        f11.height = m9;
        // Lights 7 to 11 step their left margin up from 15 to 75 design units in steps of 15.
        int m10 = ViewUtils.scale(7);
        FrameLayout.LayoutParams f12 = (FrameLayout.LayoutParams) findViewById(R.id.mc_cb_light_7).getLayoutParams();
        f12.width = m10;
        f12.height = m10;
        f12.leftMargin = (m10 * 15) / 7;
        int m11 = ViewUtils.scale(7);
        FrameLayout.LayoutParams f13 = (FrameLayout.LayoutParams) findViewById(R.id.mc_cb_light_8).getLayoutParams();
        f13.width = m11;
        f13.height = m11;
        f13.leftMargin = (m11 * 30) / 7;
        int m12 = ViewUtils.scale(7);
        FrameLayout.LayoutParams f14 = (FrameLayout.LayoutParams) findViewById(R.id.mc_cb_light_9).getLayoutParams();
        f14.width = m12;
        f14.height = m12;
        f14.leftMargin = (m12 * 45) / 7;
        int m13 = ViewUtils.scale(7);
        FrameLayout.LayoutParams f15 = (FrameLayout.LayoutParams) findViewById(R.id.mc_cb_light_10).getLayoutParams();
        f15.width = m13;
        f15.height = m13;
        f15.leftMargin = (m13 * 60) / 7;
        int m14 = ViewUtils.scale(7);
        FrameLayout.LayoutParams f16 = (FrameLayout.LayoutParams) findViewById(R.id.mc_cb_light_11).getLayoutParams();
        f16.width = m14;
        f16.height = m14;
        f16.leftMargin = (m14 * 75) / 7;
        // Lights 12 to 14 take bottom margins of 45, 30 and 15 units; light 15 takes no margin.
        int m15 = ViewUtils.scale(7);
        FrameLayout.LayoutParams f17 = (FrameLayout.LayoutParams) findViewById(R.id.mc_cb_light_12).getLayoutParams();
        f17.width = m15;
        f17.height = m15;
        f17.bottomMargin = (m15 * 45) / 7;
        int m16 = ViewUtils.scale(7);
        FrameLayout.LayoutParams f18 = (FrameLayout.LayoutParams) findViewById(R.id.mc_cb_light_13).getLayoutParams();
        f18.width = m16;
        f18.height = m16;
        f18.bottomMargin = (m16 * 30) / 7;
        int m17 = ViewUtils.scale(7);
        FrameLayout.LayoutParams f19 = (FrameLayout.LayoutParams) findViewById(R.id.mc_cb_light_14).getLayoutParams();
        f19.width = m17;
        f19.height = m17;
        f19.bottomMargin = (m17 * 15) / 7;
        int m18 = ViewUtils.scale(7);
        FrameLayout.LayoutParams f20 = (FrameLayout.LayoutParams) findViewById(R.id.mc_cb_light_15).getLayoutParams();
        f20.width = m18;
        f20.height = m18;
        // Lights 16 to 18 take top margins of 15, 30 and 45 units.
        int m19 = ViewUtils.scale(7);
        FrameLayout.LayoutParams f21 = (FrameLayout.LayoutParams) findViewById(R.id.mc_cb_light_16).getLayoutParams();
        f21.width = m19;
        f21.height = m19;
        f21.topMargin = (m19 * 15) / 7;
        int m20 = ViewUtils.scale(7);
        FrameLayout.LayoutParams f22 = (FrameLayout.LayoutParams) findViewById(R.id.mc_cb_light_17).getLayoutParams();
        f22.width = m20;
        f22.height = m20;
        f22.topMargin = (m20 * 30) / 7;
        int m21 = ViewUtils.scale(7);
        FrameLayout.LayoutParams f23 = (FrameLayout.LayoutParams) findViewById(R.id.mc_cb_light_18).getLayoutParams();
        f23.width = m21;
        f23.height = m21;
        f23.topMargin = (m21 * 45) / 7;
        // Lights 19 to 23 step their left margin down from 75 to 15 units; light 24 takes no
        // margin.
        int m22 = ViewUtils.scale(7);
        FrameLayout.LayoutParams f24 = (FrameLayout.LayoutParams) findViewById(R.id.mc_cb_light_19).getLayoutParams();
        f24.width = m22;
        f24.height = m22;
        f24.leftMargin = (m22 * 75) / 7;
        int m23 = ViewUtils.scale(7);
        FrameLayout.LayoutParams f25 = (FrameLayout.LayoutParams) findViewById(R.id.mc_cb_light_20).getLayoutParams();
        f25.width = m23;
        f25.height = m23;
        f25.leftMargin = (m23 * 60) / 7;
        int m24 = ViewUtils.scale(7);
        FrameLayout.LayoutParams f26 = (FrameLayout.LayoutParams) findViewById(R.id.mc_cb_light_21).getLayoutParams();
        f26.width = m24;
        f26.height = m24;
        f26.leftMargin = (m24 * 45) / 7;
        int m25 = ViewUtils.scale(7);
        FrameLayout.LayoutParams f27 = (FrameLayout.LayoutParams) findViewById(R.id.mc_cb_light_22).getLayoutParams();
        f27.width = m25;
        f27.height = m25;
        f27.leftMargin = (m25 * 30) / 7;
        int m26 = ViewUtils.scale(7);
        FrameLayout.LayoutParams f28 = (FrameLayout.LayoutParams) findViewById(R.id.mc_cb_light_23).getLayoutParams();
        f28.width = m26;
        f28.height = m26;
        f28.leftMargin = (m26 * 15) / 7;
        int m27 = ViewUtils.scale(7);
        FrameLayout.LayoutParams f29 = (FrameLayout.LayoutParams) findViewById(R.id.mc_cb_light_24).getLayoutParams();
        f29.width = m27;
        f29.height = m27;
        // Lights 25 to 29 step their right margin up from 15 to 75 units.
        int m28 = ViewUtils.scale(7);
        FrameLayout.LayoutParams f30 = (FrameLayout.LayoutParams) findViewById(R.id.mc_cb_light_25).getLayoutParams();
        f30.width = m28;
        f30.height = m28;
        f30.rightMargin = (m28 * 15) / 7;
        int m29 = ViewUtils.scale(7);
        FrameLayout.LayoutParams f31 = (FrameLayout.LayoutParams) findViewById(R.id.mc_cb_light_26).getLayoutParams();
        f31.width = m29;
        f31.height = m29;
        f31.rightMargin = (m29 * 30) / 7;
        int m30 = ViewUtils.scale(7);
        FrameLayout.LayoutParams f32 = (FrameLayout.LayoutParams) findViewById(R.id.mc_cb_light_27).getLayoutParams();
        f32.width = m30;
        f32.height = m30;
        f32.rightMargin = (m30 * 45) / 7;
        int m31 = ViewUtils.scale(7);
        FrameLayout.LayoutParams f33 = (FrameLayout.LayoutParams) findViewById(R.id.mc_cb_light_28).getLayoutParams();
        f33.width = m31;
        f33.height = m31;
        f33.rightMargin = (m31 * 60) / 7;
        int m32 = ViewUtils.scale(7);
        FrameLayout.LayoutParams f34 = (FrameLayout.LayoutParams) findViewById(R.id.mc_cb_light_29).getLayoutParams();
        f34.width = m32;
        f34.height = m32;
        f34.rightMargin = (m32 * 75) / 7;
        // Lights 30 to 32 take top margins of 45, 30 and 15 units; light 33 takes no margin.
        int m33 = ViewUtils.scale(7);
        FrameLayout.LayoutParams f35 = (FrameLayout.LayoutParams) findViewById(R.id.mc_cb_light_30).getLayoutParams();
        f35.width = m33;
        f35.height = m33;
        f35.topMargin = (m33 * 45) / 7;
        int m34 = ViewUtils.scale(7);
        FrameLayout.LayoutParams f36 = (FrameLayout.LayoutParams) findViewById(R.id.mc_cb_light_31).getLayoutParams();
        f36.width = m34;
        f36.height = m34;
        f36.topMargin = (m34 * 30) / 7;
        int m35 = ViewUtils.scale(7);
        FrameLayout.LayoutParams f37 = (FrameLayout.LayoutParams) findViewById(R.id.mc_cb_light_32).getLayoutParams();
        f37.width = m35;
        f37.height = m35;
        f37.topMargin = (m35 * 15) / 7;
        int m36 = ViewUtils.scale(7);
        FrameLayout.LayoutParams f38 = (FrameLayout.LayoutParams) findViewById(R.id.mc_cb_light_33).getLayoutParams();
        f38.width = m36;
        f38.height = m36;
        // Lights 34 to 36 take bottom margins of 15, 30 and 45 units, completing the 36 positions.
        int m37 = ViewUtils.scale(7);
        FrameLayout.LayoutParams f39 = (FrameLayout.LayoutParams) findViewById(R.id.mc_cb_light_34).getLayoutParams();
        f39.width = m37;
        f39.height = m37;
        f39.bottomMargin = (m37 * 15) / 7;
        int m38 = ViewUtils.scale(7);
        FrameLayout.LayoutParams f40 = (FrameLayout.LayoutParams) findViewById(R.id.mc_cb_light_35).getLayoutParams();
        f40.width = m38;
        f40.height = m38;
        f40.bottomMargin = (m38 * 30) / 7;
        int m39 = ViewUtils.scale(7);
        FrameLayout.LayoutParams f41 = (FrameLayout.LayoutParams) findViewById(R.id.mc_cb_light_36).getLayoutParams();
        f41.width = m39;
        f41.height = m39;
        f41.bottomMargin = (m39 * 45) / 7;
        // These margins are scaled directly from design units rather than derived from a scaled
        // size.
        FrameLayout.LayoutParams f42 = (FrameLayout.LayoutParams) findViewById(R.id.mc_frm_coin_stack).getLayoutParams();
        f42.leftMargin = ViewUtils.scale(125);
        f42.bottomMargin = ViewUtils.scale(73);
        int m40 = ViewUtils.scale(94);
        FrameLayout.LayoutParams f43 = (FrameLayout.LayoutParams) findViewById(R.id.mc_iv_stack_base).getLayoutParams();
        f43.height = m40;
        f43.width = (m40 * 241) / 94;
        f43.topMargin = (m40 * 32) / 94;
        int m41 = ViewUtils.scale(77);
        FrameLayout.LayoutParams f44 = (FrameLayout.LayoutParams) findViewById(R.id.mc_iv_coin_stack).getLayoutParams();
        f44.height = m41;
        f44.width = (m41 * 210) / 77;
        f44.bottomMargin = (m41 * 32) / 77;
        int m42 = ViewUtils.scale(176);
        FrameLayout.LayoutParams f45 = (FrameLayout.LayoutParams) findViewById(R.id.mc_iv_patti).getLayoutParams();
        f45.height = m42;
        f45.width = (m42 * 588) / 176;
        f45.topMargin = (m42 * 50) / 176;
        // Blocks 1 to 5 are 116 units wide and grow in height 142, 150, 157, 165, 172 while top
        // margins shrink 65, 61, 58, 54, 50. Side margins are right 234 and 117 for blocks 1 and
        // 2, none for block 3, left 117 and 234 for blocks 4 and 5. Example: if scale(142) = 213,
        // width is 213*116/142 = 174 and rightMargin 213*234/142 = 351.
        int m43 = ViewUtils.scale(142);
        FrameLayout.LayoutParams f46 = (FrameLayout.LayoutParams) findViewById(R.id.mc_frm_block_1).getLayoutParams();
        f46.height = m43;
        f46.width = (m43 * 116) / 142;
        f46.topMargin = (m43 * 65) / 142;
        f46.rightMargin = (m43 * 234) / 142;
        int m44 = ViewUtils.scale(76);
        // Each slot's stack image is 90 by 76 units; only its left and bottom offsets differ per
        // slot.
        FrameLayout.LayoutParams f47 = (FrameLayout.LayoutParams) findViewById(R.id.mc_iv_stack_1).getLayoutParams();
        f47.height = m44;
        f47.width = (m44 * 90) / 76;
        f47.leftMargin = (m44 * 3) / 76;
        f47.bottomMargin = (m44 * 20) / 76;
        ((FrameLayout.LayoutParams) findViewById(R.id.mc_tv_coin_value_1).getLayoutParams()).bottomMargin = ViewUtils.scale(50);
        // Coin value labels get 2-unit side padding; their bottom margins rise per slot, 50, 54,
        // 57, 60, and 65 and 38 for the two slot 5 labels.
        findViewById(R.id.mc_tv_coin_value_1).setPadding(ViewUtils.scale(2), 0, ViewUtils.scale(2), 0);
        int m45 = ViewUtils.scale(24);
        // Timer frames share a 81 by 24 size; their top margins grow per slot, 16, 20, 24, 27, 32
        // units.
        FrameLayout.LayoutParams f48 = (FrameLayout.LayoutParams) findViewById(R.id.mc_frm_timer_1).getLayoutParams();
        f48.height = m45;
        f48.width = (m45 * 81) / 24;
        f48.topMargin = (m45 * 16) / 24;
        int m46 = ViewUtils.scale(20);
        FrameLayout.LayoutParams f49 = (FrameLayout.LayoutParams) findViewById(R.id.mc_tv_timer_1).getLayoutParams();
        f49.height = m46;
        f49.width = (m46 * 55) / 20;
        f49.leftMargin = (m46 * 8) / 20;
        // One design unit: e.g. scale(20) = 30 gives 30/20 = 1, and any scaled value below 20
        // gives 0.
        f49.topMargin = m46 / 20;
        ((FrameLayout.LayoutParams) findViewById(R.id.mc_shimmer_1).getLayoutParams()).topMargin = ViewUtils.scale(52);
        int m47 = ViewUtils.scale(34);
        FrameLayout.LayoutParams f50 = (FrameLayout.LayoutParams) findViewById(R.id.mc_tv_watch_1).getLayoutParams();
        f50.height = m47;
        f50.width = (m47 * 88) / 34;
        int m48 = ViewUtils.scale(150);
        FrameLayout.LayoutParams f51 = (FrameLayout.LayoutParams) findViewById(R.id.mc_frm_block_2).getLayoutParams();
        f51.height = m48;
        f51.width = (m48 * 116) / 150;
        f51.topMargin = (m48 * 61) / 150;
        f51.rightMargin = (m48 * 117) / 150;
        int m49 = ViewUtils.scale(76);
        FrameLayout.LayoutParams f52 = (FrameLayout.LayoutParams) findViewById(R.id.mc_iv_stack_2).getLayoutParams();
        f52.height = m49;
        f52.width = (m49 * 90) / 76;
        f52.leftMargin = (m49 * 5) / 76;
        f52.bottomMargin = (m49 * 14) / 76;
        ((FrameLayout.LayoutParams) findViewById(R.id.mc_tv_coin_value_2).getLayoutParams()).bottomMargin = ViewUtils.scale(54);
        findViewById(R.id.mc_tv_coin_value_2).setPadding(ViewUtils.scale(2), 0, ViewUtils.scale(2), 0);
        int m50 = ViewUtils.scale(24);
        FrameLayout.LayoutParams f53 = (FrameLayout.LayoutParams) findViewById(R.id.mc_frm_timer_2).getLayoutParams();
        f53.height = m50;
        f53.width = (m50 * 81) / 24;
        f53.topMargin = (m50 * 20) / 24;
        int m51 = ViewUtils.scale(20);
        FrameLayout.LayoutParams f54 = (FrameLayout.LayoutParams) findViewById(R.id.mc_tv_timer_2).getLayoutParams();
        f54.height = m51;
        f54.width = (m51 * 55) / 20;
        f54.leftMargin = (m51 * 8) / 20;
        f54.topMargin = m51 / 20;
        ((FrameLayout.LayoutParams) findViewById(R.id.mc_shimmer_2).getLayoutParams()).topMargin = ViewUtils.scale(57);
        int m52 = ViewUtils.scale(34);
        FrameLayout.LayoutParams f55 = (FrameLayout.LayoutParams) findViewById(R.id.mc_tv_watch_2).getLayoutParams();
        f55.height = m52;
        f55.width = (m52 * 88) / 34;
        int m53 = ViewUtils.scale(157);
        FrameLayout.LayoutParams f56 = (FrameLayout.LayoutParams) findViewById(R.id.mc_frm_block_3).getLayoutParams();
        f56.height = m53;
        f56.width = (m53 * 116) / 157;
        f56.topMargin = (m53 * 58) / 157;
        int m54 = ViewUtils.scale(76);
        FrameLayout.LayoutParams f57 = (FrameLayout.LayoutParams) findViewById(R.id.mc_iv_stack_3).getLayoutParams();
        f57.height = m54;
        f57.width = (m54 * 90) / 76;
        f57.leftMargin = (m54 * 5) / 76;
        f57.bottomMargin = (m54 * 20) / 76;
        ((FrameLayout.LayoutParams) findViewById(R.id.mc_tv_coin_value_3).getLayoutParams()).bottomMargin = ViewUtils.scale(57);
        findViewById(R.id.mc_tv_coin_value_3).setPadding(ViewUtils.scale(2), 0, ViewUtils.scale(2), 0);
        int m55 = ViewUtils.scale(24);
        FrameLayout.LayoutParams f58 = (FrameLayout.LayoutParams) findViewById(R.id.mc_frm_timer_3).getLayoutParams();
        f58.height = m55;
        f58.width = (m55 * 81) / 24;
        f58.topMargin = (m55 * 24) / 24;
        int m56 = ViewUtils.scale(20);
        FrameLayout.LayoutParams f59 = (FrameLayout.LayoutParams) findViewById(R.id.mc_tv_timer_3).getLayoutParams();
        f59.height = m56;
        f59.width = (m56 * 55) / 20;
        f59.leftMargin = (m56 * 8) / 20;
        f59.topMargin = m56 / 20;
        ((FrameLayout.LayoutParams) findViewById(R.id.mc_shimmer_3).getLayoutParams()).topMargin = ViewUtils.scale(60);
        int m57 = ViewUtils.scale(34);
        FrameLayout.LayoutParams f60 = (FrameLayout.LayoutParams) findViewById(R.id.mc_tv_watch_3).getLayoutParams();
        f60.height = m57;
        f60.width = (m57 * 88) / 34;
        int m58 = ViewUtils.scale(165);
        FrameLayout.LayoutParams f61 = (FrameLayout.LayoutParams) findViewById(R.id.mc_frm_block_4).getLayoutParams();
        f61.height = m58;
        f61.width = (m58 * 116) / 165;
        f61.topMargin = (m58 * 54) / 165;
        f61.leftMargin = (m58 * 117) / 165;
        int m59 = ViewUtils.scale(76);
        FrameLayout.LayoutParams f62 = (FrameLayout.LayoutParams) findViewById(R.id.mc_iv_stack_4).getLayoutParams();
        f62.height = m59;
        f62.width = (m59 * 90) / 76;
        f62.leftMargin = (m59 * 5) / 76;
        f62.bottomMargin = (m59 * 16) / 76;
        ((FrameLayout.LayoutParams) findViewById(R.id.mc_tv_coin_value_4).getLayoutParams()).bottomMargin = ViewUtils.scale(60);
        findViewById(R.id.mc_tv_coin_value_4).setPadding(ViewUtils.scale(2), 0, ViewUtils.scale(2), 0);
        int m60 = ViewUtils.scale(24);
        FrameLayout.LayoutParams f63 = (FrameLayout.LayoutParams) findViewById(R.id.mc_frm_timer_4).getLayoutParams();
        f63.height = m60;
        f63.width = (m60 * 81) / 24;
        f63.topMargin = (m60 * 27) / 24;
        int m61 = ViewUtils.scale(20);
        FrameLayout.LayoutParams f64 = (FrameLayout.LayoutParams) findViewById(R.id.mc_tv_timer_4).getLayoutParams();
        f64.height = m61;
        f64.width = (m61 * 55) / 20;
        f64.leftMargin = (m61 * 8) / 20;
        f64.topMargin = m61 / 20;
        ((FrameLayout.LayoutParams) findViewById(R.id.mc_shimmer_4).getLayoutParams()).topMargin = ViewUtils.scale(64);
        int m62 = ViewUtils.scale(34);
        FrameLayout.LayoutParams f65 = (FrameLayout.LayoutParams) findViewById(R.id.mc_tv_watch_4).getLayoutParams();
        f65.height = m62;
        f65.width = (m62 * 88) / 34;
        int m63 = ViewUtils.scale(172);
        FrameLayout.LayoutParams f66 = (FrameLayout.LayoutParams) findViewById(R.id.mc_frm_block_5).getLayoutParams();
        f66.height = m63;
        f66.width = (m63 * 116) / 172;
        f66.topMargin = (m63 * 50) / 172;
        f66.leftMargin = (m63 * 234) / 172;
        int m64 = ViewUtils.scale(76);
        FrameLayout.LayoutParams f67 = (FrameLayout.LayoutParams) findViewById(R.id.mc_iv_stack_5).getLayoutParams();
        f67.height = m64;
        f67.width = (m64 * 90) / 76;
        f67.leftMargin = (m64 * 5) / 76;
        f67.bottomMargin = (m64 * 10) / 76;
        // Slot 5 alone carries this 125 by 55 image, raised 90 units from the block's bottom.
        int m65 = ViewUtils.scale(55);
        FrameLayout.LayoutParams f68 = (FrameLayout.LayoutParams) findViewById(R.id.mc_iv_lucky).getLayoutParams();
        f68.height = m65;
        f68.width = (m65 * 125) / 55;
        f68.leftMargin = (m65 * 15) / 55;
        f68.bottomMargin = (m65 * 90) / 55;
        ((FrameLayout.LayoutParams) findViewById(R.id.mc_tv_coin_value_51).getLayoutParams()).bottomMargin = ViewUtils.scale(65);
        findViewById(R.id.mc_tv_coin_value_51).setPadding(ViewUtils.scale(2), 0, ViewUtils.scale(2), 0);
        ((FrameLayout.LayoutParams) findViewById(R.id.mc_tv_coin_value_52).getLayoutParams()).bottomMargin = ViewUtils.scale(38);
        findViewById(R.id.mc_tv_coin_value_52).setPadding(ViewUtils.scale(2), 0, ViewUtils.scale(2), 0);
        int m66 = ViewUtils.scale(24);
        FrameLayout.LayoutParams f69 = (FrameLayout.LayoutParams) findViewById(R.id.mc_frm_timer_5).getLayoutParams();
        f69.height = m66;
        f69.width = (m66 * 81) / 24;
        f69.topMargin = (m66 * 32) / 24;
        int m67 = ViewUtils.scale(20);
        FrameLayout.LayoutParams f70 = (FrameLayout.LayoutParams) findViewById(R.id.mc_tv_timer_5).getLayoutParams();
        f70.height = m67;
        f70.width = (m67 * 55) / 20;
        f70.leftMargin = (m67 * 8) / 20;
        f70.topMargin = m67 / 20;
        ((FrameLayout.LayoutParams) findViewById(R.id.mc_shimmer_5).getLayoutParams()).topMargin = ViewUtils.scale(68);
        int m68 = ViewUtils.scale(34);
        FrameLayout.LayoutParams f71 = (FrameLayout.LayoutParams) findViewById(R.id.mc_tv_watch_5).getLayoutParams();
        f71.height = m68;
        f71.width = (m68 * 88) / 34;
        int m69 = ViewUtils.scale(70);
        // Every sparkle is 70 units square; only the offsets differ per slot.
        FrameLayout.LayoutParams f72 = (FrameLayout.LayoutParams) findViewById(R.id.mc_iv_sparkle_1).getLayoutParams();
        f72.width = m69;
        f72.height = m69;
        f72.rightMargin = (m69 * 15) / 70;
        f72.bottomMargin = (m69 * 18) / 70;
        int m70 = ViewUtils.scale(70);
        FrameLayout.LayoutParams f73 = (FrameLayout.LayoutParams) findViewById(R.id.mc_iv_sparkle_2).getLayoutParams();
        f73.width = m70;
        f73.height = m70;
        f73.leftMargin = (m70 * 5) / 70;
        f73.bottomMargin = (m70 * 15) / 70;
        int m71 = ViewUtils.scale(70);
        FrameLayout.LayoutParams f74 = (FrameLayout.LayoutParams) findViewById(R.id.mc_iv_sparkle_3).getLayoutParams();
        f74.width = m71;
        f74.height = m71;
        // The chained assignment gives both margins the same value, (m71*10)/70.
        f74.bottomMargin = f74.rightMargin = (m71 * 10) / 70;
        int m72 = ViewUtils.scale(70);
        FrameLayout.LayoutParams f75 = (FrameLayout.LayoutParams) findViewById(R.id.mc_iv_sparkle_4).getLayoutParams();
        f75.width = m72;
        f75.height = m72;
        f75.leftMargin = (m72 * 12) / 70;
        f75.bottomMargin = (m72 * 15) / 70;
        int m73 = ViewUtils.scale(70);
        FrameLayout.LayoutParams f76 = (FrameLayout.LayoutParams) findViewById(R.id.mc_iv_sparkle_5).getLayoutParams();
        f76.width = m73;
        f76.height = m73;
        f76.leftMargin = (m73 * 15) / 70;
        f76.bottomMargin = (m73 * 12) / 70;
        int m74 = ViewUtils.scale(70);
        // Every particle is 70 units square, placed by right or left and bottom offsets around the
        // coin stack.
        FrameLayout.LayoutParams f77 = (FrameLayout.LayoutParams) findViewById(R.id.mc_iv_stack_partical_1).getLayoutParams();
        f77.width = m74;
        f77.height = m74;
        f77.rightMargin = (m74 * 40) / 70;
        f77.bottomMargin = (m74 * 50) / 70;
        int m75 = ViewUtils.scale(70);
        FrameLayout.LayoutParams f78 = (FrameLayout.LayoutParams) findViewById(R.id.mc_iv_stack_partical_2).getLayoutParams();
        f78.width = m75;
        f78.height = m75;
        f78.bottomMargin = f78.leftMargin = (m75 * 25) / 70;
        int m76 = ViewUtils.scale(70);
        FrameLayout.LayoutParams f79 = (FrameLayout.LayoutParams) findViewById(R.id.mc_iv_stack_partical_3).getLayoutParams();
        f79.width = m76;
        f79.height = m76;
        f79.bottomMargin = f79.rightMargin = (m76 * 25) / 70;
        int m77 = ViewUtils.scale(70);
        FrameLayout.LayoutParams f80 = (FrameLayout.LayoutParams) findViewById(R.id.mc_iv_stack_partical_4).getLayoutParams();
        f80.width = m77;
        f80.height = m77;
        f80.rightMargin = (m77 * 25) / 70;
        f80.bottomMargin = (m77 * 60) / 70;
        int m78 = ViewUtils.scale(70);
        FrameLayout.LayoutParams f81 = (FrameLayout.LayoutParams) findViewById(R.id.mc_iv_stack_partical_5).getLayoutParams();
        f81.width = m78;
        f81.height = m78;
        f81.leftMargin = (m78 * 80) / 70;
        f81.bottomMargin = (m78 * 20) / 70;
        int m79 = ViewUtils.scale(70);
        FrameLayout.LayoutParams f82 = (FrameLayout.LayoutParams) findViewById(R.id.mc_iv_stack_partical_6).getLayoutParams();
        f82.width = m79;
        f82.height = m79;
        f82.rightMargin = (m79 * 80) / 70;
        f82.bottomMargin = (m79 * 20) / 70;
        // These four loops put every sparkle, particle and light in its idle state before the
        // first queued task runs.
        for (ImageView imageView : sparkles) {
            imageView.setVisibility(View.INVISIBLE);
        }
        for (ImageView imageView2 : stackParticles) {
            imageView2.setScaleX(0.0f);
            imageView2.setScaleY(0.0f);
        }
        for (CheckBox checkBox : oddLights) {
            checkBox.setChecked(false);
        }
        for (CheckBox checkBox2 : evenLights) {
            checkBox2.setChecked(false);
        }
        // If the constructor runs on the UI thread, runOnUiThread runs this task at once, before
        // the glow blocks are hidden; from another thread it is posted and runs later.
        playingActivity.runOnUiThread(new MagicCoinTask(this,1));
        int i4=0;
        while(true) {
            if (!(i4 < glowBlocks.length))break;
            // GONE removes the blocks from layout, unlike the INVISIBLE sparkles, which keep their
            // space.
            glowBlocks[i4].setVisibility(View.GONE);
            i4++;
        }
        playingActivity.runOnUiThread(new MagicCoinTask(this,3));
        // First refresh with changeState true; if five coins are already recorded, this also
        // resets the saved count and timer.
        updateCoinState(true);
    }

    /**
     * Setting a click listener makes the overlay clickable, so touches on it are consumed by the
     * ClickBlocker instead of reaching the views beneath. The listener is attached before the
     * overlay becomes visible, so no tap gets through in between.
     */
    public static void showCoinAnimation(MagicChipDialog dialog, long j, AssetTables assets) {
        dialog.findViewById(R.id.mc_frm_main_coin_anim).setOnClickListener(new ClickBlocker(2));
        dialog.findViewById(R.id.mc_frm_main_coin_anim).setVisibility(View.VISIBLE);

        // The 300 ms background fade is started and not awaited, so it runs alongside the blast.
        ObjectAnimator glowAnimator = ObjectAnimator.ofFloat(dialog.findViewById(R.id.mc_iv_coin_anim_bg), View.ALPHA, new float[]{0.0f, 1.0f});
        glowAnimator.setDuration(300);
        glowAnimator.start();

        // A new view is made on every call, so each call adds another CoinBlastView to the overlay
        // frame.
        CoinBlastView blastView=new CoinBlastView(dialog.activity);

        // Passes j and 0 to the view, then adds it to the overlay. startBlast is handed a
        // CoinAnimationEndTask holding the dialog, this view and the assets.
        blastView.show(j, 0);
        ((FrameLayout) dialog.findViewById(R.id.mc_frm_main_coin_anim)).addView(blastView);
        blastView.startBlast( new CoinAnimationEndTask(dialog,blastView,assets,0) );
    }

    /**
     * index must be 0 to 4, since sparkles and shimmerLayouts each hold five entries. With active
     * false, the sparkle is hidden and c() is called on the slot's shimmer, with no animation.
     * With active true, the sparkle is shown and pulsed.
     */
    public static void setSparkleActive(MagicChipDialog dialog, int index, boolean active) {
        ImageView[] imageViewArr = dialog.sparkles;
        if (!active) {
            imageViewArr[index].setVisibility(View.INVISIBLE);
            dialog.shimmerLayouts[index].c();
            return;
        }
        imageViewArr[index].setVisibility(View.VISIBLE);
        // Six values spread evenly over 1000 ms give five 200 ms segments: up to 1.45 at 200 ms,
        // back to 1 at 400, holding to 600, up to 1.35 at 800 and back to 1 at 1000.
        ObjectAnimator glowAnimator = ObjectAnimator.ofFloat(dialog.sparkles[index], View.SCALE_X, new float[]{1.0f, 1.45f, 1.0f, 1.0f, 1.35f, 1.0f});
        glowAnimator.setDuration(1000);
        ObjectAnimator glowAnimator2 = ObjectAnimator.ofFloat(dialog.sparkles[index], View.SCALE_Y, new float[]{1.0f, 1.45f, 1.0f, 1.0f, 1.35f, 1.0f});
        glowAnimator2.setDuration(1000);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(glowAnimator, glowAnimator2);
        // The linear interpolator keeps each segment's change uniform; the default would ease in
        // and out.
        set.setInterpolator(new LinearInterpolator());
        // The listener gets the same index and flag, so it acts on the same slot the pulse ran on.
        set.addListener(new ShimmerAnimationListener(dialog, index, active));
        set.start();
    }

    /**
     * i must be 0 to 4, since it indexes watchTexts. The sound plays first, then the view changes,
     * then the ActionRunnable is queued with i and 0.
     */
    public static void onCoinSelected(MagicChipDialog dialog, int i) {
        Activity activity = dialog.activity;
        DataHolder.getInstance(activity).playSound(DataHolder.soundFreeCoinUnlock);
        // Resource id 0 removes the label's background drawable.
        dialog.watchTexts[i].setBackgroundResource(0);
        // Calls c() on every slot's shimmer, not just the chosen one.
        dialog.stopShimmers();
        activity.runOnUiThread(new ActionRunnable(i,0,dialog));
    }

    /**
     * Walks all five shimmer layouts in slot order; an empty array would make this a no-op.
     */
    public final void stopShimmers() {
        int i=0;
        while (true) {
            if (!(i < shimmerLayouts.length))break;
            shimmerLayouts[i].c();
            i++;
        }
    }

    /**
     * Same as updateCoinState, which does the work.
     */
    public final void refreshTimer(boolean changeState) { updateCoinState(changeState); }

    /**
     * Runs the reset check when the saved count reaches exactly 5, then always queues a
     * TaskRunnable with changeState and 0.
     */
    public final void updateCoinState(boolean changeState) {

        final Activity activity = this.activity;

        // all magic coins collected: reset the count and restart the timer
        if (GamePreferences.getMagicCoinCount() == 5) {
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so later reads in this process see 0.
            GamePreferences.editor.putInt("I_K_PL_NumOfMegicCoin", INITIAL_STATE);
            GamePreferences.editor.apply();
            // The timer is given in milliseconds: e.g. a first timerMinutes entry of 10 gives
            // 10*60*1000 = 600000.
            GamePreferences.setMagicCoinTimer(ViewUtils.timerMinutes[INITIAL_STATE] * 60 * 1000);
            // Queued before the TaskRunnable below, so on the UI thread this reset task runs
            // first.
            activity.runOnUiThread(new MagicCoinTask(this,4));
        }

        // Runs on every refresh, whether or not the reset branch fired.
        activity.runOnUiThread(new TaskRunnable(this, changeState, INITIAL_STATE));
    }
}
