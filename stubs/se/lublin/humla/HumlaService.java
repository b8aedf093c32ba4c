// Stand-in for Humla's HumlaService: a bound service that takes a CONNECT intent with the server to talk
// on. It dials that server's host and port (the stand-in voice relay, stubs/server/VoiceRelay), joins
// with the user name and password, keeps the connection and the talk state of the channel's users and
// tells its observers on the main thread. The microphone and speaker are not used: no audio is recorded,
// sent or played.
package se.lublin.humla;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import evnovik.app.VoiceObserver;
import evnovik.app.VoiceUser;
import se.lublin.humla.model.Server;
import se.lublin.humla.util.HumlaException;

public class HumlaService extends Service implements IHumlaService {
    public enum ConnectionState {
        DISCONNECTED, CONNECTING, CONNECTED
    }

    public final List<VoiceObserver> observers = new CopyOnWriteArrayList<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public Server server;
    public ConnectionState state = ConnectionState.DISCONNECTED;
    public HumlaSession session;

    public class HumlaBinder extends Binder {
        public IHumlaService getService() {
            return HumlaService.this;
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new HumlaBinder();
    }

    /** CONNECT drops the connection there is and dials the server of the intent. */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "se.lublin.humla.CONNECT".equals(intent.getAction())) {
            Server target = intent.getParcelableExtra("server");
            clearConnection();
            server = target;
            state = ConnectionState.CONNECTING;
            session = new HumlaSession(this, target);
            session.open();
        }
        return START_NOT_STICKY;
    }

    /** The session joined its channel. */
    void onJoined(HumlaSession joined) {
        if (joined != session) return;
        state = ConnectionState.CONNECTED;
        for (VoiceObserver o : observers) o.onConnected();
    }

    /** The session's connection failed or the server closed it. */
    void onLost(HumlaSession lost, String reason) {
        if (lost != session) return;
        clearConnection();
        for (VoiceObserver o : observers) o.onDisconnected(new HumlaException(reason));
    }

    void notifyTalkState(VoiceUser user) {
        for (VoiceObserver o : observers) o.onUserTalkStateUpdated(user);
    }

    public Server getTargetServer() {
        return server;
    }

    public boolean isSynchronized() {
        return state == ConnectionState.CONNECTED;
    }

    /** clears a connection that failed */
    public void clearConnection() {
        if (session != null) session.close();
        server = null;
        session = null;
        state = ConnectionState.DISCONNECTED;
    }

    @Override
    public void registerObserver(VoiceObserver observer) {
        observers.add(observer);
    }

    @Override
    public void unregisterObserver(VoiceObserver observer) {
        observers.remove(observer);
    }

    @Override
    public boolean isConnected() {
        return state == ConnectionState.CONNECTED;
    }

    @Override
    public HumlaSession getSession() {
        if (session == null) throw new IllegalStateException("Not connected");
        return session;
    }

    @Override
    public ConnectionState getConnectionState() {
        return state;
    }

    @Override
    public void disconnect() {
        boolean was = state != ConnectionState.DISCONNECTED;
        clearConnection();
        if (was) for (VoiceObserver o : observers) o.onDisconnected(null);
    }
}
