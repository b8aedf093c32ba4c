/*
 * Runs on a Looper and turns numbered connection messages into calls on a ServiceClient. Each
 * message carries in arg1 the client's disconnect count from when it was sent, and anything with a
 * stale count is dropped. Codes 3, 4 and 5 report a ConnectionResult to the listener and to the
 * client, code 6 reports a suspension, and codes 1, 2 and 7 deliver the CallbackProxy in obj once
 * the client's state allows. Any message that is dropped has its proxy cancelled.
 */
package evnovik.app;

import android.app.PendingIntent;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;

import java.util.Objects;

public final class ClientHandler extends LooperHandler {

    public final ServiceClient client;

    public ClientHandler(final ServiceClient client, final Looper looper) {
        super(looper);
        // Fails fast with a NullPointerException when no client is given.
        this.client = getClient(client);
    }

    private static ServiceClient getClient(final ServiceClient client) {
        Objects.requireNonNull(client);
        return client;
    }

    /**
     * A null obj is skipped. Any other obj must be a CallbackProxy, or the cast throws.
     */
    public static final void recycleMessage(Message message) {
        CallbackProxy proxy = (CallbackProxy) message.obj;
        if (proxy != null) proxy.cancel();
    }

    /**
     * These three codes are the only ones whose obj is delivered or cancelled as a CallbackProxy.
     */
    public static final boolean isServiceMessage(Message message) {
        int i = message.what;
        if (i == 2 || i == 1 || i == 7) return true;
        return false;
    }

    @Override
    public final void handleMessage(final Message message) {
        ServiceClient client = this.client;
        // If the count has changed since the message was sent, the message is ignored and only its
        // proxy is cancelled.
        if (client.disconnectCount.get() != message.arg1) {
            if (isServiceMessage(message)) recycleMessage(message);
            return;
        }
        // Codes 1, 5 and 7 are ignored unless the client is connecting. The same holds for code 4
        // when the client has no local fallback.
        if ((message.what == 1 || message.what == 7 || (message.what == 4 && !client.hasLocalFallback()) || message.what == 5) && !client.isConnecting()) {
            recycleMessage(message);
            return;
        }
        ConnectionResult connectionResult;
        // For code 4, arg2 is the failure status. If a retry is allowed and has not yet happened,
        // state 3 is set and no failure is reported.
        if (message.what == 4) {
            client.setLastFailure(new ConnectionResult(message.arg2));
            if (client.canRetry() && !client.hasRetried()) {
                client.setState(3, null);
                return;
            } else {
                if (client.getLastFailure() != null) {
                    connectionResult = client.getLastFailure();
                } else {
                    // Status 8 stands in when no failure has been recorded.
                    connectionResult = new ConnectionResult(8);
                }
                client.connectionListener.onConnectionResult(connectionResult);
                client.onConnectionFailed(connectionResult);
                return;
            }
        }
        // Code 5 reports the failure already stored and records no new one.
        if (message.what == 5) {
            if (client.getLastFailure() != null) {
                connectionResult = client.getLastFailure();
            } else {
                connectionResult = new ConnectionResult(8);
            }
            client.connectionListener.onConnectionResult(connectionResult);
            client.onConnectionFailed(connectionResult);
            return;
        }
        // Code 3 builds its result from the status in arg2 and a PendingIntent in obj. An obj of
        // any other type is treated as no intent.
        if (message.what == 3) {
            Object obj = message.obj;
            PendingIntent pendingIntent = null;
            if (obj instanceof PendingIntent) pendingIntent = (PendingIntent) obj;
            connectionResult = new ConnectionResult(message.arg2, pendingIntent);
            client.connectionListener.onConnectionResult(connectionResult);
            client.onConnectionFailed(connectionResult);
            return;
        }
        // Code 6 carries the suspension cause in arg2. State 5 is set before the listeners hear of
        // it, and replaceState(5, 1) runs after them.
        if (message.what == 6) {
            client.setState(5, null);
            if (client.getSuspensionListener() != null) {
                int arg2 = message.arg2;
                client.getSuspensionListener().onSuspended(arg2);
            }
            client.onConnectionSuspended(message.arg2);
            client.replaceState(5, 1, null);
            return;
        }
        // Code 2 is delivered only while connected. Codes 1 and 7 got here by passing the
        // connecting check.
        if (message.what == 2 && !client.isConnected()) {
            recycleMessage(message);
            return;
        }
        if (isServiceMessage(message)) {
            ((CallbackProxy) message.obj).deliver();
            return;
        }
        int i = message.what;
        // The 34 is the length of the prefix. For example, what = 9 gives a capacity of 35.
        StringBuilder stringBuilder = new StringBuilder(String.valueOf(i).length() + 34);
        stringBuilder.append("Don't know how to handle message: ");
        stringBuilder.append(i);
        Log.wtf("GmsClient", stringBuilder.toString(), new Exception());
    }

}
