/*
 * Passes every connection event on to a set of registered listeners, and implements
 * ConnectionListener itself so it can stand wherever a single listener is accepted. Each callback
 * loops over the set and calls the same method with the same arguments on each member. The set is
 * backed by a ConcurrentHashMap, so listeners can be added or removed from other threads, even
 * during a dispatch, without a ConcurrentModificationException; the order in which listeners are
 * called is not defined.
 */
package evnovik.app;

import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import se.lublin.humla.util.HumlaException;

public class ListenerBroadcaster implements ConnectionListener
{
    /**
     * A listener added twice is held once, and adding null throws NullPointerException because
     * ConcurrentHashMap keys can't be null.
     */
    public final Set<ConnectionListener> listeners = Collections.newSetFromMap(new ConcurrentHashMap<>());

    @Override
    public void onCertificates(X509Certificate[] cert)
    {
        for (ConnectionListener l : listeners)
        {
            // An exception thrown by one listener ends the loop, so the listeners after it miss
            // that event; the same holds in every dispatch method here.
            l.onCertificates(cert);
        }
    }

    @Override
    public void onUserJoined(User user)
    {
        for (ConnectionListener l : listeners)
        {
            l.onUserJoined(user);
        }
    }

    @Override
    public void onUserMoved(User user, ItemsProvider prevChannel, ItemsProvider newChannel)
    {
        for (ConnectionListener l : listeners)
        {
            l.onUserMoved(user, prevChannel, newChannel);
        }
    }

    @Override
    public void onUserLeft(User user)
    {
        for (ConnectionListener l : listeners)
        {
            l.onUserLeft(user);
        }
    }

    @Override
    public void onText(String text)
    {
        for (ConnectionListener l : listeners)
        {
            l.onText(text);
        }
    }

    @Override
    public void onDisconnected()
    {
        for (ConnectionListener l : listeners)
        {
            l.onDisconnected();
        }
    }

    @Override
    public void onChannelAdded(ItemsProvider channel)
    {
        for (ConnectionListener l : listeners)
        {
            l.onChannelAdded(channel);
        }
    }

    @Override
    public void onError(HumlaException e)
    {
        for (ConnectionListener l : listeners)
        {
            l.onError(e);
        }
    }

    @Override
    public void onChannelRemoved(ItemsProvider channel)
    {
        for (ConnectionListener l : listeners)
        {
            l.onChannelRemoved(channel);
        }
    }

    @Override
    public void onUserUpdated(User user)
    {
        for (ConnectionListener l : listeners)
        {
            l.onUserUpdated(user);
        }
    }

    @Override
    public void onChannelUpdated(ItemsProvider channel)
    {
        for (ConnectionListener l : listeners)
        {
            l.onChannelUpdated(channel);
        }
    }

    @Override
    public void onPermissions(ChannelPermissions channelPerms)
    {
        for (ConnectionListener l : listeners)
        {
            l.onPermissions(channelPerms);
        }
    }

    @Override
    public void onNotice(String notice)
    {
        for (ConnectionListener l : listeners)
        {
            l.onNotice(notice);
        }
    }

    @Override
    public void onChannelSelected(ItemsProvider channel)
    {
        for (ConnectionListener l : listeners)
        {
            l.onChannelSelected(channel);
        }
    }

    @Override
    public void onUserMessage(User source, String message)
    {
        for (ConnectionListener l : listeners)
        {
            l.onUserMessage(source, message);
        }
    }

    @Override
    public void onConnected()
    {
        for (ConnectionListener l : listeners)
        {
            l.onConnected();
        }
    }

    @Override
    public void onRejected(String message)
    {
        for (ConnectionListener l : listeners)
        {
            l.onRejected(message);
        }
    }

    /**
     * Add a connection listener which will receive the forwarded callbacks.
     */
    public void addListener(ConnectionListener listener)
    {
        // Adding a listener that is already present has no effect.
        listeners.add(listener);
    }

    /**
     * Remove a connection listener so it no longer receives the forwarded callbacks.
     */
    public void removeListener(ConnectionListener listener)
    {
        // Removing a listener that isn't present does nothing.
        listeners.remove(listener);
    }
}
