package evnovik.app;

/**
 * The user cancelled an upload of a chat media file.
 */
public class UploadCancelledEvent {
    public final UploadItem item;

    /**
     * Keeps the item itself, so its progress and message stay current.
     */
    public UploadCancelledEvent(UploadItem item) {
        this.item = item;
    }

    public UploadItem getItem() {
        return item;
    }
}
