/*
 * Handles a tap on one entry of a CardSkinDialog, in one of three groups picked by mode: 0 works
 * on the blockNames and tableLevels arrays and the "tbclrs" preference, 1 on the face-card arrays
 * and "face_card", and any other value on the back-card arrays and "back_card". Each tap first
 * decides whether the entry is locked. A locked entry opens a watch-ad dialog, handing it an
 * object built from this listener. An unlocked entry is saved as the choice, the selection marks
 * are redrawn, the dialog is refreshed and the callback is told. The dialog's lastClickTime
 * throttles only the ad path.
 */
package Popup;

import android.os.SystemClock;
import android.view.View;

import app.callbacks.PokerActionCallback2;
import animation.cache.LottieCacheManager;
import callbacks.DialogCallback;
import app.core.Router;
import holder.DataHolder;
import scale.ViewUtils;
import app.core2.TaggedHolder;
import com.dorlario.chinesepoker.PlayingChinesePoker;
import com.dorlario.chinesepoker.R;

import utility.GamePreferences;

public final class CardStyleClickListener implements View.OnClickListener {
    public final int mode;
    public final CardSkinDialog card;
    /**
     * Indexes the dialog's name, level and image arrays for the chosen group, so it must be within
     * their bounds.
     */
    public final int position;
    /**
     * Must be a PokerActionCallback2, since every selection branch casts it to that type and any
     * other type throws ClassCastException there.
     */
    public final DialogCallback callback;

    public CardStyleClickListener(CardSkinDialog card, int position, DialogCallback dialogCallback, int mode) {
        this.mode = mode;
        this.card = card;
        this.position = position;
        this.callback = dialogCallback;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0:
                // An entry counts as locked when its boolean flag is false and its stored int
                // differs from its level. For example, flag false, stored 2 and level 3 is locked,
                // while a stored 3 unlocks it. A true flag unlocks the entry whatever the int is.
                if (!GamePreferences.getBoolFlag(this.card.blockNames[this.position]) && GamePreferences.getIntValue(this.card.blockNames[this.position]) != this.card.tableLevels[this.position]) {
                    // Taps closer than 700 ms to the last accepted one are ignored, so repeated
                    // taps can't open several ad dialogs. The timestamp moves only when a tap
                    // passes.
                    if (SystemClock.elapsedRealtime() - this.card.lastClickTime >= 700L) {
                        this.card.lastClickTime = SystemClock.elapsedRealtime();

                        PlayingChinesePoker activityGame1 = this.card.game;
                        DataHolder.getInstance(activityGame1).playSound(DataHolder.SoundButtonClick);

                        String string = activityGame1.getResources().getString(R.string.watchVideoAdToGetCardFace);
                        String string2 = activityGame1.getResources().getString(R.string.theme);
                        // The Router is built from this listener with kind 1 and is the last
                        // argument to the ad dialog.
                        Router router = new Router(this, 1);

                        ViewUtils.showWatchAdDialog(activityGame1, string, string2, router);
                    }
                    break;
                } else {
                    PlayingChinesePoker activityGame2 = this.card.game;
                    DataHolder.getInstance(activityGame2).playSound(DataHolder.SoundButtonClick);
                    // The choice is saved before the loop because the loop reads "tbclrs" back.
                    // apply() updates the in-memory preferences at once, so that read already sees
                    // the new position.
                    GamePreferences.editor.putInt("tbclrs", this.position);
                    GamePreferences.editor.apply();
                    // Every image and indicator is hidden, then only the pair at the stored index
                    // is shown again. tableSelectIndicators must be at least as long as
                    // tableSelectImages.
                    for (int i = 0; i < this.card.tableSelectImages.length; i++) {
                        this.card.tableSelectImages[i].setVisibility(View.INVISIBLE);
                        this.card.tableSelectIndicators[i].setVisibility(View.INVISIBLE);
                        if (GamePreferences.prefs.getInt("tbclrs", 0) == i) {
                            this.card.tableSelectImages[i].setVisibility(View.VISIBLE);
                            this.card.tableSelectIndicators[i].setVisibility(View.VISIBLE);
                        }
                    }
                    // The refresh and the callback run only after the stored choice and the marks
                    // are up to date.
                    this.card.refreshSoundPanel();
                    ((PokerActionCallback2) this.callback).onThemeSelected(false);
                    break;
                }
            case 1:
                // Same lock rule as mode 0, using faceCardNames and faceCardLevels.
                if (!GamePreferences.getBoolFlag(this.card.faceCardNames[this.position]) && GamePreferences.getIntValue(this.card.faceCardNames[this.position]) != this.card.faceCardLevels[this.position]) {
                    if (SystemClock.elapsedRealtime() - this.card.lastClickTime >= 700L) {
                        this.card.lastClickTime = SystemClock.elapsedRealtime();

                        PlayingChinesePoker activityGame1 = this.card.game;
                        DataHolder.getInstance(activityGame1).playSound(DataHolder.SoundButtonClick);

                        String stringx = activityGame1.getResources().getString(R.string.watchVideoAdToGetCardFace);
                        String string2 = activityGame1.getResources().getString(R.string.theme);
                        // Unlike mode 0, the ad dialog gets a TaggedHolder with kind 1.
                        TaggedHolder taggedHolder = new TaggedHolder(this, 1);

                        ViewUtils.showWatchAdDialog(activityGame1, stringx, string2, taggedHolder);
                    }
                    break;
                } else {
                    PlayingChinesePoker activityGame2 = this.card.game;
                    DataHolder.getInstance(activityGame2).playSound(DataHolder.SoundButtonClick);
                    // Stored under "face_card". The loop then compares each index with
                    // GamePreferences.getFaceCard(), which must reflect the value just written.
                    GamePreferences.editor.putInt("face_card", this.position);
                    GamePreferences.editor.apply();
                    int i = 0;
                    // Every block image is reset to the deselected drawable, and only the index
                    // equal to the current face card gets the selected one. With position 2 and
                    // four images, index 2 ends selected and 0, 1 and 3 deselected.
                    for (int len = this.card.blockFaceImages.length; i < len; ++i) {
                        this.card.blockFaceImages[i].setImageResource(R.drawable.m_iv_block_deselect);
                        if (GamePreferences.getFaceCard() == i) {
                            this.card.blockFaceImages[i].setImageResource(R.drawable.m_iv_block_select);
                        }
                    }
                    this.card.refreshBlockCards();
                    ((PokerActionCallback2) this.callback).onThemeSelected(false);
                    break;
                }
            // Any mode other than 0 and 1 lands here and works on the back-card arrays.
            default:
                if (!GamePreferences.getBoolFlag(this.card.backCardNames[this.position]) && GamePreferences.getIntValue(this.card.backCardNames[this.position]) != this.card.backCardLevels[this.position]) {
                    if (SystemClock.elapsedRealtime() - this.card.lastClickTime >= 700L) {
                        this.card.lastClickTime = SystemClock.elapsedRealtime();

                        PlayingChinesePoker activityGame1 = this.card.game;
                        DataHolder.getInstance(activityGame1).playSound(DataHolder.SoundButtonClick);

                        String stringxx = activityGame1.getResources().getString(R.string.watchVideoAdToGetCardFace);
                        String string2 = activityGame1.getResources().getString(R.string.theme);
                        // Back cards give the ad dialog a LottieCacheManager with kind 2.
                        LottieCacheManager lottieCacheManager = new LottieCacheManager(this, 2);

                        ViewUtils.showWatchAdDialog(activityGame1, stringxx, string2, lottieCacheManager);
                    }
                    break;
                } else {
                    PlayingChinesePoker activityGame2 = this.card.game;
                    DataHolder.getInstance(activityGame2).playSound(DataHolder.SoundButtonClick);
                    // Stored under "back_card" and compared with GamePreferences.getBackCard() in
                    // the loop, as mode 1 does for faces. This branch ends with refreshTableCards
                    // rather than refreshBlockCards.
                    GamePreferences.editor.putInt("back_card", this.position);
                    GamePreferences.editor.apply();

                    int i = 0;
                    for (int len = this.card.blockBackImages.length; i < len; ++i) {
                        this.card.blockBackImages[i].setImageResource(R.drawable.m_iv_block_deselect);
                        if (GamePreferences.getBackCard() == i) {
                            this.card.blockBackImages[i].setImageResource(R.drawable.m_iv_block_select);
                        }
                    }
                    this.card.refreshTableCards();
                    ((PokerActionCallback2) this.callback).onThemeSelected(false);
                    break;
                }
        }
    }
}
