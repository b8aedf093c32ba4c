package evnovik.app;

import java.util.ArrayList;
import java.util.List;

/**
 * A message action (30, 32): a message sent (by the buddy, or the server's copy of the user's own), seen
 * or delivered, edited, deleted, or a chat emptied. The chat kept on the device follows, and the screens
 * are told.
 */
public class BuddyMessageHandler extends BaseHandler<BuddyManager> {
    public BuddyMessageHandler(BuddyManager owner) {
        super(owner);
    }

    @Override
    public void onResponse(String cmd, ResponseMap params) {
        TimedEntry entry = MessageParser.parseAction(params, owner);
        Sink store = owner.getStore2();
        String from = entry.getKey();
        // The entry's timestamp serves as the message id in every case below.
        Long id = entry.getTimestamp();
        // Decides whether a seen or delivered mark is the user's own.
        boolean self = from.equals(owner.getSession().getUser().getName());
        switch (entry.getType()) {
            case Send: {
                BuddyMessage message = (BuddyMessage) entry.getValue();
                store.storeMessage(message);
                owner.updateChat(message.getBuddy().getName());
                dispatch(new NewMessageEvent(message));
                break;
            }
            case Seen:
            case Delivery: {
                if (self) {
                    // the user's own seen mark, from another of his screens or this one
                    String chat = store.getKey(id);
                    // A message id the device does not know ends the handling with no event.
                    if (chat == null) return;
                    store.storeId(chat, id);
                    owner.updateChat(chat);
                } else {
                    // Seen and Delivery share this path; only the action type picks the state.
                    MessageState state = entry.getType() == MessageAction.Seen ? MessageState.Seen : MessageState.Delivered;
                    store.updateState(from, id, state);
                    dispatch(new MessageStatusEvent(from, id, state));
                }
                break;
            }
            case Edit: {
                String chat = store.getKey(id);
                // An edit of a message not kept on the device is dropped without an event.
                if (chat == null) return;
                store.editMessage(id, (String) entry.getValue());
                dispatch(new EditMessageEvent(chat, id, (String) entry.getValue()));
                owner.updateChat(chat);
                break;
            }
            case Delete: {
                List<Long> ids = new ArrayList<>((java.util.Collection<Long>) entry.getValue());
                // The chat is found from the first id alone; an empty list, or a first id the
                // device does not know, drops the whole delete.
                String chat = ids.isEmpty() ? null : store.getKey(ids.get(0));
                if (chat == null) return;
                store.removeMessages(chat, ids);
                dispatch(new DeleteMessagesEvent(chat, ids));
                owner.updateChat(chat);
                break;
            }
            case DeleteAll: {
                // The sender's name serves as the chat to empty.
                store.remove(from);
                dispatch(new DeleteAllMessagesEvent(from));
                owner.updateChat(from);
                break;
            }
        }
    }
}
