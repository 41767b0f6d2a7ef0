package app.core2;

import Popup.CardStyleClickListener;
import Popup.CardSkinDialog;

import com.dorlario.chinesepoker.R;

import ads.Callback;

import utility.GamePreferences;

/**
 * Kind 1 of TaggedHolder.execute, which stays out of the build: the face-card unlock after an ad
 * in the other version's card skin popup (CardStyleClickListener, CardSkinDialog).
 */
public final class TaggedHolderOther implements Callback {

    // Selects which of the merged behaviours the shared methods use.
    public final int kind;
    public Object delegate;

    public TaggedHolderOther(Object callback, int kind) {
        this.kind = kind;
        this.delegate = callback;
    }

    @Override
    public void execute() {
        switch (kind) {
            case 1:
                CardStyleClickListener holder = (CardStyleClickListener) this.delegate;
                CardSkinDialog card = holder.card;
                int index = holder.position;

                // The count is incremented before the check, so equality means this tap reached
                // the required level. Going past the level unlocks the card only if its flag is
                // already set.
                int i2 = GamePreferences.getIntValue(card.faceCardNames[index]);
                GamePreferences.editor.putInt(card.faceCardNames[index], i2 + 1).apply();

                card.refreshBlockCards();

                if (GamePreferences.getBoolFlag(card.faceCardNames[index]) ||
                        GamePreferences.getIntValue(card.faceCardNames[index]) == card.faceCardLevels[index]) {
                    GamePreferences.setBoolFlag(card.faceCardNames[index]);
                    card.refreshBlockCards();

                    // The index must be saved before the loop, because getFaceCard reads it back.
                    // apply() updates the in-memory value immediately, so the loop sees the new
                    // index.
                    GamePreferences.editor.putInt("face_card", index).apply();
                    int i3 = 0;
                    // Every image is first reset to deselected, then only the chosen index is
                    // marked as selected.
                    while (i3 < card.blockFaceImages.length) {
                        card.blockFaceImages[i3].setImageResource(R.drawable.m_iv_block_deselect);
                        // This code checks if the current face card is the one that has been selected.
                        // If so, it sets the face card image to the selected image.
                        if (GamePreferences.getFaceCard() == i3) {
                            card.blockFaceImages[i3].setImageResource(R.drawable.m_iv_block_select);
                        }
                        i3++;
                    }

                    card.refreshBlockCards();
                    holder.callback.onResult(true);
                }
                break;
        }
    }
}
