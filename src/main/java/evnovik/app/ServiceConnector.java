/*
 * Holds one ConnectionClient for the whole process, created lazily under lock from the application
 * context. That client uses the looper of a shared "GoogleApiHandler" thread when useHandlerThread
 * is set, and the main looper otherwise. The statics useHandlerThread, threadPriority and executor
 * take effect only if they are set before the first getClient call. Subclasses supply the binding
 * operations.
 */
package evnovik.app;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.HandlerThread;

import com.google.android.gms.common.ConnectionResult;

import java.util.concurrent.Executor;

public abstract class ServiceConnector {
    public static HandlerThread handlerThread = null;
    public static final Object lock = new Object();
    public static ConnectionClient instance = null;

    /**
     * Passed to HandlerThread as its priority when the shared thread is created.
     */
    public static int threadPriority = 9;
    public static boolean useHandlerThread;

    public static Executor executor = null;

    public static ServiceConnector getClient(Context context) {
        synchronized (lock) {
            if (instance == null) {
                // Using the application context keeps the singleton from holding on to the
                // caller's context.
                instance = new ConnectionClient(context.getApplicationContext(), useHandlerThread ? getHandlerThread().getLooper() : context.getMainLooper(), executor);
            }
        }
        return instance;
    }

    public static HandlerThread getHandlerThread() {
        synchronized (lock) {
            if (handlerThread == null) {
                // Started inside the lock, so only one thread is ever created and started.
                handlerThread = new HandlerThread("GoogleApiHandler", threadPriority);
                handlerThread.start();
                return handlerThread;
            }
        }
        return handlerThread;
    }

    public abstract void bindNow(ConnectionKey key, ServiceConnection conn, String purpose);

    public final void bindService(String packageName, String action, int extraArg, ServiceConnection conn, String hi, boolean useGms2) {
        // Builds a ConnectionKey from the package, the action, the fixed value 4225 and the flag,
        // then binds at once.
        bindNow(new ConnectionKey(packageName, action, 4225, useGms2), conn, hi);
    }

    public abstract ConnectionResult checkBinding(ConnectionKey key, ServiceConnection conn, String purpose, Executor executor);
}
