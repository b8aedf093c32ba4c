/*
 * Abstract callback tied to a request key, with hooks to run against a client connection, attach
 * client callbacks and report a failure either as a status or as an exception.
 */
package evnovik.app;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class ApiResultCallback {
    public final int requestKey;

    public ApiResultCallback(int requestKey) {
        this.requestKey = requestKey;
    }

    public abstract void failWithStatus(Status status);

    public abstract void failWithException(Exception exception);

    public abstract void run(ClientConnection connection) throws DeadObjectException;

    public abstract void attach(ClientCallbacks callbacks, boolean flag);

    /**
     * Wraps a remote exception in a status with the fixed code 19 and a message made of the
     * exception's simple class name, a colon and its localized message.
     */
    public static Status toStatus(RemoteException exception){
        String message = exception.getClass().getSimpleName() + ": " + exception.getLocalizedMessage();
        Status res = new Status(19, message);
        return res;
    }
}
