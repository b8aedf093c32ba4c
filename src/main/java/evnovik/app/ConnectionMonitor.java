package evnovik.app;

import android.util.Log;

/** Keeps count of the connection's resumes, for the log. */
public final class ConnectionMonitor {
    /**
     * Static, so one count spans every connection in this process.
     */
    public static int resumes;

    public static void onResumed() {
        resumes++;
        Log.i("ConnectionMonitor", "Connection resumed (" + resumes + ")");
    }
}
