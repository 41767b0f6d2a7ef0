package Popup;

/**
 * Plain holder for one reward's icon, amount, title and description.
 */
public class RewardItem2 {
    public int icon;
    public long amount;
    public String title;
    public String description;
    /** A luxury shop item: its picture, its price in chips, its style name and the preference key that counts its purchases (the readers use two names for each of the last two). */
    public int iconRes;
    public long price;
    public String name, displayName;
    public String prefKey, id;
}
