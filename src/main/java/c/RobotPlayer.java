/*
 * Plain data record for one seat entry. The constructor fixes chips, avatar, name, type and the
 * robot flag, and getters expose them. Level is the only value that can change afterwards, through
 * setLevel. Because the fields are plain instance fields, Gson can read and write all of them,
 * including level.
 */
package c;

/**
 * One entry of Multiplayer.players: a person at the table or a robot in a seat. It travels between
 * the devices as Gson JSON.
 */
public class RobotPlayer {
    long chips;
    String avatar;
    String name;
    /** "Human" for a person, "Robot" for a seated robot, "MACHINE" for one that took over a seat. */
    String type;
    /**
     * Set independently of type; the constructor does not check that a "Robot" or "MACHINE" type
     * comes with robot set to true.
     */
    boolean robot;
    /**
     * Every entry starts at 1, because the constructor takes no level. Only setLevel changes it
     * afterwards.
     */
    int level = 1;

    public RobotPlayer(long chips, String avatar, String name, String type, boolean robot) {
        this.chips = chips;
        this.avatar = avatar;
        this.name = name;
        this.type = type;
        this.robot = robot;
    }

    public long getChips() {
        return chips;
    }

    /** Base64 image data. */
    public String getAvatar() {
        return avatar;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isRobot() {
        return robot;
    }

    /** An entry without a name holds a place that nobody fills. */
    public boolean isEmpty() {
        // Emptiness rests on the name alone; an entry with chips, avatar or type set but a null
        // name still counts as empty.
        return name == null;
    }

    @Override
    public String toString() {
        // A null name or type prints as "null", so an empty seat with 500 chips and type "Robot"
        // reads "null (Robot, 500)".
        return name + " (" + type + ", " + chips + ")";
    }
}
