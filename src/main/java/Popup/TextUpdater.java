/*
 * Runnable that, when run, writes its stored text into one of four TextViews of the host
 * PopupDialog, picking the view by the type code; it must run on a thread allowed to touch views,
 * such as the UI thread.
 */
package Popup;

import android.widget.TextView;

import com.dorlario.chinesepoker.R;

public final class TextUpdater implements Runnable {
    public final PopupDialog host; public final String text; public final int type;
    public TextUpdater(PopupDialog host, String text, int type) {
        this.type = type;
        this.host=host;
        this.text=text;
    }

    @Override public final void run() {
        // Types 0 and 4 both write to the right view, while 1 and every value outside 0 to 4,
        // negatives included, write to the left one.
        switch (type){
            case 0:
                ((TextView) host.findViewById(R.id.al_tv_right)).setText(text);
                break;
            case 1:
                ((TextView) host.findViewById(R.id.al_tv_left)).setText(text);
                break;
            case 2:
                ((TextView) host.findViewById(R.id.al_tv_title)).setText(text);
                break;
            case 3:
                ((TextView) host.findViewById(R.id.al_tv_desc)).setText(text);
                break;
            case 4:
                ((TextView) host.findViewById(R.id.al_tv_right)).setText(text);
                break;
            default:
                ((TextView) host.findViewById(R.id.al_tv_left)).setText(text);
        }
    }

}
