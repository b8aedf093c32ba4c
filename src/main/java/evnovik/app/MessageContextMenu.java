package evnovik.app;

import android.content.Context;
import android.view.View;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A long tap's menu on a message: answer, edit (the user's own) or delete it.
 */
public class MessageContextMenu {
    public final Context context;
    public final ItemAdapter<MessageItem> adapter;
    public final LinearLayoutManager layoutManager;

    public MessageContextMenu(Context context, ItemAdapter<MessageItem> adapter, LinearLayoutManager layoutManager) {
        this.context = context;
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    public void show(View anchor, int position, SessionListener listener) {
        BuddyMessage message = adapter.getItem(position).getMessage();
        PopupMenu menu = new PopupMenu(context, anchor);
        menu.getMenu().add(0, 1, 0, R.string.message_reply);
        // Edit is offered only for messages the user sent, never for the buddy's.
        if (!message.isFromBuddy()) menu.getMenu().add(0, 2, 1, R.string.message_edit_title);
        menu.getMenu().add(0, 3, 2, R.string.message_delete);
        menu.setOnMenuItemClickListener(item -> {
            // Ids 1 and 2 go to onUpdate and onAttach; every other id, that is 3, goes to
            // onDetach. Keep these ids in step with the items added above.
            if (item.getItemId() == 1) listener.onUpdate(message);
            else if (item.getItemId() == 2) listener.onAttach(message);
            else listener.onDetach(message);
            // Returning true marks the click as handled.
            return true;
        });
        menu.show();
    }
}
