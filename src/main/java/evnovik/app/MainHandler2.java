/*
 * Handler bound to a given looper that also stores the main looper in a field when constructed.
 */
package evnovik.app;

import android.os.Handler;
import android.os.Looper;

public class MainHandler2 extends Handler {

    public final Looper mainLooper = Looper.getMainLooper();

    public MainHandler2(Looper looper) {
        super(looper);
    }

    public MainHandler2(Looper looper, Callback callback) {
        super(looper, callback);
    }
}
