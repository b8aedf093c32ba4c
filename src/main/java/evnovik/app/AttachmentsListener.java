package evnovik.app;

/**
 * The chat list scrolled down to its newest message, or the user marked the chat read.
 */
public interface AttachmentsListener {
    /**
     * Called when the newest message comes into view.
     */
    void onScrolledDown();

    void onMarkAllRead();
}
