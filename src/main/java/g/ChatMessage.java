/*
 * Immutable chat line: sender name, text, whether this device sent it, and the sender's slot;
 * RoundController uses mine to align lines and skip them in the unread count.
 */
package g;

/**
 * One line of the table chat.
 */
public class ChatMessage {
    public final String name;
    public final String text;
    /** Sent by this device's player. */
    public final boolean mine;
    /** The on-screen slot of the sender. */
    public final int slot;

    public ChatMessage(String name, String text, boolean mine, int slot) {
        this.name = name;
        this.text = text;
        this.mine = mine;
        this.slot = slot;
    }
}
