package evnovik.app;

/**
 * Makes the lobby's summary of a room from the SmartFox room: its user count, its capacity, whether
 * its game runs, and its settings from its variables.
 */
public final class RoomSummaries {
    public static ItemData create(GroupManager room, PointList games) {
        // Every room passed in must be a RoomEntry; any other type throws ClassCastException.
        RoomEntry entry = (RoomEntry) room;
        // The room counts as running while it holds a variable named "started".
        return new ItemData(room.getId(), room.getName(), entry.userCount, entry.maxUsers,
                room.containsName("started"), GameSessionApi.settingsOf(room, games));
    }
}
