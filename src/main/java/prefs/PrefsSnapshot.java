/*
 * Pairs a SharedPreferences object with a set of keys. A null prefs argument throws at
 * construction. The set is stored as the same object, and null is accepted.
 */
package prefs;

import android.content.SharedPreferences;

import java.util.Set;

public final class PrefsSnapshot {
    public final Set keys;
    public final SharedPreferences prefs;

    public PrefsSnapshot(SharedPreferences sharedPreferences, Set set) {
        sharedPreferences.getClass();
        this.prefs = sharedPreferences;
        this.keys = set;
    }
}
