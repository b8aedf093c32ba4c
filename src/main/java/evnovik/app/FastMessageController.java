package evnovik.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The quick messages of the game page: the user's five ready lines (the settings screen's "fast_message0".."4",
 * the app's own lines until he changes them), offered in a box; a tap sends one to the room chat.
 */
public class FastMessageController {
    public static final int COUNT = 5;
    public final AppServices services;
    public final View box;
    public final ViewGroup list;

    public FastMessageController(AppServices services, View box, View list) {
        this.services = services;
        this.box = box;
        this.list = (ViewGroup) list;
        box.setOnClickListener(v -> close());
        // The box starts hidden, and a tap on the box itself closes it.
        close();
    }

    /** The user's quick messages. */
    public String[] getMessages() {
        String[] defaults = box.getResources().getStringArray(R.array.fast_messages);
        String[] messages = new String[COUNT];
        for (int i = 0; i < COUNT; i++) {
            // Each entry is read from "fast_message" + i. The fallback comes from the resource
            // array, or is empty when the array is shorter than COUNT.
            messages[i] = android.preference.PreferenceManager.getDefaultSharedPreferences(box.getContext()).getString("fast_message" + i, i < defaults.length ? defaults[i] : "");
        }
        return messages;
    }

    public void refresh() {
        list.removeAllViews();
        for (String message : getMessages()) {
            // Empty messages get no row.
            if (message.isEmpty()) continue;
            TextView row = (TextView) View.inflate(box.getContext(), R.layout.lst_fast_message, null);
            row.setText(message);
            row.setOnClickListener(v -> send(message));
            list.addView(row);
        }
    }

    public final void send(String message) {
        services.getRoom().sendMessage(message, 0);
        close();
    }

    public void open() {
        // The rows are rebuilt on each open, so edits made in settings show up.
        refresh();
        box.setVisibility(View.VISIBLE);
    }

    public void close() {
        box.setVisibility(View.GONE);
    }
}
