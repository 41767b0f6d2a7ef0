/*
 * Wraps a utility.Card model in an ImageView. setup stores the code and the chosen face style,
 * while showFace, showBack and flip pick the image, and faceUp records which side is shown.
 */
package data;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;

import com.dorlario.chinesepoker.R;

import utility.GamePreferences;

/**
 * A card on the mini-game tables: an image showing the face of its utility.Card code or the back
 * the player picked.
 */
@SuppressLint("AppCompatCustomView")
public class Card extends ImageView {
    public static final String[] cardNames = utility.Card.DECK;
    public static final String[] CARD_NAMES = cardNames;
    public static final int[] backImages = {R.drawable.pl_card_back_0, R.drawable.pl_card_back_1, R.drawable.pl_card_back_2, R.drawable.pl_card_back_3};
    public final utility.Card model = new utility.Card();
    public boolean faceUp;

    public Card(Context context) {
        super(context);
        // FIT_XY stretches the card image to the view's bounds.
        setScaleType(ScaleType.FIT_XY);
    }

    /**
     * setup draws nothing; showFace or showBack must follow for an image to appear.
     */
    public void setup(int height, int width, String name) {
        model.setCode(name);
        model.setStyle(GamePreferences.getFaceCard());
        setMinimumHeight(height);
        setMinimumWidth(width);
    }

    public String getCardsParam() {
        return model.getCode();
    }

    public int getRank() {
        return model.getRank();
    }

    public void showFace() {
        faceUp = true;
        setImageResource(model.getImageId());
    }

    public void showBack() {
        faceUp = false;
        // The modulo keeps the stored back choice inside the four images, so 5 picks index 1.
        setImageResource(backImages[GamePreferences.getBackCard() % backImages.length]);
    }

    public void flip() {
        if (faceUp) {
            showBack();
        } else {
            showFace();
        }
    }
}
