package c;

/**
 * Session facts shared by the lobby and the multiplayer table.
 */
public class COMMON {
    /** This device's player index in the session: 0 on the host, 1 to 3 on the clients. */
    public static int MY_USER_ID = 0;
}
