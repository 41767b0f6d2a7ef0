package Popup;

/**
 * Plain holder for one reward's icon, amount, title and description.
 */
public final class RewardItem2 {
    public int icon;
    public long amount;
    public String title;
    public String description;
}
