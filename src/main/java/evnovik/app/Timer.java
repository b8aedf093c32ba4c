package evnovik.app;

public interface Timer {
    /**
     * Sets the timer to the given tick value.
     */
    public void setTime(int tick);

    /**
     * Start updating the timer.
     */
    public void start();

    /**
     * Stop updating the timer.
     */
    public void stop();
}
