package animation.cache;

import Popup.CardSkinDialog;
import Popup.CardStyleClickListener;
import Popup.CoinStoreLauncher;
import Popup.ResultPopupDialog;
import Popup.TaskAdapter;
import Popup.UiUpdateTask;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import ads.Callback;
import ads.AdManager;

import com.dorlario.chinesepoker.R;
import com.dorlario.chinesepoker.AchivementClass;
import com.unity3d.mediation.LevelPlayConfiguration;
import com.unity3d.mediation.LevelPlayInitError;
import com.unity3d.mediation.LevelPlayInitListener;

import audio.StringHelper;

import f5.ContextProvider;

import app.callbacks.PopupClickListener;
import app.callbacks.TaskUiRunnable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import utility.GamePreferences;

/**
 * The execute() kinds of LottieCacheManager that stay out of the build: 2 (back-card unlock,
 * CardStyleClickListener) and the default (the task screen's quest double reward). Only
 * out-of-build popups create them.
 */
public final class LottieCacheManagerOther implements Callback {

    /**
     * Selects which of the implemented callbacks this instance serves; each one casts target to
     * its own type, so target must match kind.
     */
    public final int kind;
    public Object target;

    /**
     * The caller must pass a target whose type matches what the callback chosen by kind casts it
     * to.
     */
    public LottieCacheManagerOther(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void execute() {
        switch (kind) {
            case 2: {
                CardStyleClickListener clickListener = (CardStyleClickListener) target;
                CardSkinDialog dialog = clickListener.card;
                // Adds one to the stored count for this card and applies it before refreshing.
                int count = GamePreferences.getIntValue(dialog.backCardNames[clickListener.position]) + 1;
                GamePreferences.editor.putInt(dialog.backCardNames[clickListener.position], count);
                GamePreferences.editor.apply();
                dialog.refreshTableCards();
                int position = clickListener.position;
                // Unlocks when the flag is already set or the count equals backCardLevels exactly.
                // A count past that value unlocks only through the flag.
                if (GamePreferences.getBoolFlag(dialog.backCardNames[position]) || GamePreferences.getIntValue(dialog.backCardNames[position]) == dialog.backCardLevels[position]) {
                    GamePreferences.setBoolFlag(dialog.backCardNames[position]);
                    dialog.refreshTableCards();
                    GamePreferences.editor.putInt("back_card", position);
                    GamePreferences.editor.apply();
                    // Every block is first deselected, then the one matching the saved back card
                    // is marked selected.
                    for (int index = 0; index < dialog.blockBackImages.length; index++) {
                        dialog.blockBackImages[index].setImageResource(R.drawable.m_iv_block_deselect);
                        if (GamePreferences.getBackCard() == index) {
                            dialog.blockBackImages[index].setImageResource(R.drawable.m_iv_block_select);
                        }
                    }
                    dialog.refreshTableCards();
                    clickListener.callback.onResult(true);
                    return;
                }
                return;
            }
            default:
                PopupClickListener popupClickListener = (PopupClickListener) target;
                TaskAdapter taskAdapter = popupClickListener.adapter;
                int position = popupClickListener.position;
                // Rewards are doubled, e.g. 50 coins and 2 gems become 100 and 4. Collect runnable
                // 0 serves the gem path and 1 the coin-only path.
                if (taskAdapter.getItem(position).diamonds > 0L) {
                    ResultPopupDialog resultPopup = new ResultPopupDialog((AchivementClass) taskAdapter.context, 1);
                    resultPopup.showGemReward(taskAdapter.getItem(position).coins * 2L, taskAdapter.getItem(position).diamonds * 2L, false);
                    resultPopup.showCollectButton(new TaskUiRunnable(this, 0));
                } else {
                    ResultPopupDialog resultPopup2 = new ResultPopupDialog((AchivementClass) taskAdapter.context, 1);
                    resultPopup2.showCoinReward(taskAdapter.getItem(position).coins * 2L, false);
                    resultPopup2.showCollectButton(new TaskUiRunnable(this, 1));
                }
        }
    }

}
