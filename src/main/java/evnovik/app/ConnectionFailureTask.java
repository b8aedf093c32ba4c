/*
 * Turns an error code and optional extras into a ConnectionResult passed to the subclass's
 * onFailure, after setting the client's state to 1. Subclasses decide through isResolvable whether
 * a zero code needs reporting at all.
 */
package evnovik.app;

import android.app.PendingIntent;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

import java.util.Objects;

public abstract class ConnectionFailureTask extends ClientCallback {
    public final ServiceClient callback;

    public final int errorCode;
    public final Bundle extras;

    public ConnectionFailureTask(ServiceClient callback, int errorCode, Bundle extras) {
        super(callback, true);
        this.callback = Objects.requireNonNull(callback);
        this.errorCode = errorCode;
        this.extras = extras;
    }

    @Override
    public final void deliver(Object obj) {
        // A zero code is reported only when isResolvable returns false, as code 8 with no
        // PendingIntent; when it returns true, nothing is changed or reported.
        if (this.errorCode == 0) {
            if (!isResolvable()) {
                callback.setState(1, null);
                onFailure(new ConnectionResult(8, null));
                return;
            }
            return;
        }

        callback.setState(1, null);

        Bundle b = extras;
        PendingIntent pendingIntent = null;

        // The resolution intent is read from the "pendingIntent" key only when extras exist;
        // without extras the result carries null.
        if (b != null) {
            pendingIntent = b.getParcelable("pendingIntent");
        }

        onFailure(new ConnectionResult(errorCode, pendingIntent));
    }

    public abstract boolean isResolvable();

    public abstract void onFailure(ConnectionResult connectionResult);
}
