/*
 * Task tied to one ListenerKey that looks up or removes that key's entry in a connection's
 * listener map. When the map has no entry for the key, hasListener returns false and
 * getRequiredFeatures returns null. onListenerRegistered does nothing.
 */
package evnovik.app;

import com.google.android.gms.common.Feature;

public final class UnregisterListenerTask extends ListenerRegistrationMethod {
    public final ListenerKey key;

    public UnregisterListenerTask(ListenerKey listenerKey, TaskSource taskCompletionSource) {
        super(4, taskCompletionSource);
        this.key = listenerKey;
    }

    @Override
    public final void onListenerRegistered(ClientCallbacks clientCallbacks, boolean flag) {
    }

    @Override
    public final boolean hasListener(ClientConnection callbacks) {
        if (((PendingTask) callbacks.getListenerMap().get(this.key)) == null) {
            return false;
        }
        throw null;
    }

    @Override
    public final Feature[] getRequiredFeatures(ClientConnection callbacks) {
        if (((PendingTask) callbacks.getListenerMap().get(this.key)) == null) {
            return null;
        }
        throw null;
    }

    @Override
    public final void unregisterListener(ClientConnection callbacks) {
        // The entry is removed from the map first, and when nothing was stored under the key the
        // task source is completed with Boolean.FALSE.
        if (((PendingTask) callbacks.getListenerMap().remove(this.key)) != null) {
            callbacks.getClient();
            throw null;
        }
        taskSource.setResult(Boolean.FALSE);
    }
}
