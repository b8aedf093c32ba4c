package evnovik.app;

import java.util.Date;

/**
 * A buddy, or a user a buddy request is between: the user name that identifies him, his nickname and
 * avatar, whether he is online or in a game, and the chat with him at a glance. The support team is the
 * official buddy "0"; the SmartFox client's own buddy type is {@link BuddyRecord}.
 */
public class Buddy implements ListEntry, Comparable<Buddy> {
    public final String name;
    public String nickname;
    public String avatar;
    /**
     * Starts Offline.
     */
    public ConnectionMode presence = ConnectionMode.Offline;
    public String gameId;
    public boolean incoming, outgoing, stranger, blocked;
    public Date time;
    public ListenerHolder stats = new ListenerHolder();

    public Buddy(String name) {
        this.name = name;
    }

    /** The other side of a buddy request: sent by the user (echo) or to him. */
    public Buddy(String name, String nickname, String photo, boolean echo, Date time) {
        this.name = name;
        this.nickname = nickname;
        this.avatar = photo;
        // echo means the user sent the request, so it is outgoing and not incoming.
        this.outgoing = echo;
        this.incoming = !echo;
        this.time = time;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getKey() {
        return name;
    }

    @Override
    public String getId() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public String getDisplayName() {
        // Falls back to the user name when the nickname is null or empty.
        return nickname != null && !nickname.isEmpty() ? nickname : name;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isOfficial() {
        // The constant comes first, so a null name gives false.
        return "0".equals(name);
    }

    public ConnectionMode getPresence() {
        return presence;
    }

    public boolean isOnline() {
        return presence == ConnectionMode.Online;
    }

    public boolean isInGame() {
        // A null or empty game id means he is in no game.
        return gameId != null && !gameId.isEmpty();
    }

    public String getGameId() {
        return gameId;
    }

    /** A buddy in a game the user can join from the list. */
    public boolean isFollowable() {
        return isOnline() && isInGame();
    }

    /** A buddy request he sent. */
    public boolean isIncoming() {
        return incoming;
    }

    /** A buddy request the user sent him. */
    public boolean isOutgoing() {
        return outgoing;
    }

    /** Not on the user's buddy list. */
    public boolean isStranger() {
        return stranger;
    }

    /** Blocked by the user: he gets nothing from the user, not even typing. */
    public boolean isIgnored() {
        return blocked;
    }

    public ListenerHolder getMessageMetaData() {
        return stats;
    }

    /** The official buddy first, then online before offline, then by name. */
    @Override
    public int compareTo(Buddy other) {
        // The official buddy comes before everyone else.
        if (isOfficial() != other.isOfficial()) return isOfficial() ? -1 : 1;
        // Where presences differ, an online buddy comes first.
        if (presence != other.presence) return isOnline() ? -1 : 1;
        // Ties are broken by display name, ignoring case.
        return getDisplayName().compareToIgnoreCase(other.getDisplayName());
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hashCode use only the name, so two objects for the same user are equal
        // whatever their other fields hold.
        return o instanceof Buddy && ((Buddy) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
