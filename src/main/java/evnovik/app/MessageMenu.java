package evnovik.app;

import android.content.Context;

/**
 * The menu for the messages picked in a chat; the rows of the chat list are not picked, so it offers
 * nothing until they are.
 */
public class MessageMenu {
    public final Context context;
    public final ItemAdapter<MessageItem> adapter;
    public final MessageActionListener listener;

    /**
     * Only keeps what it is given; it builds no menu entries itself.
     */
    public MessageMenu(Context context, ItemAdapter<MessageItem> adapter, MessageActionListener listener) {
        this.context = context;
        this.adapter = adapter;
        this.listener = listener;
    }
}
