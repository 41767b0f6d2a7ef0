/*
 * Returns the file savedgame.json in the app's internal files directory; it only builds the path
 * and neither creates nor reads the file.
 */
package storage;

import android.content.Context;

import java.io.File;

/**
 * Where the other version's game screen kept its saved game (JSON with "BetValue"), read by the
 * home screen's room tap. That game screen is not in the build, so nothing writes the file here and
 * the reader finds none.
 */
public final class SaveFileHelper {
    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "savedgame.json");
    }
}
