/*
 * Handler that runs on whichever looper it is given and also holds the main looper, which need not
 * be the same one.
 */
package evnovik.app;

import android.os.Handler;
import android.os.Looper;

public final class MainHandler extends Handler {

    public final Looper mainLooper;

    public MainHandler(Looper eventLooper) {
        super(eventLooper);

        mainLooper = Looper.getMainLooper();
    }
}
