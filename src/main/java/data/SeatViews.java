/*
 * Plain holder of view references, card data and display flags for the seats of a game screen. It
 * has only public fields and no methods, so callers fill and read them directly.
 */
package data;

import android.graphics.RectF;
import android.os.Vibrator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.dorlario.chinesepoker.Playing;

import java.util.ArrayList;

import utility.TextViewOutline;

/**
 * Arrays and lists stay null until assigned, since no constructor or initializer sets them.
 */
public final class SeatViews {
    public Playing game;

    public FrameLayout rootLayout;
    public TextViewOutline[] outlinedTexts;
    public FrameLayout[] frames;
    public ImageView[] avatars;
    public ImageView[] badges;
    public TextViewOutline[] outlineLabels;
    public TextView nameText;
    public TextView[] scoreTexts;
    public FrameLayout[] overlays;
    public LottieAnimationView[] animations;
    public ImageView[] icons;
    public TextView[] countTexts;
    public ImageView[] cardImages;
    public int[] cardValues;
    public TextView coinText;
    /**
     * Two-dimensional, so each outer index holds its own row of card images.
     */
    public ImageView[][] cardGrid;
    public RectF[] bounds;
    public FrameLayout[] panels;
    public boolean active;
    public long startTime;
    public TextView messageText;

    public String[] titles;
    public ImageView crown;

    public Vibrator vibrator;

    public ArrayList handCards;
    public ArrayList playedCards;
    public ArrayList selectedCards;
    public ArrayList cardSlots;

    // state fields
    public int turnIndex;
    public int seatIndex;
    public boolean visible;
    public boolean hidden;
    public boolean animating;

    // card data
    public int[] cardIds;
    public String[] cardNames;
    public String[] labels;
    public int cardCount;
    public ImageView[] cardViews;

    public int level;
}
