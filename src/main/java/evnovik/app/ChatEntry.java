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
    public Long id, time, order;
    /**
     * The delivery status is mutable through setStatus, separately from the sent flag.
     */
    public MessageState status;
    /**
     * The photo may be replaced later through setPhoto, so cached copies of the entry can go
     * stale.
     */
    public String text, sender, photo;
    public MediaInfo media;
    /**
     * Read and sent are primitive flags and default to false, unlike the boxed identifiers.
     */
    public boolean read, sent;

    /**
     * Creates a chat history entry.
     *
     * @param id message id.
     * @param text message text.
     * @param sender sender name.
     * @param photo sender photo path.
     * @param time send time.
     * @param status message delivery status.
     * @param media attached media metadata.
     * @param read seen state.
     * @param sent sent state.
     * @param order local ordering value.
     */
    public ChatEntry(Long id, String text, String sender, String photo, Long time, MessageState status,
     MediaInfo media, boolean read, boolean sent, Long order) {
        super();
        this.id = id;
        this.text = text;
        this.sender = sender;
        this.photo = photo;
        this.time = time;
        this.status = status;
        this.media = media;
        this.read = read;
        this.sent = sent;
        this.order = order;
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
    public String getText() {
        return text;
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
     * Returns the sender photo path.
     *
     * @return photo path.
     */
    public String getPhoto() {
        return photo;
    }

    /**
     * Returns the local history order.
     *
     * @return order value.
     */
    public Long getOrder() {
        return order;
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
    public String getSender() {
        return sender;
    }

    /**
     * Checks whether the message was sent.
     *
     * @return true if sent.
     */
    public boolean isSent() {
        return sent;
    }

    /**
     * Checks whether the message was read.
     *
     * @return true if read.
     */
    public boolean isRead() {
        return read;
    }

    /**
     * Updates the sent state.
     *
     * @param sent sent state.
     */
    public void setSent(final boolean sent) {
        this.sent = sent;
    }

    /**
     * Updates the sender photo path.
     *
     * @param photo photo path.
     */
    public void setPhoto(final String photo) {
        this.photo = photo;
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
