package evnovik.app;

import android.os.Handler;
import android.os.Looper;

/**
 * The mafia screen's delayed work on the main thread, all cancelled when the screen goes.
 */
public class ScheduledTasks {
    /**
     * Bound to the main looper, so tasks run on the UI thread whichever thread schedules them.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public void schedule(Runnable task, long millis) {
        handler.postDelayed(task, millis);
    }

    public void cancelAll() {
        // A null token removes every pending task and message on this handler.
        handler.removeCallbacksAndMessages(null);
    }
}
