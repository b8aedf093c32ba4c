package evnovik.app;

import ir.evnovik.client.core.model.modules.buddyList.messaging.ReplyMessageInfo;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The chats kept on the device, one per buddy (the key is his name): their messages and what is seen.
 */
public interface Sink {
    /**
     * The highest id, up to the given one, of a message from the buddy key not seen yet; null when
     * there is none.
     */
    Long resolveMaxId(String key, Long id);

    /** The user's messages to key, up to the id, reached that state. */
    void updateState(String key, Long id, MessageState state);

    /** The user saw the messages of chat key up to the id. */
    void storeId(String key, Long id);

    void removeMessages(String id, Collection<Long> ids);

    /** The chat of a message. */
    String getKey(Long id);

    /**
     * getReplyInfo takes a primitive long, so a null Long passed there throws when unboxed.
     */
    ReplyMessageInfo getReplyInfo(long id);

    Map<String, ListenerHolder> getListeners(BuddyApi api);

    ListenerHolder getHolder(String key, BuddyApi api);

    /** Up to limit messages of the chat before the message id (0: the newest), oldest first. */
    List<BuddyMessage> loadMessages(Buddy buddy, long beforeId, int limit);

    List<BuddyMessage> getMessages(Buddy buddy, Date since);

    void storeMessage(BuddyMessage message);

    void editMessage(Long id, String content);

    void remove(String id);


}
