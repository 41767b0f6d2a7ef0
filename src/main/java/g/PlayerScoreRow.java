/*
 * Holds one row's cards and computed results, together with the label view that shows them.
 * ScoreCalculator splits the rank text to compare grouped hands, so addCard and setCards keep it
 * in step with the cards, while set trusts the caller. write and read store the cards as code
 * strings and the three values under fixed keys, so the two methods must keep the same names.
 */
package g;

import android.util.JsonReader;
import android.util.JsonWriter;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;

import utility.Card;

/**
 * One row of a player's hand (front 3 cards, middle and back 5), with its rank text, set type and
 * point. The view is marked transient, so field-based serializers leave it out; write and read
 * handle only the cards and the three values.
 */
public final class PlayerScoreRow {
    public transient TextView view;
    /**
     * Starts as an empty list, so addCard works on a new row; set and setCards replace the list
     * object.
     */
    public ArrayList<Card> cards = new ArrayList<>();
    /**
     * Starts empty, so the first addCard gives just that card's rank and a dash, for example
     * "12-".
     */
    public String rankText = "";
    /**
     * Type code as listed at getRankType; 0 is also the value of an empty row.
     */
    public int setType = 0;
    /**
     * ScoreCalculator.calculate stores +1, 0 or -1 here.
     */
    public int setPoint = 0;

    public PlayerScoreRow(TextView textView) {
        this.view = textView;
    }

    /**
     * Appends each card's rank followed by "-", so the result always ends in a dash (ranks A and B
     * give "A-B-"). An empty list gives "".
     */
    public static String toRankString(ArrayList<Card> arrayList) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < arrayList.size(); i++) {
            // Example: ranks 9 9 13 7 4 give "9-9-13-7-4-". String.split drops the trailing empty
            // piece, so splitting gives back five ranks.
            sb.append(arrayList.get(i).getRank());
            sb.append("-");
        }
        return sb.toString();
    }

    public final void reset() {
        // Clears the list in place, so any other holder of the same list object sees it emptied
        // too.
        this.cards.clear();
        this.rankText = "";
        this.setType = 0;
        this.setPoint = 0;
        // The view must be non-null here, even though the constructor accepts any TextView
        // reference.
        this.view.setBackground(null);
        this.view.setText("");
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to either list show up in
     * both. The rank text is taken as given and is not rebuilt from the cards.
     */
    public final void set(String str, ArrayList<Card> arrayList, int i, int i2) {
        this.rankText = str;
        this.cards = arrayList;
        this.setType = i;
        this.setPoint = i2;
    }

    /**
     * Extends the rank text in the same "rank-" format as toRankString, so both ways of building
     * it give the same string.
     */
    public final void addCard(Card card) {
        this.cards.add(card);
        StringBuilder sb = new StringBuilder();
        sb.append(this.rankText);
        sb.append(card.getRank());
        sb.append("-");
        this.rankText = sb.toString();
    }

    /**
     * Rebuilds the rank text from the new cards but leaves setPoint unchanged.
     */
    public final void setCards(int setType, ArrayList<Card> cards) {

        this.cards = cards;
        this.setType = setType;
        this.rankText = toRankString(cards);
    }

    public ArrayList<Card> getCards() {
        return cards;
    }

    /**
     * 9 royal flush, 8 straight flush, 7 four of a kind, 6 full house, 5 flush, 4 straight, 3
     * three of a kind, 2 two pairs, 1 pair, 0 high card.
     */
    public int getRankType() {
        return setType;
    }

    public int getPoint() {
        return setPoint;
    }

    public void setPoint(int point) {
        this.setPoint = point;
    }

    public TextView getPointView() {
        return view;
    }

    /**
     * Stores the point and shows it signed on the label: +2, +0, -1.
     */
    public void showPoint(int point) {
        this.setPoint = point;
        view.setText((point >= 0 ? "+" : "") + point);
    }

    public void setBackgroundId(int resId) {
        // Needs a non-null view, as the other label methods here do.
        view.setBackgroundResource(resId);
    }

    /**
     * Shows the row's hand name on its label.
     */
    public void setRankName(String name) {
        view.setText(name);
    }

    public final void write(JsonWriter jsonWriter) {
        try {
            jsonWriter.beginObject();
            jsonWriter.name("setcards_list");
            ArrayList<Card> arrayList = this.cards;
            // Each card goes out as its getCode string, in the list's current order, which compare
            // or beats may have re-sorted.
            if (arrayList != null) {
                try {
                    jsonWriter.beginArray();
                    for (Card card : arrayList) {
                        jsonWriter.value(card.getCode());
                    }
                    jsonWriter.endArray();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // The rank text is saved rather than rebuilt, so after read it matches the saved cards
            // only if it matched them when written.
            jsonWriter.name("setcards_str").value(this.rankText);
            jsonWriter.name("setcards_Settype").value(this.setType);
            jsonWriter.name("setcards_SetPoint").value(this.setPoint);
            jsonWriter.endObject();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Each entry is parsed as a card code, the form write produces. Unknown keys are skipped. An
     * IOException is logged, and fields read before it keep their new values.
     */
    public final void read(JsonReader jsonReader) {
        try {
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                if (nextName.equals("setcards_list")) {
                    try {
                        // Empties the current list in place. After set or setCards that list is
                        // the caller's, so the caller's list is emptied too.
                        this.cards.clear();
                        jsonReader.beginArray();
                        while (jsonReader.hasNext()) {
                            // Each card is created empty and then filled from its code string, the
                            // same form write gave.
                            Card card = new Card();
                            card.setCode(jsonReader.nextString());
                            this.cards.add(card);
                        }
                        jsonReader.endArray();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (nextName.equals("setcards_str")) {
                    this.rankText = jsonReader.nextString();
                } else if (nextName.equals("setcards_Settype")) {
                    this.setType = jsonReader.nextInt();
                } else if (nextName.equals("setcards_SetPoint")) {
                    this.setPoint = jsonReader.nextInt();
                } else {
                    // skipValue consumes the whole value of an unknown key, nested arrays or
                    // objects included, so the loop lands on the next name.
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
    }
}
