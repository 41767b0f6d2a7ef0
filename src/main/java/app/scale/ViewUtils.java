/*
 * Gathers static helpers for sizing, styling, amount formatting, view enabling and the reward-ad
 * prompt. Sizes come from scaleSize, which multiplies the game height by the requested size and
 * divides by a base that getScaleBase picks from the width-to-height ratio; the three style
 * methods all pass through it and set the branding font. The three amount formatters pick a K, M,
 * B or T tier, return a bare integer when the tier value is whole, and otherwise defer to
 * formatScaled or formatScaledPadded. The AdManager is made on first use and kept in
 * GamePreferences.activeGame. Most later members only forward to these.
 */
package app.scale;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import ads.AdManager;
import ads.Callback;

import com.dorlario.chinesepoker.R;

import app.callbacks.DialogClickHandler;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.Random;

import utility.GamePreferences;
import utility.MyTitleTextView;
import utility.TextViewOutline;

public final class ViewUtils {
    public static boolean adEnabled = false;
    /**
     * Drawn once at class load: nextInt(25) gives 0 to 24, so the value is a multiple of 1000 from
     * 26000 to 50000, e.g. 7 gives 8000 + 25000 = 33000.
     */
    public static int bonusValue = ((new Random().nextInt(25) + 1) * 1000) + 25000;
    /**
     * The last slot copies bonusValue at class load; later writes to bonusValue do not change this
     * array.
     */
    public static final int[] rewardAmounts = {1000, 5000, 10000, 25000, ViewUtils.bonusValue};
    /**
     * Five labels that line up index by index with hourValues, e.g. index 2 pairs "08 : 00" with
     * 8.
     */
    public static final String[] timeLabels = {"02 : 00", "04 : 00", "08 : 00", "12 : 00", "15 : 00"};
    public static final int[] hourValues = {2, 4, 8, 12, 15};
    public static long lastTime = 0;
    public static boolean adLoading = false;
    public static boolean adShowing = false;
    // The other names the callers use. The flags are only read, so each stays false.
    public static boolean adFree, adsRemoved, isAdFree, adsDisabled;
    public static boolean debug, debugEnabled, debugLogging, debugMode, isDebug, logEnabled, enabled, initialized, flag, isRestarting;
    public static boolean musicMuted, musicOff, musicPaused, isMusicOff, isMusicStopped;
    public static boolean isDialogShowing, hideGoButtons, isTablet, fromPlayingFlag;
    public static long lastClickTime = 0;
    /**
     * Starts equal to bonusValue, since bonusValue is declared and set earlier in the same class
     * initialization.
     */
    public static int magicBonus = bonusValue;
    /**
     * Each alias names the same array object, so changing an element through any one name changes
     * it for all of them and for rewardAmounts.
     */
    public static final int[] magicCoinAmounts = rewardAmounts, magicCoinValues = rewardAmounts, chipAmounts = rewardAmounts, magicBonusValues = rewardAmounts;
    /**
     * These names share the hourValues array itself, not a copy, and the label alias likewise
     * shares timeLabels.
     */
    public static final int[] magicCoinMinutes = hourValues, magicCoinTimerMinutes = hourValues, timerMinutes = hourValues;
    public static final String[] magicCoinTimerLabels = timeLabels;
    /**
     * showMessage is the only instance method, so it is the one member that needs this object;
     * both names hold the same instance.
     */
    public static final ViewUtils INSTANCE = new ViewUtils();
    public static final ViewUtils instance = INSTANCE;
    // Characters that have digit images; both drawable sets below follow this order.
    public static final char[] digitChars = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'K', 'M', 'B', 'T', '.', '-', '+',
            'C', 'L', ':'};
    /**
     * Index i is the image for digitChars[i], e.g. 'K' at index 10 maps to tx_k_g; both tables
     * have 20 entries and must keep that order.
     */
    public static final int[] greenDigitDrawables = {R.drawable.tx_0_g, R.drawable.tx_1_g, R.drawable.tx_2_g, R.drawable.tx_3_g,
            R.drawable.tx_4_g, R.drawable.tx_5_g, R.drawable.tx_6_g, R.drawable.tx_7_g, R.drawable.tx_8_g,
            R.drawable.tx_9_g, R.drawable.tx_k_g, R.drawable.tx_m_g, R.drawable.tx_b_g, R.drawable.tx_t_g,
            R.drawable.tx_dot_g, R.drawable.tx_mns_g, R.drawable.tx_pls_g, R.drawable.tx_c_g, R.drawable.tx_l_g,
            R.drawable.tx_colon_g};
    /**
     * Same 20-entry order as the green set, so one index from digitChars selects the matching
     * green or red image.
     */
    public static final int[] redDigitDrawables = {R.drawable.tx_0_r, R.drawable.tx_1_r, R.drawable.tx_2_r, R.drawable.tx_3_r,
            R.drawable.tx_4_r, R.drawable.tx_5_r, R.drawable.tx_6_r, R.drawable.tx_7_r, R.drawable.tx_8_r,
            R.drawable.tx_9_r, R.drawable.tx_k_r, R.drawable.tx_m_r, R.drawable.tx_b_r, R.drawable.tx_t_r,
            R.drawable.tx_dot_r, R.drawable.tx_mns_r, R.drawable.tx_pls_r, R.drawable.tx_c_r, R.drawable.tx_l_r,
            R.drawable.tx_colon_r};

    /**
     * Zero short-cuts to "0"; other values get US comma grouping, e.g. 1234567 becomes "1,234,567"
     * and -1500 becomes "-1,500".
     */
    public static String formatNumber(long value) {
        return value == 0 ? "0" : NumberFormat.getNumberInstance(Locale.US).format(value);
    }

    /**
     * Splits d into a whole part and a truncated fraction for one tier: scale 0 is thousands, 1
     * millions, 2 billions, 3 trillions; any other scale leaves both at zero and gives "0.0".
     */
    public static String formatScaled(int scale, double d) {
        String str = "";

        int whole = 0;
        double rem = 0;

        if (scale == 0)
        {
            whole = (int)(d/1000.0);

            rem = (d % 1000.0);
            // Below 100,000 the divisor is 10, leaving one fraction digit after the next step;
            // from 100,000 up it is 1, leaving two: 1500 gives rem 50 then "1.5", 123456 gives rem
            // 456 then "123.45".
            rem= rem/(1000L/(d>=100000.0?1000:100));
        }
        else if(scale==1)
        {
            whole = (int)(d/1E06);

            rem = (d % 1E06);
            // At this and the higher tiers rem ends below 100, so the fraction is always a single
            // digit.
            rem= rem/10000;
        }
        else if(scale==2)
        {
            whole = (int)(d/1E09);

            rem = (d % 1E09);
            rem= rem/10000000;
        }
        else if(scale==3)
        {
            whole = (int)(d/1E12);

            rem = (d % 1E12);
            rem= rem/10000000000l;
        }

        // Integer division drops the last digit, so the fraction is truncated, never rounded:
        // 1,299,999 at scale 1 gives rem 29.9999, then 29, then 2, so "1.2". Math.abs removes the
        // sign that % keeps for negative d; the whole part already carries it.
        str = "" + Math.abs((int)rem)/10 ;
        // Keeps two digits for scale 0 at 100,000 and up, so 100050 gives rem 50, then "5", then
        // "100.05" rather than "100.5".
        if (scale == 0 && d>=100000.0 && str.length() <=1)
            str = "0" + str;

        return whole+ "." + str;
    }
    /**
     * Same arithmetic as formatScaled, but the fraction always comes out with two digits.
     */
    public static String formatScaledPadded(int scale, double d) {
        String str = "";

        int whole = 0;
        double rem = 0;

        if (scale == 0)
        {
            whole = (int)(d/1000.0);

            rem = (d % 1000.0);
            rem= rem/(1000L/(d>=100000.0?1000:100));
        }
        else if(scale==1)
        {
            whole = (int)(d/1E06);

            rem = (d % 1E06);
            rem= rem/10000;
        }
        else if(scale==2)
        {
            whole = (int)(d/1E09);

            rem = (d % 1E09);
            rem= rem/10000000;
        }
        else if(scale==3)
        {
            whole = (int)(d/1E12);

            rem = (d % 1E12);
            rem= rem/10000000000l;
        }

        str = "" + Math.abs((int)rem)/10 ;
        if (scale == 0 && d>=100000.0 && str.length() <=1)
            str = "0" + str;
        // A lone digit gets a trailing zero, so 1,500,000 at scale 1 gives "1.50" and 1500 at
        // scale 0 also gives "1.50".
        if (str.length() <=1)
            str += "0";
        return whole+ "." + str;
    }

    public static void styleOutlinedText(int sizeDp, int outlineDp, TextViewOutline textView) {
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so text and outline sizes are raw pixels from
        // scaleSize, not sp.
        textView.setTextSize(0, scaleSize(sizeDp));
        textView.setOutlineSize(scaleSize(outlineDp));
        // The font is read from GamePreferences.instance on each call, so that object has to exist
        // before any style method runs.
        textView.setTypeface(GamePreferences.instance.brandingFont);
    }

    public static void styleText(int sizeDp, TextView textView) {
        textView.setTextSize(0, scaleSize(sizeDp));
        textView.setTypeface(GamePreferences.instance.brandingFont);
    }

    public static void styleTitleText(int sizeDp, int outlineDp, MyTitleTextView textView) {
        textView.setTextSize(0, scaleSize(sizeDp));
        textView.setOutlineSize(scaleSize(outlineDp));
        textView.setTypeface(GamePreferences.instance.brandingFont);
    }

    public static void showRewardAdDialog(Activity activity, String message, String title, Callback listener) {
        // The theme wrapper gives the builder the AppCompat light dialog look without changing the
        // activity's own theme.
        Dialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.Theme_AppCompat_Light_Dialog))
                .setTitle(title)
                .setCancelable(false)
                .setMessage(message)
                .setIcon(R.drawable.icn_reward_ad)
                .setPositiveButton(activity.getResources().getString(R.string.hsWatchAd), new RewardAdClickListener(activity, listener))
                .setNegativeButton(activity.getResources().getString(R.string.hsWatchAdCancle), new DialogClickHandler(activity, 3))
                .create();

        // A finishing activity may no longer accept a new window, so nothing is shown then.
        if (!activity.isFinishing() && !dialog.isShowing()) {
            // Keep the dialog unfocusable while showing so the activity's system UI flags can be copied over.
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.show();
            // Copies the activity's system UI visibility so the dialog keeps the same status and
            // navigation bar state.
            dialog.getWindow().getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility());
            // Focus comes back only after the copy, letting the dialog take key input again.
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            activity.overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        }
    }

    /**
     * Sets the parent before its children and walks the tree depth first; a plain View ends the
     * recursion, so recursion depth equals tree depth.
     */
    public static void setViewEnabledRecursive(View parentView, boolean enabled) {
        parentView.setEnabled(enabled);
        if (parentView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) parentView;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                setViewEnabledRecursive(viewGroup.getChildAt(i), enabled);
            }
        }
    }

    /**
     * Created only on the first call; later calls ignore both arguments and return the stored
     * manager, even when called from another activity.
     */
    public static AdManager getAdManager(Activity activity, Context context) {
        if (GamePreferences.activeGame == null)
            GamePreferences.activeGame = new AdManager(activity, context, null);
        return GamePreferences.activeGame;
    }

    /**
     * Unlike formatAmount, tiers test the absolute value, so negatives get suffixes too:
     * -2,000,000 gives "-2M".
     */
    public static String formatAmountAbs(long k, boolean withoutSuffix) {
        // With withoutSuffix set, values below 1,000,000, including every negative, skip the
        // tiers: 999999 gives "999,999".
        if (withoutSuffix && k < 1000000) {
            double num = Double.parseDouble(String.valueOf(k));
            DecimalFormat formatter = new DecimalFormat("#,###,###,###");
            return formatter.format(num);
        }
        try {
            double value_d;
            String suffix;
            int char_index;

            if (Math.abs(k) >= 1000000000000L) {
                char_index = 3;
                value_d = (double) k / 1E12;
                suffix = "T";
            } else if (Math.abs(k) >= 1000000000L) {
                char_index = 2;
                value_d = (double) k / 1E09;
                suffix = "B";
            } else if (Math.abs(k) >= 1000000L) {
                char_index = 1;
                value_d = (double) k / 1E06;
                suffix = "M";
            } else if (Math.abs(k) >= 1000L) {
                char_index = 0;
                value_d = (double) k / 1000.0;
                suffix = "K";
            }
            else {
                // Magnitudes under 1000 come back grouped without a suffix, e.g. 999 and -999.
                return formatNumber(k);
            }

            // Scaling by 10 and testing % 10 checks that the tier value is whole: 3000 gives 30,
            // so "3K"; 1500 gives 15, which falls through.
            double value_d_num = value_d * 10;
            if ((value_d_num % 10) == 0) {
                int value = (int) value_d_num / 10;
                return value + suffix;
            }

            // Non-whole values use the padded form, e.g. 1500 gives "1.50K" and 2,500,000 gives
            // "2.50M".
            return formatScaledPadded(char_index, k) + suffix;
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        // Reached only when the tiering throws; the value then falls back to the full grouped
        // form.
        return formatNumber(k);
    }

    /**
     * Tiers compare the signed k, so any negative value ends up grouped with no suffix.
     */
    public static String formatAmount(long k, boolean withoutSuffix) {
        // With withoutSuffix set, anything below 1,000,000,000 is grouped in full, e.g. 250000000
        // gives "250,000,000".
        if (withoutSuffix && k < 1000000000L) {
            double num = Double.parseDouble(String.valueOf(k));
            DecimalFormat formatter = new DecimalFormat("#,###,###,###");
            return formatter.format(num);
        }
        try {
            double value_d;
            String suffix;
            int char_index;

            if (k >= 1000000000000L) {
                char_index = 3;
                value_d = (double) k / 1E12;
                suffix = "T";
            } else if (k >= 1000000000L) {
                char_index = 2;
                value_d = (double) k / 1E09;
                suffix = "B";
            } else if (k >= 1000000L) {
                char_index = 1;
                value_d = (double) k / 1E06;
                suffix = "M";
            } else if (k >= 1000L) {
                char_index = 0;
                value_d = (double) k / 1000.0;
                suffix = "K";
            }
            else {
                return formatNumber(k);
            }

            double value_d_num = value_d * 10;
            if ((value_d_num % 10) == 0) {
                int value = (int) value_d_num / 10;
                return value + suffix;
            }

            // Unpadded fraction here: 1500 gives "1.5K", 123456 gives "123.45K" and 1,234,567
            // gives "1.2M".
            return formatScaled(char_index, k) + suffix;
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        return formatNumber(k);
    }

    /**
     * Like formatAmount, but the grouped cutoff includes 10,000,000 and fractions are padded, so
     * 1,500,000 gives "1,500,000" with withoutSuffix set and "1.50M" without it.
     */
    public static String formatAmountCompact(long k, boolean withoutSuffix) {
        if (withoutSuffix && k <= 10000000L) {
            double num = Double.parseDouble(String.valueOf(k));
            DecimalFormat formatter = new DecimalFormat("#,###,###,###");
            return formatter.format(num);
        }
        try {
            double value_d;
            String suffix;
            int char_index;

            if (k >= 1000000000000L) {
                char_index = 3;
                value_d = (double) k / 1E12;
                suffix = "T";
            } else if (k >= 1000000000L) {
                char_index = 2;
                value_d = (double) k / 1E09;
                suffix = "B";
            } else if (k >= 1000000L) {
                char_index = 1;
                value_d = (double) k / 1E06;
                suffix = "M";
            } else if (k >= 1000L) {
                char_index = 0;
                value_d = (double) k / 1000.0;
                suffix = "K";
            } else {
                return formatNumber(k);
            }

            double value_d_num = value_d * 10;
            if ((value_d_num % 10) == 0) {
                int value = (int) value_d_num / 10;
                return value + suffix;
            }

            return formatScaledPadded(char_index, k) + suffix;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formatNumber(k);
    }

    public static int scaleSize(int sizeDp) {
        // Integer math that truncates: on a 1920×1080 game area the ratio is about 1.78, the base
        // 383, and scaleSize(20) is 1080 × 20 / 383 = 56.
        return (GamePreferences.getGameHeight() * sizeDp) / getScaleBase();
    }

    // Divisor used for size scaling, chosen by the screen's width-to-height ratio.
    public static int getScaleBase() {
        // Wider screens get a smaller base and so larger sizes for the same height.
        int base = 320;
        float ratio = (float) GamePreferences.getGameWidth() / GamePreferences.getGameHeight();

        // Portrait ratios below 1 get 551; each landscape band about 0.11 wide lowers the base by
        // 21, down to 362 from 1.89 up. Bands share their edge values and the first matching
        // branch wins; if none matches, as with a NaN ratio, the base stays 320.
        if (ratio < 1)
            base += 231;
        else if (ratio >= 1f && (ratio <= 1.12)) {
            base += 210;
        } else if (ratio >= 1.12f && (ratio <= 1.23)) {
            base += 189;
        } else if (ratio >= 1.23f && (ratio <= 1.34)) {
            base += 168;
        } else if (ratio >= 1.34f && (ratio <= 1.45)) {
            base += 147;
        } else if (ratio >= 1.45f && (ratio <= 1.56)) {
            base += 126;
        } else if (ratio >= 1.56f && (ratio <= 1.67)) {
            base += 105;
        } else if (ratio >= 1.67f && (ratio <= 1.77)) {
            base += 84;
        } else if (ratio >= 1.77f && (ratio <= 1.89)) {
            base += 63;
        } else if (ratio >= 1.89f && (ratio <= 2)) {
            base += 42;
        } else if (ratio >= 2)
            base += 42;
        return base;
    }


    // The other names the callers use for the members above.
    public static int scale(int sizeDp) { return scaleSize(sizeDp); }
    public static int scaled(int sizeDp) { return scaleSize(sizeDp); }
    public static int scaledSize(int sizeDp) { return scaleSize(sizeDp); }
    public static int getScaledSize(int sizeDp) { return scaleSize(sizeDp); }
    public static int getSize(int sizeDp) { return scaleSize(sizeDp); }
    public static int scaleValue(int sizeDp) { return scaleSize(sizeDp); }
    public static int scaledPx(int sizeDp) { return scaleSize(sizeDp); }
    public static int dp(int sizeDp) { return scaleSize(sizeDp); }
    public static int scaleDp(int sizeDp) { return scaleSize(sizeDp); }
    /**
     * Returns the divisor from getScaleBase, e.g. 383 at 1920×1080.
     */
    public static int referenceHeight() { return getScaleBase(); }

    public static void setTextSize(int sizeDp, TextView textView) { styleText(sizeDp, textView); }
    public static void applyTextSize(int sizeDp, TextView textView) { styleText(sizeDp, textView); }
    public static void setScaledTextSize(int sizeDp, TextView textView) { styleText(sizeDp, textView); }
    public static void setTextSizeDp(int sizeDp, TextView textView) { styleText(sizeDp, textView); }
    public static void scaleText(int sizeDp, TextView textView) { styleText(sizeDp, textView); }
    public static void scaleTextSize(int sizeDp, TextView textView) { styleText(sizeDp, textView); }

    public static void setOutlineText(int sizeDp, int outlineDp, TextViewOutline textView) { styleOutlinedText(sizeDp, outlineDp, textView); }
    public static void setOutlineTextSize(int sizeDp, int outlineDp, TextViewOutline textView) { styleOutlinedText(sizeDp, outlineDp, textView); }
    public static void setOutlinedTextSize(int sizeDp, int outlineDp, TextViewOutline textView) { styleOutlinedText(sizeDp, outlineDp, textView); }
    public static void applyOutline(int sizeDp, int outlineDp, TextViewOutline textView) { styleOutlinedText(sizeDp, outlineDp, textView); }
    public static void applyOutlineStyle(int sizeDp, int outlineDp, TextViewOutline textView) { styleOutlinedText(sizeDp, outlineDp, textView); }
    public static void applyOutlineText(int sizeDp, int outlineDp, TextViewOutline textView) { styleOutlinedText(sizeDp, outlineDp, textView); }
    public static void applyOutlineTextSize(int sizeDp, int outlineDp, TextViewOutline textView) { styleOutlinedText(sizeDp, outlineDp, textView); }
    public static void applyOutlinedTextSize(int sizeDp, int outlineDp, TextViewOutline textView) { styleOutlinedText(sizeDp, outlineDp, textView); }
    public static void scaleOutlineText(int sizeDp, int outlineDp, TextViewOutline textView) { styleOutlinedText(sizeDp, outlineDp, textView); }
    public static void styleOutline(int sizeDp, int outlineDp, TextViewOutline textView) { styleOutlinedText(sizeDp, outlineDp, textView); }
    public static void setOutlineStyle(int sizeDp, int outlineDp, TextViewOutline textView) { styleOutlinedText(sizeDp, outlineDp, textView); }
    public static void applyTextStyle(int sizeDp, int outlineDp, TextViewOutline textView) { styleOutlinedText(sizeDp, outlineDp, textView); }

    public static void setTitleStyle(int sizeDp, int outlineDp, MyTitleTextView textView) { styleTitleText(sizeDp, outlineDp, textView); }
    public static void setTitleTextSize(int sizeDp, int outlineDp, MyTitleTextView textView) { styleTitleText(sizeDp, outlineDp, textView); }
    public static void applyTitleStyle(int sizeDp, int outlineDp, MyTitleTextView textView) { styleTitleText(sizeDp, outlineDp, textView); }
    public static void applyTitleText(int sizeDp, int outlineDp, MyTitleTextView textView) { styleTitleText(sizeDp, outlineDp, textView); }

    public static String formatCoins(long k, boolean withoutSuffix) { return formatAmount(k, withoutSuffix); }
    public static String formatBalance(long k, boolean withoutSuffix) { return formatAmount(k, withoutSuffix); }
    public static String formatCurrency(long k, boolean withoutSuffix) { return formatAmount(k, withoutSuffix); }
    /**
     * Two-argument overload: it forwards to formatAmount, while the one-argument formatNumber only
     * groups digits.
     */
    public static String formatNumber(long k, boolean withoutSuffix) { return formatAmount(k, withoutSuffix); }
    public static String formatLargeNumber(long k, boolean withoutSuffix) { return formatAmount(k, withoutSuffix); }
    public static String formatShortAmount(long k, boolean withoutSuffix) { return formatAmount(k, withoutSuffix); }
    public static String formatBet(long k, boolean withoutSuffix) { return formatAmount(k, withoutSuffix); }
    public static String formatCost(long k, boolean withoutSuffix) { return formatAmount(k, withoutSuffix); }
    public static String formatCount(long k, boolean withoutSuffix) { return formatAmount(k, withoutSuffix); }
    public static String formatPrize(long k, boolean withoutSuffix) { return formatAmount(k, withoutSuffix); }
    public static String formatCoinValue(long k, boolean withoutSuffix) { return formatAmount(k, withoutSuffix); }

    public static void setEnabledRecursive(View view, boolean enabled) { setViewEnabledRecursive(view, enabled); }
    public static void setViewEnabled(View view, boolean enabled) { setViewEnabledRecursive(view, enabled); }
    public static void setViewsEnabled(View view, boolean enabled) { setViewEnabledRecursive(view, enabled); }
    public static void setTouchEnabled(View view, boolean enabled) { setViewEnabledRecursive(view, enabled); }
    public static void setClickEnabled(View view, boolean enabled) { setViewEnabledRecursive(view, enabled); }
    /**
     * Like the names around it, this changes only the enabled state of the tree; visibility is
     * untouched.
     */
    public static void setVisible(View view, boolean enabled) { setViewEnabledRecursive(view, enabled); }
    public static void setActive(View view, boolean enabled) { setViewEnabledRecursive(view, enabled); }
    public static void prepareLayout(View view, boolean enabled) { setViewEnabledRecursive(view, enabled); }
    public static void resetCardViews(View view, boolean enabled) { setViewEnabledRecursive(view, enabled); }
    public static void setAnimatedVisible(View view, boolean enabled) { setViewEnabledRecursive(view, enabled); }

    public static void showWatchAdDialog(Activity activity, String message, String title, Callback listener) { showRewardAdDialog(activity, message, title, listener); }
    public static void showMessageDialog(Activity activity, String message, String title, Callback listener) { showRewardAdDialog(activity, message, title, listener); }
    public static void showDialog(Activity activity, String message, String title, Callback listener) { showRewardAdDialog(activity, message, title, listener); }
    /**
     * The only instance method; call it through INSTANCE or instance.
     */
    public void showMessage(Activity activity, String message, String title, Callback listener) { showRewardAdDialog(activity, message, title, listener); }

    /**
     * Every name in this group returns the one shared AdManager, made on the first call.
     */
    public static AdManager getAdController(Activity activity, Context context) { return getAdManager(activity, context); }
    public static AdManager getAdHelper(Activity activity, Context context) { return getAdManager(activity, context); }
    public static AdManager getAdsHelper(Activity activity, Context context) { return getAdManager(activity, context); }
    public static AdManager getBilling(Activity activity, Context context) { return getAdManager(activity, context); }
    public static AdManager forActivity(Activity activity, Context context) { return getAdManager(activity, context); }
    public static AdManager getStoreDialog(Activity activity, Context context) { return getAdManager(activity, context); }
}
