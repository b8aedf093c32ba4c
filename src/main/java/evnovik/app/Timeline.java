package evnovik.app;

/**
 * A media message on its way up: the message, the upload's id and the file to send.
 */
public class Timeline {
    public final BuddyMessage message;
    public final long uploadId;
    public final String filePath;

    public Timeline(BuddyMessage message, long uploadId, String filePath) {
        this.message = message;
        this.uploadId = uploadId;
        this.filePath = filePath;
    }

    public BuddyMessage getMessage() {
        return message;
    }

    public long getUploadId() {
        return uploadId;
    }

    public String getFilePath() {
        return filePath;
    }
}
