package evnovik.app;

/**
 * A buddy, or a user a buddy request is between: the user name that identifies him, his nickname and
 * avatar, whether he is online or in a game, and the chat with him. The support team is the official
 * buddy "0".
 */
public class Buddy implements ListEntry, Comparable<Buddy> {
    public final String name;
    public String nickname;
    public String avatar;
    public ConnectionMode presence = ConnectionMode.Offline;
    public String gameId;
    public boolean incoming, outgoing, stranger, followable;
    public final MessageMetaData metaData = new MessageMetaData();

    public Buddy(String name) {
        this.name = name;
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
        return nickname != null ? nickname : name;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isOfficial() {
        return "0".equals(name);
    }

    public ConnectionMode getPresence() {
        return presence;
    }

    public boolean isInGame() {
        return gameId != null;
    }

    public String getGameId() {
        return gameId;
    }

    /** A buddy request he sent. */
    public boolean isIncoming() {
        return incoming;
    }

    /** A buddy request the user sent him. */
    public boolean isOutgoing() {
        return outgoing;
    }

    public boolean isStranger() {
        return stranger;
    }

    public boolean isFollowable() {
        return followable;
    }

    public MessageMetaData getMessageMetaData() {
        return metaData;
    }

    /** The official buddy first, then online before offline, then by name. */
    @Override
    public int compareTo(Buddy other) {
        if (isOfficial() != other.isOfficial()) return isOfficial() ? -1 : 1;
        if (presence != other.presence) return presence == ConnectionMode.Online ? -1 : 1;
        return getDisplayName().compareToIgnoreCase(other.getDisplayName());
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Buddy && ((Buddy) o).name.equals(name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
