/*
 * Immutable snapshot of a replied-to message, holding its id, sender, text and media type, all set
 * once in the constructor.
 */
package ir.evnovik.client.core.model.modules.buddyList.messaging;

import ir.evnovik.common.buddylist.model.MediaType;

public class ReplyMessageInfo {
    /**
     * Boxed Long, so it can hold null; the constructor stores whatever it is given.
     */
    private final Long messageId;
    private final String from;
    private final String message;
    private final MediaType mediaType;

    public ReplyMessageInfo(Long id, String from, String message, MediaType mediaType) {
        this.messageId = id;
        this.from = from;
        this.message = message;
        this.mediaType = mediaType;
    }

    public String getFrom() {
        return from;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

    public String getMessage() {
        return message;
    }

    public Long getMessageId() {
        return messageId;
    }

}
