/*
 * Holds one seat's state in a Chinese poker game: coin balance, name, cards, scoring sets, avatar
 * indices and the views that display them. The coin and name setters update both the field and its
 * TextView, and coin changes for player index 0 are also written to GamePreferences. readSets
 * parses a scoring-set object from JSON, and writeJson serializes the seat with its sets nested
 * under "mUser_sets".
 */
package data;

import BrivoZa.RobotClass.RobotCardSet;
import BrivoZa.RobotClass.SetOfCards;
import BrivoZa.RobotClass.SpecialHandType;

import android.util.JsonReader;
import android.util.JsonWriter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlario.chinesepoker.PlayingChinesePoker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import app.scale.ViewUtils;
import json.JsonWriterUtil;
import logging.Logger;

import utility.GamePreferences;
import utility.MyImageView;

public final class PlayerSeat {

    /**
     * Passed to each RobotCardSet while reading, together with seatIndex.
     */
    public PlayingChinesePoker game;

    // --- Core player info ---
    public int seatIndex;
    /**
     * The balance may go below zero; every display of it clamps at 0.
     */
    public long coins;
    public String name;

    // --- Cards ---
    public ArrayList cards;

    public int score;

    // --- Avatar & Frame ---
    public MyImageView avatar;
    public int imageIndex;
    public int frameIndex;
    public ImageView frameImage;

    // --- UI ---
    public TextView nameView;
    public TextView coinView;

    public long lastUpdate;

    // --- Sets ---
    public SetOfCards userSets;
    public int[][] cardSets;

    public ArrayList history;


    /**
     * playerIndex, not seatIndex, decides whether the change is persisted. Example: coins 500 and
     * amount -800 leave coins at -300 while the view shows 0.
     */
    public final void addCoins(int playerIndex, long amount) {
        coins += amount;
        coinView.setText(ViewUtils.formatCoins(Math.max(0, coins), false));
        HashMap map = PlayingChinesePoker.stateMap;
        // only the local player's balance is persisted
        if (playerIndex == 0) {
            // The saved value is the stored chip count plus amount, clamped at 0, so it can differ
            // from the coins field.
            GamePreferences.saveChips(Math.max(0, GamePreferences.getChips()+amount));
        }
    }

    /**
     * Returns null when the reader throws IOException, so callers must check for null; keys other
     * than the three handled ones are skipped.
     */
    public final SetOfCards readSets(JsonReader jsonReader) {
        int bonusIndex;
        SetOfCards setOfCards = new SetOfCards(null, null, null);
        PlayingChinesePoker game = this.game;
        int seat = this.seatIndex;
        try {
            RobotCardSet[] sets;
            jsonReader.beginObject();
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                if (!nextName.equals("SetofCards_SetArry")) {
                    if (!nextName.equals("SetofCards_Mis_set")) {
                        if (!nextName.equals("SetofCards_NaturalBonusStr")) {
                            jsonReader.skipValue();
                        } else if ((bonusIndex = jsonReader.nextInt()) == -1) {
                            setOfCards.naturalBonus = null;
                        } else {
                            setOfCards.naturalBonus = SpecialHandType.values()[bonusIndex];
                        }
                    } else {
                        setOfCards.misSet = jsonReader.nextBoolean();
                    }
                } else {
                    jsonReader.beginArray();
                    ArrayList arrayList = new ArrayList();
                    while (jsonReader.hasNext()) {
                        RobotCardSet robotCardSet = new RobotCardSet(null);
                        // Each element is read by RobotCardSet itself, given the game and this
                        // seat's index.
                        robotCardSet.read(game, jsonReader, seat);
                        arrayList.add(robotCardSet);
                    }
                    jsonReader.endArray();
                    setOfCards.sets = sets = new RobotCardSet[arrayList.size()];
                    // The array passed in already has the list's size, so toArray fills the same
                    // array that is stored in setOfCards.sets.
                    sets = (RobotCardSet[]) arrayList.toArray(sets);
                }
            }

            jsonReader.endObject();
        } catch (IOException e) {
            Logger.log(e);
            return null;
        }
        return setOfCards;
    }

    /**
     * Writes a different set of keys from the one readSets parses. A failure only prints a stack
     * trace and may leave a partly written object. userSets must be non-null.
     */
    public final void writeJson(JsonWriter jsonWriter) {
        try {
            jsonWriter.beginObject();
            jsonWriter.name("seatIndex").value(seatIndex);
            jsonWriter.name("Image").value(imageIndex);
            jsonWriter.name("Frame").value(frameIndex);
            jsonWriter.name("Coin").value(coins);
            jsonWriter.name("Name").value(name);

            JsonWriterUtil.writeList(jsonWriter,"Cards", cards);

            jsonWriter.name("mUser_sets");
            userSets.writeJson(jsonWriter);
            jsonWriter.endObject();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the balance without touching saved preferences; the display clamps at 0.
     */
    public final void setCoins(long amount) {
        coins = amount;
        coinView.setText(ViewUtils.formatCoins(Math.max(0, amount), false));
    }

    public final void setName(String str) {
        TextView textView = nameView;
        int seat = seatIndex;
        HashMap map = PlayingChinesePoker.stateMap;
        if (seat == 0) {
            textView.setText(GamePreferences.getUserName());
        }
        // For every seat, the field and the view end up holding str.
        name = str;
        textView.setText(str);
    }

    /**
     * Precondition: userSets is non-null and the new sets array is at least as long as the old
     * one. Example: three old sets move their views to new sets 0 to 2, and any extra new sets
     * keep their own view.
     */
    public final void setUserSets(SetOfCards setOfCards) {
        // keep the existing label views and move them onto the new sets
        ArrayList arrayList = new ArrayList();
        int i = 0;
        while (true) {
            RobotCardSet[] robotCardSetArr = userSets.sets;
            if (i >= robotCardSetArr.length) {
                break;
            }
            arrayList.add(robotCardSetArr[i].view);
            i++;
        }
        userSets = setOfCards;
        for (int index = 0; index < arrayList.size(); index++) {
            userSets.sets[index].view = (TextView) arrayList.get(index);
        }
    }
}
