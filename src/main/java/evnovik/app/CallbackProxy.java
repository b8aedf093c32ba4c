/*
 * Hands a stored listener to the subclass's dispatch and then removes this proxy from the
 * registry's callback collection. The payload is read under the proxy's own lock but dispatched
 * outside it. Calling deliver a second time only logs a warning.
 */
package evnovik.app;

import android.util.Log;

import java.util.Objects;

public abstract class CallbackProxy {
    public final CallbackRegistry client;
    public Object payload;
    public boolean used;

    public CallbackProxy(CallbackRegistry client, Object listener) {
        Objects.requireNonNull(client);

        this.client = client;
        payload = listener;
        used = false;
    }

    /**
     * The proxy is marked used only after dispatch returns, so a deliver that overlaps a running
     * dispatch logs no warning. A null payload skips dispatch but still unregisters. If dispatch
     * throws, used stays false and the proxy stays registered.
     */
    public final void deliver() {
        Object listener;

        synchronized (this) {
            listener = payload;

            if (used) {
                String s = this.toString();

                StringBuilder sb = new StringBuilder(47 + s.length());

                sb.append("Callback proxy ").append(s).append(" being reused. This is not safe.");

                Log.w("GmsClient", sb.toString());
            }
        }

        if (listener != null) {
            dispatch(listener);
        }

        synchronized (this) {
            used = true;
        }

        unregister();
    }

    public abstract void dispatch(Object param);

    public final void unregister() {
        clearPayload();

        // The lock is on the shared collection returned by getCallbacks, not on this proxy. Other
        // code changing that collection needs to lock the same object.
        synchronized (client.getCallbacks()) {
            client.getCallbacks().remove(this);
        }
    }

    public final void clearPayload() {
        synchronized (this) {
            payload = null;
        }
    }
}
