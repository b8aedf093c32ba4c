package evnovik.app;

import ir.evnovik.common.buddylist.model.MediaType;

/**
 * Sends a media message (an image or a voice note) to a buddy: its text, the file, its size (pixels
 * or milliseconds), a thumbnail and the message it answers (0 for none).
 */
public interface MessageSender {
    void sendMedia(Buddy buddy, String text, MediaType type, String path, int size, String thumbnail, long replyTo);
}
