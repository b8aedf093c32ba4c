// Stand-in for Humla's HumlaService (shrunk members: f = its binder, whose a() gives the client;
// e = connection states; F = getTargetServer, G = isSynchronized, z = clear the failed connection):
// a bound service that takes a CONNECT intent with the server to talk on. It keeps the connection and
// talk state and tells its observers; it opens no network connection and moves no audio.
package se.lublin.humla;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import evnovik.app.VoiceObserver;
import evnovik.app.VoiceUser;
import se.lublin.humla.model.Server;

public class HumlaService extends Service implements a {
    public enum e {
        DISCONNECTED, CONNECTING, CONNECTED
    }

    public final List<VoiceObserver> observers = new CopyOnWriteArrayList<>();
    public Server server;
    public e state = e.DISCONNECTED;
    public HumlaSession session;

    public class f extends Binder {
        public a a() {
            return HumlaService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new f();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "se.lublin.humla.CONNECT".equals(intent.getAction())) {
            server = intent.getParcelableExtra("server");
            session = new HumlaSession(this, server == null ? "" : server.g());
            state = e.CONNECTED;
            for (VoiceObserver o : observers) o.onConnected();
        }
        return START_NOT_STICKY;
    }

    /** getTargetServer() */
    public Server F() {
        return server;
    }

    /** isSynchronized() */
    public boolean G() {
        return state == e.CONNECTED;
    }

    /** clears a connection that failed */
    public void z() {
        server = null;
        session = null;
        state = e.DISCONNECTED;
    }

    void notifyTalkState(VoiceUser user) {
        for (VoiceObserver o : observers) o.onUserTalkStateUpdated(user);
    }

    @Override
    public void f(VoiceObserver observer) {
        observers.add(observer);
    }

    @Override
    public void j(VoiceObserver observer) {
        observers.remove(observer);
    }

    @Override
    public boolean isConnected() {
        return state == e.CONNECTED;
    }

    @Override
    public HumlaSession b() {
        if (session == null) throw new IllegalStateException("Not connected");
        return session;
    }

    @Override
    public e m() {
        return state;
    }

    @Override
    public void disconnect() {
        boolean was = isConnected();
        z();
        if (was) for (VoiceObserver o : observers) o.onDisconnected(null);
    }
}
