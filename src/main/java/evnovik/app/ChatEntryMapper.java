package evnovik.app;

import java.util.Date;

/**
 * Creates chat list buddy models from service responses.
 */
public class ChatEntryMapper {
    
    /**
     * Maps a message response into a buddy model.
     *
     * @param map message response.
     * @param list local buddy list.
     * @return buddy from message.
     */
    public static Buddy fromMessage(final ResponseMap map, final BuddyList list) {
        // If the current user sent the message, the buddy is the receiver instead.
        boolean echo = map.getString("sender").equals(list.getClient().getCurrentUser().getName());
        final String name = echo ? map.getString("receiver") : map.getString("sender");
        final String nickname = map.has("buddy") ? map.getString("buddy") : "";
        // Missing nickname or photo fields become empty strings.
        final String photo = map.has("photo") ? map.getString("photo") : "";
        // A missing time gives the epoch date rather than failing.
        return new Buddy(name, nickname, photo, echo, new Date(map.has("time") ? map.getLong("time") : 0L));
    }
}
