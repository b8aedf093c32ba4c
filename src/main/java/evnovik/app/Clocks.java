/*
 * Chooses one TimeSource when the class loads. It uses a nanosecond-based source if
 * SystemClock.elapsedRealtimeNanos can be called, and a millisecond-based one otherwise.
 */
package evnovik.app;

import android.os.SystemClock;

public final class Clocks {

    public static final TimeSource clock;

    static {
        TimeSource source;
        try {
            // This call only probes whether the method exists. Any Throwable it raises selects the
            // fallback.
            SystemClock.elapsedRealtimeNanos();
            source = new NanoTimeSource();
        } catch (Throwable th) {
            SystemClock.elapsedRealtime();
            source = new MilliTimeSource();
        }
        clock = source;
    }

    public static TimeSource getClock() {
        return clock;
    }

}
