/*
 * Abstract supplier of a long timestamp; subclasses choose the clock.
 */
package evnovik.app;

public abstract class TimeSource {
    public abstract long getTimestamp();
}
