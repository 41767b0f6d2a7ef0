/*
 * Keeps the chat history of one game and shows it in a panel that is built on first open and then
 * reused. addMessage stores each message and counts unread ones; refresh always updates the
 * counter view but rebuilds the list only while the panel is open. Sending and emotes go out
 * through the ChatListener; a sent line enters the history only if addMessage is called for it.
 */
package e;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorlario.chinesepoker.R;

import java.util.ArrayList;

import g.ChatMessage;

/**
 * The table's chat panel: the messages of this game, a line to write one, and the emotes. The
 * counter beside the chat button shows how many messages came in while the panel was closed.
 */
public class RoundController {

    public interface ChatListener {
        void onSend(String message);

        void onEmote(String emoteName);
    }

    final Activity activity;
    final TextView counter;
    final ChatListener listener;
    final ArrayList<ChatMessage> messages = new ArrayList<>();
    int unread;
    Dialog dialog;

    public RoundController(Activity activity, TextView counter, ChatListener listener) {
        this.activity = activity;
        this.counter = counter;
        this.listener = listener;
        refresh();
    }

    public void addMessage(ChatMessage message) {
        messages.add(message);
        // Only others' messages arriving while the panel is closed count as unread.
        if (!message.mine && !isShowing()) unread++;
        refresh();
    }

    /** Brings the counter and, while it is open, the panel's list up to date. */
    public void refresh() {
        counter.setText(String.valueOf(unread));
        counter.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        // While closed only the counter changes; show calls refresh again after opening, so the
        // list fills then.
        if (!isShowing()) return;
        LinearLayout list = dialog.findViewById(R.id.chat_list);
        list.removeAllViews();
        for (ChatMessage message : messages) {
            TextView line = new TextView(activity);
            line.setText(message.name + ": " + message.text);
            line.setGravity(message.mine ? android.view.Gravity.END : android.view.Gravity.START);
            list.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        final ScrollView scroll = dialog.findViewById(R.id.chat_scroll);
        // Posted so the scroll runs after the new lines are laid out and reaches the real bottom.
        scroll.post(new Runnable() {
            @Override
            public void run() {
                scroll.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    public void show() {
        if (activity.isFinishing()) return;
        if (dialog == null) build();
        // Zeroed before refresh so the counter hides as the panel opens.
        unread = 0;
        dialog.show();
        refresh();
    }

    boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismissAll() {
        if (isShowing()) dialog.dismiss();
    }

    /** A new game: no messages. */
    public void reset() {
        // If the panel is open its list empties too, through refresh.
        messages.clear();
        unread = 0;
        refresh();
    }

    void build() {
        // Created once; later shows reuse it, keeping any text left in the input.
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_chat);
        final EditText input = dialog.findViewById(R.id.chat_et);
        dialog.findViewById(R.id.chat_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String text = input.getText().toString().trim();
                // Blank or whitespace-only input is ignored; the field is cleared before the
                // listener runs.
                if (text.isEmpty()) return;
                input.setText("");
                listener.onSend(text);
            }
        });
        // Each emote button carries its emote's name (assets/gif/<name>.gif) as its tag.
        ViewGroup emotes = dialog.findViewById(R.id.chat_emotes);
        for (int i = 0; i < emotes.getChildCount(); i++) {
            emotes.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An emote closes the panel before the listener is told.
                    dialog.dismiss();
                    listener.onEmote((String) view.getTag());
                }
            });
        }
    }
}
