package evnovik.app;

/**
 * A voice recorder: it records into a file until stopped, and then tells the recording.
 */
public interface Dispatcher {
    void start(String path);

    RecordedAudio stop();
}
