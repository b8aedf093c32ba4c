/*
 * Reports wall-clock time in epoch milliseconds, which shifts if the device clock is changed.
 */
package evnovik.app;

public class SystemClock2 implements Clock
{
    @Override
    public long now() {
        return System.currentTimeMillis();
    }
}
