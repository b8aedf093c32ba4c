/*
 * Callback that receives the ConnectionResult when a client connection fails to be established.
 */
package evnovik.app;

import com.google.android.gms.common.ConnectionResult;

public interface ConnectionFailureListener
{
    void onConnectionFailed(ConnectionResult result);
}
