/*
 * Holds one player's arranged hand: three rows, the foul flags and the special hand. HandScorer
 * fills the rows' types and the flags, HandSorter builds a display copy, apply copies another
 * group's results into this group's labelled rows, and writeJson saves it. Rows and flags are
 * public fields, so any of these classes may write them directly, and getRows hands out the live
 * array rather than a copy.
 */
package g;

import android.util.JsonWriter;
import android.widget.TextView;

import java.io.IOException;
import java.util.Arrays;

public final class HandGroup {

    /**
     * HandScorer sets this to the same value as misSetMiddle, so it is true when either the front
     * check or the back check fails.
     */
    public boolean misSet;
    public boolean misSetFront;
    /**
     * HandScorer sets this as misSetFront or misSetBack, not from the middle row alone.
     */
    public boolean misSetMiddle;
    public boolean misSetBack;
    /**
     * Always three hands, in the order front, middle, back.
     */
    public PlayerScoreRow[] sets;
    public HandRank naturalBonus;

    /**
     * Any view may be null, as HandSorter passes; rows built that way must not be reset or shown,
     * because those calls use the view.
     */
    public HandGroup(TextView tvFront, TextView tvMiddle,TextView tvBack)
    {
        misSet = false;
        misSetFront = false;
        misSetMiddle = false;
        misSetBack = false;
        naturalBonus = null;

        this.sets =  new PlayerScoreRow[]{

                new PlayerScoreRow(tvFront),
                new PlayerScoreRow(tvMiddle),
                new PlayerScoreRow(tvBack)
        };
    }

    public PlayerScoreRow[] getRows() {
        return sets;
    }

    /**
     * True when the rows are out of order: the middle beats the back or the front beats the
     * middle.
     */
    public boolean isFoul() {
        return misSet;
    }

    /**
     * The special hand, or null.
     */
    public HandRank getSpecialRank() {
        return naturalBonus;
    }

    /**
     * Takes over the other hand's rows and results but keeps this hand's label views.
     */
    public void apply(HandGroup other) {
        // Rows are matched by index, so other must have at least three rows. set shares other's
        // card lists rather than copying them, so both groups hold the same list objects
        // afterwards.
        for (int i = 0; i < sets.length; i++) {
            sets[i].set(other.sets[i].rankText, other.sets[i].cards, other.sets[i].setType, other.sets[i].setPoint);
        }
        misSet = other.misSet;
        misSetFront = other.misSetFront;
        misSetMiddle = other.misSetMiddle;
        misSetBack = other.misSetBack;
        naturalBonus = other.naturalBonus;
    }

    public final void writeJson(final JsonWriter jsonWriter) {
        try {
            jsonWriter.beginObject();
            jsonWriter.name("SetofCards_SetArry");
            // The array is written only when sets has entries; a failure inside it is caught so
            // the remaining fields are still written.
            if (this.sets != null) {
                try {
                    if (this.sets.length > 0) {
                        jsonWriter.beginArray();
                        for (int i = 0; i < this.sets.length; ++i) {
                            this.sets[i].write(jsonWriter);
                        }
                        jsonWriter.endArray();
                    }
                }catch (Exception e){e.printStackTrace();}
            }
            // Only the overall misSet flag is saved; the per-hand flags are not.
            jsonWriter.name("SetofCards_Mis_set").value(this.misSet);
            // The bonus is saved as its index, or -1 when there is none.
            jsonWriter.name("SetofCards_NaturalBonusStr").value((this.naturalBonus == null) ? -1L : this.naturalBonus.getIndex());
            jsonWriter.endObject();
        }
        catch (IOException ex) {
            // An IOException ends writing at that point and is only logged; the caller is not
            // told.
            ex.printStackTrace();
        }
    }

    @Override
    public final String toString() {
        return "SetofCards{SetArry=" + Arrays.asList(sets).toString() +  ", Mis_set=" + misSet + ", Mis_set_Front=" + misSetFront + ", Mis_set_Middle=" + misSetMiddle + ", Mis_set_Back=" + misSetBack + ", NaturalBounasStr=" + naturalBonus + '}';
    }
}
