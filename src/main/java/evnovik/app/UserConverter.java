package evnovik.app;

/**
 * Makes the room's view of a SmartFox user of the joined room: nickname, photo and level in the
 * room's game from its variables, its seat from its player id (seats count from 1 on the server),
 * ready from the variable "ready", host from the room variable "host", and moderator from its
 * privilege.
 */
public final class UserConverter {
    /** SmartFox privilege ids from this one on are moderators and administrators. */
    public static final int MODERATOR_PRIVILEGE = 2;

    public static RoomUser convert(UserProfile user) {
        if (user == null) return null;
        // Without a manager the room is null, so the user gets no seat and no host flag.
        GroupManager room = user.manager == null ? null : user.manager.getOwner().getRoom();
        return convert(user, room);
    }

    public static RoomUser convert(UserProfile user, GroupManager room) {
        if (user == null) return null;
        // With no room there is no game, so the level is that of 0 points.
        String game = room == null ? null : text(room.findItem("game"));
        UserVariable nick = user.getVariable("name");
        UserVariable photo = user.getVariable("photo");
        UserVariable points = game == null ? null : user.getVariable("point" + game);
        // Server seats start at 1. playerId 1 becomes seat 0, and 0 becomes -1, meaning no seat.
        int playerId = room == null ? 0 : user.getPlayerId(room);
        RoomUser converted = new RoomUser(user.getName(),
                nick == null ? user.getName() : nick.getStringValue(),
                photo == null ? null : photo.getStringValue(),
                LevelUtils.getLevelNumber(points == null ? 0 : points.getIntValue()),
                user.isSelf(),
                room != null && user.getName().equals(text(room.findItem("host"))),
                playerId > 0 ? playerId - 1 : -1);
        converted.ready = user.hasVariable("ready");
        converted.moderator = user.privilegeId >= MODERATOR_PRIVILEGE;
        return converted;
    }

    static String text(RoomVariable variable) {
        // A missing variable and a null-valued one both give null.
        return variable == null || variable.isNull() ? null : variable.getStringValue();
    }
}
