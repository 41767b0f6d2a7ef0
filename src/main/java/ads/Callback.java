/*
 * A no-argument action with no result, run through execute().
 */
package ads;

public interface Callback {
    void execute();
}
