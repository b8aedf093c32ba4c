package evnovik.app;

/**
 * A media file on its way up: the local request id, the file, the message it goes with once the
 * server gave the upload, and how far it got (percent).
 */
public class UploadItem {
    public final int uploadId;
    public final String filePath;
    /**
     * Stays null until setMessage is called.
     */
    public BuddyMessage message;
    /**
     * Percent, starting at 0. setProgress stores the value as given, without clamping to 0..100.
     */
    public int progress;

    public UploadItem(int uploadId, String filePath) {
        this.uploadId = uploadId;
        this.filePath = filePath;
    }

    public int getUploadId() {
        return uploadId;
    }

    public String getFilePath() {
        return filePath;
    }

    public BuddyMessage getMessage() {
        return message;
    }

    public void setMessage(BuddyMessage message) {
        this.message = message;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
