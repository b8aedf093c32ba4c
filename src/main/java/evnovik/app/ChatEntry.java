package evnovik.app;

import ir.evnovik.common.buddylist.model.MediaInfo;

import java.util.Date;

/**
 * Chat history entry.
 */
public class ChatEntry {
    /**
     * Boxed fields may be null; getDate unboxes time and throws if it is null.
     */
    public Long id, time, replyId;
    /**
     * The delivery status is mutable through setStatus, separately from the sent flag.
     */
    public MessageState status;
    /**
     * The content may be replaced later through setContent (an edit), so cached copies of the entry
     * can go stale.
     */
    public String from, to, content;
    public MediaInfo media;
    /**
     * System and edited are primitive flags and default to false, unlike the boxed identifiers.
     */
    public boolean system, edited;

    /**
     * Creates a chat history entry.
     *
     * @param id message id.
     * @param from sender name.
     * @param to receiver name.
     * @param content message text.
     * @param time send time.
     * @param status message delivery status.
     * @param media attached media metadata.
     * @param system whether the server wrote it.
     * @param edited whether the sender changed it.
     * @param replyId id of the message answered, 0 for none.
     */
    public ChatEntry(Long id, String from, String to, String content, Long time, MessageState status,
     MediaInfo media, boolean system, boolean edited, Long replyId) {
        super();
        this.id = id;
        this.from = from;
        this.to = to;
        this.content = content;
        this.time = time;
        this.status = status;
        this.media = media;
        this.system = system;
        this.edited = edited;
        this.replyId = replyId;
    }

    /**
     * Returns the send time as a date.
     *
     * @return send date.
     */
    public Date getDate() {
        // Time is taken as milliseconds since the epoch, as Date expects.
        return new Date(time);
    }

    /**
     * Returns message text.
     *
     * @return message text.
     */
    public String getContent() {
        return content;
    }

    /**
     * Returns the message id.
     *
     * @return message id.
     */
    public Long getId() {
        return id;
    }

    /**
     * Returns the attached media.
     *
     * @return media info or null.
     */
    public MediaInfo getMedia() {
        return this.media;
    }
    
    /**
     * Returns the receiver name.
     *
     * @return receiver name.
     */
    public String getTo() {
        return to;
    }

    /**
     * Returns the id of the message answered.
     *
     * @return reply id, 0 for none.
     */
    public Long getReplyId() {
        return replyId;
    }

    /**
     * Returns the message delivery status.
     *
     * @return message status.
     */
    public MessageState getStatus() {
        return status;
    }

    /**
     * Returns the send time in milliseconds.
     *
     * @return send time in milliseconds.
     */
    public Long getTime() {
        return time;
    }

    /**
     * Returns the sender name.
     *
     * @return sender name.
     */
    public String getFrom() {
        return from;
    }

    /**
     * Checks whether the sender changed the message.
     *
     * @return true if edited.
     */
    public boolean isEdited() {
        return edited;
    }

    /**
     * Checks whether the server wrote the message.
     *
     * @return true if a system message.
     */
    public boolean isSystem() {
        return system;
    }

    /**
     * Updates the edited state.
     *
     * @param edited edited state.
     */
    public void setEdited(final boolean edited) {
        this.edited = edited;
    }

    /**
     * Updates the message text.
     *
     * @param content message text.
     */
    public void setContent(final String content) {
        this.content = content;
    }

    /**
     * Updates the message delivery status.
     *
     * @param status message status.
     */
    public void setStatus(final MessageState status) {
        this.status = status;
    }
}
