package evnovik.app;

import ir.evnovik.common.buddylist.model.MediaType;

/**
 * Sends a chat message that carries a media file (an image or a voice note): asks the server for an
 * upload, uploads the file, then sends the message.
 */
public interface MediaSender {
    /**
     * One call covers the upload request, the upload and the message.
     */
    void sendMedia(Buddy buddy, String text, MediaType type, String localPath, int timeout, String extension, long replyId);
}
