package evnovik.app;

/**
 * Counts seconds since start, capped at the seconds given to start.
 */
public class ElapsedTimer extends PlayerState {
   public TimerSource owner;
    public long startTime;


    public ElapsedTimer(TimerSource source) {
        super(source.getSeconds());
        owner = source;
    }

    /**
     * Clamped to 0..score; for example, with start(30) and 45 s gone it returns 30, and a clock
     * moved back returns 0.
     */
    public int getElapsedSeconds() {
        int timeElapsed = (int) ((System.currentTimeMillis() - startTime) / 1000);
        return (timeElapsed < 0) ? 0: ((timeElapsed < this.score) ? timeElapsed: this.score);
    }

    public TimerSource getOwner() {
        return owner;
    }

    /**
     * With zero or negative seconds the start time is kept as it was.
     */
    public void start(int seconds) {
        this.score = seconds;
        if (seconds>0)
            startTime = System.currentTimeMillis();
    }
}
