/*
 * Immutable bundle of a UserProfileActivity with a name and a long value, all set once in the
 * constructor.
 */
package app.callbacks;

import com.dorlario.chinesepoker.UserProfileActivity;

public final class ProfileParams {
    public final String profileName;
    public final long profileValue;
    public final UserProfileActivity profileActivity;

    public ProfileParams(UserProfileActivity userProfileActivity, String str, long j) {
        this.profileActivity = userProfileActivity;
        this.profileName = str;
        this.profileValue = j;
    }
}
