package evnovik.app;

/**
 * Receives content and returns a payload.
 */
public interface ContentReceiver {

    /** Called when a receiver receives some content. */
    ContentPayload onReceiveContent(ContentPayload payload);
}
