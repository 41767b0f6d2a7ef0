/*
 * Holds one card as a two-letter code plus a face style index. Every other value is worked out
 * from the code when asked: rank and suit from their position in RANKS and SUITS, the deck index
 * from its position in DECK, and the image from FACES by style and deck index. The code must be
 * set before any getter is called.
 */
package utility;

import com.dorlario.chinesepoker.R;

import java.util.Arrays;

/**
 * One playing card. The code is rank then suit: ranks 2-9, t, j, q, k, a and suits c, d, h, s
 * ("ah" is the ace of hearts). Plain fields only, so Gson writes and reads it as it is.
 */
public class Card implements Comparable<Card> {

    /**
     * Ordered by suit, then by rank, so a card's index is suit × 13 + rank − 2: "ah" is 2 × 13 +
     * 14 − 2 = 38.
     */
    public static final String[] DECK = {
            "2c", "3c", "4c", "5c", "6c", "7c", "8c", "9c", "tc", "jc", "qc", "kc", "ac",
            "2d", "3d", "4d", "5d", "6d", "7d", "8d", "9d", "td", "jd", "qd", "kd", "ad",
            "2h", "3h", "4h", "5h", "6h", "7h", "8h", "9h", "th", "jh", "qh", "kh", "ah",
            "2s", "3s", "4s", "5s", "6s", "7s", "8s", "9s", "ts", "js", "qs", "ks", "as"};

    static final String RANKS = "23456789tjqka";
    static final String SUITS = "cdhs";

    /**
     * Face images, one row per face style in DECK order. A style without its own row uses the
     * first.
     */
    static final int[][] FACES = {{
            R.drawable.card_2c, R.drawable.card_3c, R.drawable.card_4c, R.drawable.card_5c, R.drawable.card_6c,
            R.drawable.card_7c, R.drawable.card_8c, R.drawable.card_9c, R.drawable.card_tc, R.drawable.card_jc,
            R.drawable.card_qc, R.drawable.card_kc, R.drawable.card_ac,
            R.drawable.card_2d, R.drawable.card_3d, R.drawable.card_4d, R.drawable.card_5d, R.drawable.card_6d,
            R.drawable.card_7d, R.drawable.card_8d, R.drawable.card_9d, R.drawable.card_td, R.drawable.card_jd,
            R.drawable.card_qd, R.drawable.card_kd, R.drawable.card_ad,
            R.drawable.card_2h, R.drawable.card_3h, R.drawable.card_4h, R.drawable.card_5h, R.drawable.card_6h,
            R.drawable.card_7h, R.drawable.card_8h, R.drawable.card_9h, R.drawable.card_th, R.drawable.card_jh,
            R.drawable.card_qh, R.drawable.card_kh, R.drawable.card_ah,
            R.drawable.card_2s, R.drawable.card_3s, R.drawable.card_4s, R.drawable.card_5s, R.drawable.card_6s,
            R.drawable.card_7s, R.drawable.card_8s, R.drawable.card_9s, R.drawable.card_ts, R.drawable.card_js,
            R.drawable.card_qs, R.drawable.card_ks, R.drawable.card_as}};

    private String code;
    private int style;

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * Face style index, as chosen in the card face picker.
     */
    public void setStyle(int style) {
        this.style = style;
    }

    public int getImageId() {
        // A style at or past the number of rows falls back to row 0. The style must not be
        // negative, and the code must be in DECK, or the array index is out of range.
        return FACES[style < FACES.length ? style : 0][getCardIndex()];
    }

    /**
     * 2..14, the ace is 14.
     */
    public int getRank() {
        // 't' is at index 8 in RANKS, so it gives 10. A character not in RANKS gives -1 + 2 = 1.
        return RANKS.indexOf(code.charAt(0)) + 2;
    }

    public String getSuit() {
        // The single suit letter, as a String.
        return code.substring(1);
    }

    /**
     * 0 clubs, 1 diamonds, 2 hearts, 3 spades.
     */
    public int getSuitInt() {
        return SUITS.indexOf(code.charAt(1));
    }

    public boolean isRed() {
        return getSuitInt() == 1 || getSuitInt() == 2;
    }

    /**
     * Position in DECK, 0..51.
     */
    public int getCardIndex() {
        // A linear search; a code not in DECK gives -1.
        return Arrays.asList(DECK).indexOf(code);
    }

    /**
     * Ascending by rank, then by suit.
     */
    @Override
    public int compareTo(Card other) {
        // Same rank goes by suit order: "kc" against "kh" gives 0 − 2 = −2, so clubs sort first.
        return getRank() != other.getRank() ? getRank() - other.getRank() : getSuitInt() - other.getSuitInt();
    }

    @Override
    public String toString() {
        return code;
    }
}
