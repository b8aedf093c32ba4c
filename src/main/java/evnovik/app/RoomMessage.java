package evnovik.app;

/**
 * A line of the room chat: its id, who wrote it, its text and the line it answers, if any.
 */
public class RoomMessage {
    public final long id;
    public final RoomUser sender;
    public final String text;
    /**
     * Null when the line answers none; a quote is a whole RoomMessage, so it may quote another.
     */
    public final RoomMessage quote;

    public RoomMessage(long id, RoomUser sender, String text, RoomMessage quote) {
        this.id = id;
        this.sender = sender;
        this.text = text;
        this.quote = quote;
    }

    public long getId() {
        return id;
    }

    public RoomUser getSender() {
        return sender;
    }

    public String getText() {
        return text;
    }

    public RoomMessage getQuote() {
        return quote;
    }
}
