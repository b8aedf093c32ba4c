package evnovik.app;

/**
 * An upload of a chat media file started.
 */
public class UploadStartedEvent {
    /**
     * The item itself, whose progress keeps changing after this event.
     */
    public final UploadItem item;

    public UploadStartedEvent(UploadItem item) {
        this.item = item;
    }

    public UploadItem getItem() {
        return item;
    }
}
