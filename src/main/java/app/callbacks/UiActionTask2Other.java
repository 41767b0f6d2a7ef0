package app.callbacks;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.core2.TaggedHolder;
import app.scale.AssetTables;
import app.scale.ViewUtils;
import app.tasks.DelayedRunnable;
import com.dorlario.chinesepoker.R;
import com.dorlario.chinesepoker.ScratchScreenActivity;
import com.dorlario.chinesepoker.SpinnerActivity;
import com.dorlario.chinesepoker.SuperMarketActivity;

import utility.GamePreferences;

/**
 * Empty: actions 0 and 1 (the mini games) are back in UiActionTask2.
 * The action code decides which type target is cast to. Whoever creates this must pair the code
 * with the matching target type, or a ClassCastException is thrown.
 */
public final class UiActionTask2Other extends AssetTables {
    public final int action;
    public final Object target;

    public UiActionTask2Other(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void refresh() {
        int action = this.action;
        Object obj = this.target;
        switch (action) {
        }
    }
}
