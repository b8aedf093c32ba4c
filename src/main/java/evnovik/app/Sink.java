package evnovik.app;

import ir.evnovik.client.core.model.modules.buddyList.messaging.ReplyMessageInfo;

import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

public interface Sink {
    /**
     * findReplyInfo takes a primitive long, so a null Long passed there throws when unboxed.
     */
    Long getId(String key, Long id);

    boolean matches(String key, Long id, String key1);

    void updateState(String key, Long id, MessageState state);

    void storeId(String key, Long id);

    void removeIds(String id, Collection<Long> ids);

    String getKey(Long id);

    ReplyMessageInfo findReplyInfo(long id);

    Map<String, ListenerHolder> getListeners(BuddyApi api);

    ListenerHolder getListener(String key, BuddyApi api);

    List<BuddyMessage> getMessages(Buddy buddy, int offset, int limit);

    List<BuddyMessage> getMessagesSince(Buddy buddy, Date since);

    void deleteMessage(BuddyMessage message);

    void delete(String id);


}
