/*
 * Plain holder for one listed game's package name, icon URL and display name.
 */
package Popup;

public final class GameItem {
    public String packageName;

    public String iconUrl;

    public String gameName;
}
