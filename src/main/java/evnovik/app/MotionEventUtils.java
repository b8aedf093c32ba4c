/*
 * Reports whether the event's source has every bit of the given mask set.
 */
package evnovik.app;

import android.view.MotionEvent;

public final class MotionEventUtils {
    public static boolean hasSource(MotionEvent event, int source) {
        return (event.getSource() & source) == source;
    }
}
