/*
 * Posts each task to a Handler bound to the constructing thread's Looper after the delay in
 * milliseconds; cancelAll drops everything pending on that handler.
 */
package evnovik.app;

import android.os.Handler;

public class HandlerScheduler implements DelayedScheduler {
    public final Handler handler = new Handler();

    @Override
    public void schedule(DelayedScheduler.Task r, int delay) {
        handler.postDelayed(r::run, delay);
    }

    public void cancelAll() {
        handler.removeCallbacksAndMessages(null);
    }
}
