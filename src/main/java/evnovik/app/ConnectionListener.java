/*
 * Callbacks for a connection's outcome: connected with a hint and a set, suspended with a cause,
 * or failed with a result.
 */
package evnovik.app;

import com.google.android.gms.common.ConnectionResult;

import java.util.Set;

public interface ConnectionListener {
    void onConnected(com.google.android.gms.common.internal.b connectionHint, Set set);

    void onConnectionSuspended(int cause);

    void onConnectionFailed(ConnectionResult connectionResult);

}
