/*
 * Manages one-to-one buddy chats on top of ChannelBase. It sends message, edit, delete and status
 * requests to the server as extension requests, reads history from the Sink store, and posts
 * events through the registry. The buddies map caches one ListenerHolder per chat name, built from
 * the store. updateChat and local deleteMessages rebuild an entry after messages change, so
 * getTotalCount sums current unread counts. The constructor builds a media sender and a
 * BuddyTracker from the same account, store and list, then registers three response handlers on
 * config; markSeen and markAllRead pass through to that tracker.
 */
package evnovik.app;

import android.os.Handler;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuddyManager extends ChannelBase implements BuddyStore {
    public Map<String, ListenerHolder> buddies;
    public final BuddyList list;
    public final Sink store;
    public final MediaSender handler;
    public final BuddyTracker presence;

    public BuddyManager(SmartFox account, Config config, ResultDispatcher dispatcher, BuddyList list, Handler eventSink, Sink store, Store fileStore, UploadService uploader) {
        super(account, config, dispatcher);
        this.list = list;
        this.store = store;
        this.buddies = new HashMap<>();
        this.handler = new MediaUploadManager(account, config, dispatcher, fileStore, uploader, this);
        this.presence = new BuddyTracker(account, store, eventSink, list);
        registerHandlers();
    }

    private void registerHandlers() {
        // All three handlers are registered under group "30", and each receives this manager as
        // its channel.
        config.register("30", "32", new BuddyMessageHandler(this))
                .register("30", "30", new BuddyListHandler(this))
                .register("30", "38", new BuddyStatusHandler(this));
    }

    @Override
    public List<BuddyMessage> getHistory(Buddy buddy, Date date) {
        return store.getMessages(buddy, date);
    }

    @Override
    public int getTotalCount() {
        int count = 0;
        // Sums unread counts over every cached holder. An empty map yields 0, and a chat with no
        // cached holder adds nothing.
        for (Map.Entry<String, ListenerHolder> entry : buddies.entrySet()) {
            count += entry.getValue().getUnreadCount();
        }
        return count;
    }

    @Override
    public MediaSender getHandler() {
        return handler;
    }

    /** Posts up to limit messages of the chat before the message id (0: the newest). */
    @Override
    public void loadMessages(final Buddy buddy, final long beforeId, final int limit) {
        List<BuddyMessage> messages = store.loadMessages(buddy, beforeId, limit);
        // A full page is taken to mean more may exist. With limit 20, getting 20 messages gives
        // true even if exactly 20 were stored, and getting 7 gives false.
        boolean hasMore = (messages.size() == limit);
        MessagesLoadedEvent event = new MessagesLoadedEvent(buddy, messages, hasMore);
        registry.dispatch(event);
    }

    @Override
    public void markSeen(Buddy buddy, long time) {
        presence.track(buddy.getName(), time);
    }

    /** Every message of the buddy counts as seen. */
    @Override
    public void markAllRead(Buddy buddy) {
        // Long.MAX_VALUE is not earlier than any long timestamp, so it covers every message of the
        // chat.
        presence.track(buddy.getName(), Long.MAX_VALUE);
    }

    @Override
    public void sendTyping(Buddy buddy) {
        // Typing and offline notices share sendBuddyStatus, with true and false respectively. A
        // null or ignored buddy sends nothing, and sendBuddyStatus further drops buddies that are
        // not online.
        if (buddy == null || buddy.isIgnored())
            return;
        this.sendBuddyStatus(buddy, true);
    }

    /**
     * Reads a chat at a glance again after its messages changed, and tells the screens; the official
     * chat is shown from its first message on.
     */
    public final Buddy updateChat(String name) {
        // Replaces the cached holder with a fresh one from the store, so unread counts follow the
        // change.
        getBuddies().put(name, store.getHolder(name, getSettings()));
        Buddy buddy = BuddyFactory.fromName(getSettings(), name);
        // The official buddy is added to the list only when findBuddy misses it, so repeated
        // updates post BuddyAddedEvent once, while BuddyStatsEvent is posted every time.
        if (buddy.isOfficial() && getSettings().findBuddy(name) == null) {
            getSettings().buddies.add(buddy);
            registry.dispatch(new BuddyAddedEvent(buddy));
        }
        registry.dispatch(new BuddyStatsEvent(buddy));
        return buddy;
    }

    public BuddyList getSettings() {
        return list;
    }

    public Map<String, ListenerHolder> getBuddies() {
        return buddies;
    }

    public Sink getStore2() {
        return store;
    }

    @Override
    public void editMessage(Buddy buddy, final long messageId, String message) {
        Params params = new Params();
        params.putString("buddy", buddy.getName());
        params.putLong("id", messageId);
        params.putString("msg", message);
        account.send(new ExtensionRequest("30.31-2", params));
    }

    public final void sendBuddyStatus(Buddy buddy, boolean status) {
        if (buddy == null || !buddy.isOnline())
            return;
        Params params = new Params();
        params.putString("buddy", buddy.getName());
        params.putBoolean("status", status);
        account.send(new ExtensionRequest("30.38", params));
    }

    /**
     * Replaces the map outright; later clearHistory and deleteMessages act on the new map.
     */
    public void setBuddies(Map<String, ListenerHolder> buddies) {
        this.buddies = buddies;
    }

    @Override
    public void clearHistory(String str) {
        store.remove(str);
        buddies.remove(str);
    }

    @Override
    public void sendMessage(Buddy buddy, String message) {
        // Plain messages reuse the reply request with reply id 0L.
        sendReply(buddy, 0L, message);
    }

    @Override
    public void deleteMessages(Buddy buddy, List<Long> ids, boolean remote) {
        // Remote deletes only send a request, except in the chat named "0", which always takes the
        // local path. That path removes from the store, posts the deletion, then rebuilds the
        // cached holder and posts stats.
        if (remote && !buddy.getName().equals("0")) {
            Params params = new Params();
            params.putString("buddy", buddy.getName());
            params.putLongList("id", ids);
            account.send(new ExtensionRequest("30.31-3", params));
        } else {
            store.removeMessages(buddy.getName(), ids);
            DeleteMessagesEvent event = new DeleteMessagesEvent(buddy.getName(), ids);
            registry.dispatch(event);
            getBuddies().put(buddy.getName(), store.getHolder(buddy.getName(), getSettings()));
            registry.dispatch(new BuddyStatsEvent(buddy));
        }
    }

    @Override
    public void notifyOffline(Buddy buddy) {
        if (buddy == null || buddy.isIgnored())
            return;
        this.sendBuddyStatus(buddy, false);
    }

    @Override
    public void sendReply(Buddy buddy, Long reply2, String message) {
        Params params = new Params();
        params.putString("buddy", buddy.getName());
        params.putString("msg", message);
        params.putLong("rp2", reply2);
        account.send(new ExtensionRequest("30.31", params));
    }
}
