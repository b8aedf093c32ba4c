package evnovik.app;

import java.util.Map;

/**
 * Makes the app's buddies out of the SmartFox client's buddy records, with the chat of each.
 */
public final class BuddyFactory {
    /** The buddy of a record: nickname, avatar ("photo"), presence, the game he is in ("game"), blocked. */
    public static Buddy fromRecord(BuddyRecord record, Map<String, ListenerHolder> chats) {
        // Fields are filled before the chat is attached, so the chat is looked up by the record's
        // name.
        Buddy buddy = new Buddy(record.getName());
        update(buddy, record);
        // The buddy shares the one holder kept under his name; a name with no chat yet gets an
        // empty one, stored in the map.
        buddy.stats = chats.computeIfAbsent(buddy.getName(), k -> new ListenerHolder());
        return buddy;
    }

    /** Takes the record's state into the buddy. */
    public static void update(Buddy buddy, BuddyRecord record) {
        buddy.nickname = record.getNickName();
        BuddyVar photo = record.getVariable("photo");
        // No "photo" variable gives an empty avatar, never null; no "game" variable leaves gameId
        // null.
        buddy.avatar = photo == null ? "" : photo.getStringValue();
        BuddyVar game = record.getVariable("game");
        buddy.gameId = game == null ? null : game.getStringValue();
        buddy.presence = record.isOnline() ? ConnectionMode.Online : ConnectionMode.Offline;
        buddy.blocked = record.isBlocked();
    }

    /**
     * The buddy of that name on the list; the official one for "0"; else a stranger (someone who is
     * no buddy, or no more). Each has his chat as the list keeps it now.
     */
    public static Buddy fromName(BuddyList list, String name) {
        Map<String, ListenerHolder> chats = list.getBuddyMap();
        Buddy buddy = list.findBuddy(name);
        if (buddy == null) {
            BuddyRecord record = list.getSession().getBuddyRegistry().getItem(name);
            // A name the registry knows but the list does not show is built from its record.
            if (record != null) return fromRecord(record, chats);
            buddy = new Buddy(name);
            // The official buddy is never marked a stranger.
            buddy.stranger = !buddy.isOfficial();
        }
        // A buddy found on the list also gets the holder the map keeps now.
        buddy.stats = chats.computeIfAbsent(name, k -> new ListenerHolder());
        return buddy;
    }
}
