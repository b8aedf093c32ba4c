/*
 * Declares a filter that tests a short array against an int and can be flushed.
 */
package evnovik.app;

public interface ArrayFilter {
    boolean applyShorts(short[] values, int value);

    void flush();
}
