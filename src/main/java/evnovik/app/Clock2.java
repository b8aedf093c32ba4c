/*
 * Abstract source of a long time value through now(), with one shared DEFAULT instance for callers
 * that need no custom clock.
 */
package evnovik.app;

public abstract class Clock2 {
    public static final Clock2 DEFAULT = new DefaultClock();

    public abstract long now();
}
