package Popup;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;
import android.os.SystemClock;
import android.util.Base64;
import android.util.JsonReader;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.Toast;

import com.dorlario.chinesepoker.HomeScreenActivity;
import com.dorlario.chinesepoker.MiniGameActivity;
import com.dorlario.chinesepoker.R;
import com.dorlario.chinesepoker.ScratchScreenActivity;
import com.dorlario.chinesepoker.SpinnerActivity;
import com.dorlario.chinesepoker.SuperMarketActivity;
import com.dorlario.chinesepoker.UserProfileActivity;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

import storage.SaveFileHelper;
import launcher.ProfileUpdater;
import launcher.UpdateRequest;
import media.ProfileRequestType;
import media.CoinRequestType;
import support.PickerSupport;
import scale.ViewUtils;
import app.holder.DataHolder;
import app.callbacks.HomePagerAdapter;
import app.callbacks.HomeMenuTask;
import app.callbacks.RoomsAdapter;
import app.callbacks.ProfileItemAdapter;
import app.callbacks.UserProfileAvatarAdapter;
import app.callbacks.MarketOrProfileTask;
import app.callbacks.UiActionTask;
import app.callbacks.ProfileActionTask;
import app.callbacks.ProfileParams;
import app.callbacks.DataRecord;

import utility.GamePreferences;
import utility.MyImageView;

/**
 * Empty: actions 0 to 2 (home pager, luxury shop, rooms) are back in PopupClickListener. What is
 * left is the first commit's import list (launcher/media/support names that the built class reaches
 * through androidx's activity-result API).
 * Handles clicks for several screens, picking the branch by action. The target type must match the
 * action: 0 LuxuryShopDialog, 1 HomePagerAdapter, 2 RoomsAdapter, 3 ProfileItemAdapter on a
 * MiniGameActivity, 4 SpinnerActivity, 5 SuperMarketActivity, 6 UserProfileAvatarAdapter, any
 * other value ProfileItemAdapter on a UserProfileActivity. A mismatch throws ClassCastException.
 */
public final class PopupClickListenerOther implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final int position;

    /**
     * Arguments come in the order position, action, target, which differs from the field order.
     */
    public PopupClickListenerOther(int position, int action, Object target) {
        this.action = action;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(android.view.View v) {
        switch (action) {
        }
    }
}
