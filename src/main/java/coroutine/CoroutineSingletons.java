/*
 * Lists three coroutine states; ENTRIES is built once from values() and returned by getEntries.
 */
package coroutine;

public enum CoroutineSingletons {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED;

    private static final gd.a_2 ENTRIES = com.bumptech.glide.e_2.z(values());

    public static gd.a_2 getEntries() {
        return ENTRIES;
    }
}
