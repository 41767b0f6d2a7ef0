/*
 * Builds a dialog through DialogBuilder from the HomeScreen. It has a Play button only when
 * findInstalledPackage gives an index, and a second button that either just closes or exits the
 * whole app.
 */
package dialogs;

import android.content.Intent;
import android.net.Uri;

import com.dorlario.chinesepoker.HomeScreen;
import com.dorlario.chinesepoker.R;

import utility.ActionCallback;
import utility.GamePreferences;

/**
 * Our other games: Play opens the store page of one that is not installed. From the back key
 * (moreGames false) the second button exits the game, as the exit dialog's YES does.
 */
public class AdDialog {
    public AdDialog(HomeScreen home, boolean moreGames) {
        int index = home.findInstalledPackage();
        DialogBuilder builder = new DialogBuilder(home).withTitle(R.string.moreGames).withMessage(R.string.ad_message);
        // -1 leaves Play out; any other value indexes home.packageNames to build the store link.
        if (index != -1) {
            builder.withPositiveButton(R.string.ad_play, new ActionCallback() {
                @Override
                public void onAction() {
                    super.onAction();
                    home.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + home.packageNames.get(index))));
                }
            });
        }
        if (moreGames) {
            // No callback is given, so this button runs nothing of its own.
            builder.withNegativeButton(R.string.close, null);
        } else {
            builder.withNegativeButton(R.string.Exit, new ActionCallback() {
                @Override
                public void onAction() {
                    super.onAction();
                    // Before exiting, the exit date is saved and any music player is stopped;
                    // finishAffinity then finishes this activity and those below it in the task.
                    home.saveLastExitDate();
                    if (GamePreferences.getInstance().musicPlayer != null)
                        GamePreferences.getInstance().musicPlayer.stop();
                    home.finishAffinity();
                }
            });
        }
        builder.display();
    }
}
