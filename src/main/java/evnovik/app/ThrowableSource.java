/*
 * Abstract base whose subclasses supply a Throwable when asked.
 */
package evnovik.app;

public abstract class ThrowableSource {
    public abstract Throwable getThrowable();
}
