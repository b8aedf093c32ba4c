package evnovik.app;

/**
 * An upload of a chat media file went on (its progress is on the item).
 */
public class UploadProgressEvent {
    /**
     * Read the progress from the item, since the event carries no copy of it.
     */
    public final UploadItem item;

    public UploadProgressEvent(UploadItem item) {
        this.item = item;
    }

    public UploadItem getItem() {
        return item;
    }
}
