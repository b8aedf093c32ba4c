package evnovik.app;

/** A voice recording: its file and its length in milliseconds. */
public class RecordedAudio {
    public final String path;
    /**
     * Milliseconds in an int, so at most about 24 days.
     */
    public final int duration;

    public RecordedAudio(String path, int duration) {
        this.path = path;
        this.duration = duration;
    }

    public String getPath() {
        return path;
    }

    public int getDuration() {
        return duration;
    }
}
