/*
 * Lists the special 13-card hands that HandScorer.special detects, each with its score, its
 * label's string resource and its saved index.
 */
package g;

import com.dorlario.chinesepoker.R;

/**
 * Point is the score for the hand and index is its serialized id; Uniqe13 variants share one label
 * string.
 */
public enum HandRank {
    ThreeStraight(4, R.string.Three_Straight,0),
    ThreeFlush(3,R.string.Three_Flushes,1),
    SixPair(3,R.string.Six_Pair,2),
    NoFaceCard(3,R.string.noFace,3),
    RedBlack12(8,R.string.twelveCards,4),
    Uniqe13(13,R.string.uniqueCards,5),
    Uniqe13Samesuit(26,R.string.uniqueCards,6);

    int Point;
    int resourceID;
    /**
     * Runs 0 to 6 in declaration order; HandGroup.writeJson saves it and uses -1 when there is no
     * special hand.
     */
    int index;
    HandRank(int point,int resourceid,int index) {
        Point  = point;
        resourceID = resourceid;
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public int getPoint() {
        return Point;
    }

    /**
     * Returns the string resource id of the label.
     */
    public int getType() {
        return resourceID;
    }

}
