package evnovik.app;

/**
 * Counts seconds since start, capped at the seconds given to start.
 */
public class ElapsedTimer extends PlayerState {
   public TimerSource owner;
    public long startTime;
    public long pausedAt;
    public boolean running;
    public boolean aborting;
    public boolean disconnected;

    /**
     * A timer is active while its owner has a seat index.
     */
    public ElapsedTimer(TimerSource source) {
        super(source.getIndex());
        owner = source;
        setActive(source.getIndex() >= 0);
    }

    /**
     * Clamped to 0..score; for example, with start(30) and 45 s gone it returns 30, and a clock
     * moved back returns 0. While paused it stays where the pause left it.
     */
    public int getElapsedSeconds() {
        long now = pausedAt > 0 ? pausedAt : System.currentTimeMillis();
        int timeElapsed = (int) ((now - startTime) / 1000);
        return (timeElapsed < 0) ? 0: ((timeElapsed < this.score) ? timeElapsed: this.score);
    }

    public TimerSource getOwner() {
        return owner;
    }

    public int getTotalSeconds() {
        return score;
    }

    public void setPaused(boolean paused) {
        if (paused && pausedAt == 0) {
            pausedAt = System.currentTimeMillis();
        } else if (!paused && pausedAt > 0) {
            // The time spent paused is not counted.
            startTime += System.currentTimeMillis() - pausedAt;
            pausedAt = 0;
        }
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    public boolean isAborting() {
        return aborting;
    }

    public void setAborted(boolean aborting) {
        this.aborting = aborting;
    }

    public boolean isDisconnected() {
        return disconnected;
    }

    public void setDisconnected(boolean disconnected) {
        this.disconnected = disconnected;
    }

    /**
     * With zero or negative seconds the start time is kept as it was.
     */
    public void start(int seconds) {
        this.score = seconds;
        if (seconds>0) {
            startTime = System.currentTimeMillis();
            pausedAt = 0;
        }
    }
}
