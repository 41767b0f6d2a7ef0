package dialogs;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Banner of the quests and achievements just completed: one row per entry (icon, title and
 * target) at the top of the screen, gone after 3 s. With empty lists nothing is shown.
 */
public final class ActivityHolder {
    public final Activity activity;
    public final LinearLayout banner;

    public ActivityHolder(Activity activity, Window window, ArrayList<String> titles, ArrayList<Integer> icons, ArrayList<Integer> targets) {
        this.activity = activity;
        this.banner = new LinearLayout(activity);
        if (activity == null || titles == null || titles.isEmpty()) {
            return;
        }
        banner.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < titles.size(); i++) {
            LinearLayout row = new LinearLayout(activity);
            row.setGravity(Gravity.CENTER_VERTICAL);
            ImageView icon = new ImageView(activity);
            icon.setImageResource(icons.get(i));
            row.addView(icon);
            TextView title = new TextView(activity);
            title.setText(titles.get(i) + " (" + targets.get(i) + ")");
            row.addView(title);
            banner.addView(row);
        }
        final ViewGroup root = (ViewGroup) (window != null ? window : activity.getWindow()).getDecorView();
        root.addView(banner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        banner.postDelayed(new Runnable() {
            @Override
            public void run() {
                banner.setVisibility(View.GONE);
                root.removeView(banner);
            }
        }, 3000L);
    }
}
