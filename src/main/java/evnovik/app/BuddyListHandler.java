package evnovik.app;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * What the login brings for the buddy list (30, 30): the open buddy requests, {req: [request]}, and the
 * messages that came while the user was away, {msg: [message]}.
 */
public class BuddyListHandler extends BaseHandler<BuddyManager> {
    public BuddyListHandler(BuddyManager owner) {
        super(owner);
    }

    @Override
    public void onResponse(String cmd, ResponseMap params) {
        BuddyList list = owner.getSettings();
        List<Buddy> requests = new ArrayList<>();
        ValueList entries = params.getOption("req");
        for (int i = 0; i < entries.size(); i++) requests.add(ChatEntryMapper.fromMessage(entries.getObject(i), list));
        // The requests are replaced, not merged: a request missing from this response leaves the
        // list.
        list.requests.clear();
        list.requests.addAll(requests);
        dispatch(new BuddyRequestsLoadedEvent(requests));

        List<BuddyMessage> messages = new ArrayList<>();
        // Each chat is updated once, in the order of its first message, however many messages it
        // got.
        Set<String> chats = new LinkedHashSet<>();
        ValueList received = params.getOption("msg");
        for (int i = 0; i < received.size(); i++) {
            BuddyMessage message = MessageParser.parseMessage(received.getObject(i), owner);
            // Every message is stored before any chat is updated, so each update sees all of that
            // chat's new messages.
            owner.getStore2().storeMessage(message);
            messages.add(message);
            chats.add(message.getBuddy().getName());
        }
        for (String chat : chats) owner.updateChat(chat);
        dispatch(new OfflineMessagesLoadedEvent(messages));
    }
}
