package evnovik.app;

/**
 * A chess clock changed: its index (0 white, 1 black), the milliseconds left on it and whether it
 * runs.
 */
public class TimeEvent {
    public final int index;
    /**
     * Milliseconds as an int, so about 24.8 days (2147483647 ms) is the most it holds.
     */
    public final int time;
    public final boolean running;

    public TimeEvent(int index, int time, boolean running) {
        this.index = index;
        this.time = time;
        this.running = running;
    }

    public int getIndex() {
        return index;
    }

    public int getTime() {
        return time;
    }

    public boolean isRunning() {
        return running;
    }
}
