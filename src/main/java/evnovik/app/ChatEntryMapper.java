package evnovik.app;

import java.util.Date;

/**
 * Creates buddy models of buddy requests from service responses.
 */
public class ChatEntryMapper {
    
    /**
     * Maps a request response into a buddy model: the other side of the request.
     *
     * @param map request response.
     * @param list local buddy list.
     * @return buddy from request.
     */
    public static Buddy fromMessage(final ResponseMap map, final BuddyList list) {
        // If the current user sent the request, the buddy is the receiver instead.
        boolean echo = map.getString("sender").equals(list.getSession().getUser().getName());
        final String name = echo ? map.getString("receiver") : map.getString("sender");
        final String nickname = map.containsKey("buddy") ? map.getString("buddy") : "";
        // Missing nickname or photo fields become empty strings.
        final String photo = map.containsKey("photo") ? map.getString("photo") : "";
        // A missing time gives the epoch date rather than failing.
        return new Buddy(name, nickname, photo, echo, new Date(map.containsKey("time") ? map.getLong("time") : 0L));
    }
}
