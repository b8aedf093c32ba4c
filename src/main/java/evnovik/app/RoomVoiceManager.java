/*
 * Connects a room's voice chat to a bound Humla voice service. connect checks permission, sends
 * the service a CONNECT intent built from the room's voice settings, binds to it, and registers a
 * headset-plug receiver and a connection-lost listener. disconnect undoes each step and tears the
 * client down off the main thread. While bound, tlsListener turns talk-state changes into
 * VoiceStateEvent posts. On an untrusted certificate it asks the user to add it to the trust store
 * and then connects again. Room settings events switch voice on or off.
 */
package evnovik.app;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import ir.evnovik.client.android.room.voice.VoiceService;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import se.lublin.humla.HumlaService;
import se.lublin.humla.IHumlaService;
import se.lublin.humla.model.Server;
import se.lublin.humla.model.TalkState;
import se.lublin.humla.util.HumlaException;
import org.greenrobot.eventbus.Subscribe;

public class RoomVoiceManager {

    public final Activity activity;
    public final GameSessionApi sessionStore;
    public final org.greenrobot.eventbus.EventBus eventBus;
    public final VoicePermission preferences;
    public final HeadsetReceiver headsetReceiver;
    public final DisconnectListener eventListener;

    /**
     * Set when the service binds and cleared on unbind or disconnect; every method apart from the
     * bind callback checks it for null before use.
     */
    public IHumlaService client;
    /**
     * Together with receiverRegistered, this flag makes repeated connect calls bind and register
     * only once, and stops disconnect from unbinding or unregistering something that is not
     * registered.
     */
    public boolean serviceBound = false;
    public boolean receiverRegistered = false;

    public final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onBindingDied(ComponentName name) {
            Log.d("RoomVoiceManager", "service binding died");
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.d("RoomVoiceManager", "bound to service");
            RoomVoiceManager.this.client = ((HumlaService.HumlaBinder) service).getService();
            client.registerObserver(tlsListener);
            // When the service is already connected at bind time, onConnected is called by hand
            // and a state is posted for each VoiceUser in the channel, so listeners see the
            // current room at once.
            if (client.isConnected()) {
                tlsListener.onConnected();
                try {
                    List objects = client.getSession().getSessionChannel().getUsers();
                    if (objects != null) {
                        Iterator<Object> it = objects.iterator();
                        while (it.hasNext()) {
                            Object next = it.next();
                            if (next instanceof VoiceUser) {
                                VoiceUser user = (VoiceUser) next;
                                publishUserState(user, resolveTalkState(user));
                            }
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.d("RoomVoiceManager", "unbound from service");
            // Talking is turned off before the reference is dropped, so the session is not left in
            // the talking state with nothing here able to stop it.
            if (client != null && client.isConnected()) {
                try {
                    if (client.getSession() != null) {
                        client.getSession().setTalkingState(false);
                    }
                } catch (Exception ignored) {
                }
            }
            RoomVoiceManager.this.client = null;
        }
    };

    public final VoiceObserver tlsListener = new VoiceObserver() {
        // Set on a TLS handshake failure and cleared on the next disconnect.
        public boolean handshakeFailed;

        @Override
        public void onConnected() {
            super.onConnected();
            Log.d("RoomVoiceManager", "connected to voice server");
        }

        @Override
        public void onDisconnected(HumlaException e) {
            if (handshakeFailed) {
                handshakeFailed = false;
            }
            Log.d("RoomVoiceManager", "disconnected from voice server");
        }

        @Override
        public void onTlsHandshakeFailed(X509Certificate[] chain) {
            super.onTlsHandshakeFailed(chain);
            handshakeFailed = true;
            try {
                Log.d("RoomVoiceManager", "onTLSHandshakeFailed");
                // The trust store loads before either branch runs; if loading throws, neither the
                // prompt nor the retry happens.
                final KeyStore trustStore = TrustStoreUtils.loadTrustStore(activity);
                // With a chain, the first certificate is offered to the user on the UI thread;
                // with no chain, the connect is simply retried after 600 ms.
                if (chain != null && chain.length > 0) {
                    final X509Certificate cert = chain[0];
                    activity.runOnUiThread(() -> confirmTrust(trustStore, cert));
                    return;
                }
                new Handler(Looper.getMainLooper()).postDelayed(this::retry, 600L);
            } catch (CertificateException | NoSuchAlgorithmException | IOException | KeyStoreException e) {
                Log.d("RoomVoiceManager", "Exception onTLSHandshakeFailed");
                e.printStackTrace();
            }
        }

        // A retry sends the full CONNECT intent again through startVoiceService.
        public final void retry() {
            startVoiceService();
        }

        private void confirmTrust(final KeyStore trustStore, final X509Certificate cert) {
            // No dialog is built for an activity that is finishing.
            if (activity.isFinishing()) {
                return;
            }
            new AlertDialog.Builder(activity)
                    .setMessage(activity.getString(R.string.voice_certificate_untrusted, cert.getSubjectX500Principal().getName()))
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        try {
                            // The certificate is stored under the room voice name as its alias, so
                            // accepting again for the same name replaces the earlier entry before
                            // the store is saved and the connect is retried.
                            trustStore.setCertificateEntry(currentSession().name, cert);
                            TrustStoreUtils.saveTrustStore(activity, trustStore);
                            new Handler(Looper.getMainLooper()).postDelayed(this::retry, 600L);
                        } catch (Exception e) {
                            Log.d("RoomVoiceManager", "Exception saving certificate");
                            e.printStackTrace();
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        }

        @Override
        public void onUserTalkStateUpdated(VoiceUser user) {
            publishUserState(user, resolveTalkState(user));
        }
    };

    public RoomVoiceManager(Activity activity, GameSessionApi sessionStore, VoicePermission preferences, org.greenrobot.eventbus.EventBus eventBus) {
        this.eventBus = eventBus;
        this.preferences = preferences;
        this.eventListener = new DisconnectListener();
        this.headsetReceiver = new HeadsetReceiver(activity);
        this.activity = activity;
        this.sessionStore = sessionStore;

        // Registers connect as the callback of preferences, so that object can start the voice
        // connection again later.
        preferences.setCallback(this::connect);
    }

    public void connect() {
        // Without permission nothing is started, bound or registered.
        if (!preferences.checkPermission(activity, false)) {
            return;
        }

        // The CONNECT intent is sent on every call, even when the service is already bound.
        startVoiceService();
        if (!serviceBound) {
            try {
                // Flag 0 means binding does not create the service; the startService call in
                // startVoiceService is what creates it, so it must come first.
                activity.bindService(new Intent(activity, VoiceService.class), connection, 0);
                serviceBound = true;
            } catch (Exception ignored) {}
        }
        try {
            // EventBus throws if the listener is already registered, so a repeated connect reaches
            // the catch and continues.
            eventBus.register(this.eventListener);
        } catch (Exception ignored) {}

        if (!receiverRegistered) {
            try {
                IntentFilter filter = new IntentFilter("android.intent.action.HEADSET_PLUG");
                activity.registerReceiver(headsetReceiver, filter);
                receiverRegistered = true;
            } catch (Exception ignored) {}
        }
    }

    public void disconnect() {
        if (serviceBound) {
            try {
                activity.unbindService(connection);
            } catch (Exception ignored) {}
            serviceBound = false;
        }
        if (receiverRegistered) {
            try {
                activity.unregisterReceiver(headsetReceiver);
            } catch (Exception ignored) {}
            receiverRegistered = false;
        }
        try {
            eventBus.unregister(eventListener);
        } catch (Exception ignored) {}

        // The field is cleared before the background task runs, so other methods stop using this
        // client at once while it is shut down off the main thread.
        if (client != null) {
            final IHumlaService clientToStop = client;
            client = null;
            AsyncTask.execute(() -> disconnectClient(clientToStop));
        }
    }

    /**
     * Removes the observer first so no more callbacks arrive, then disconnects only if the client
     * is connected or still connecting; any error is ignored.
     */
    public final void disconnectClient(IHumlaService client) {
        try {
            client.unregisterObserver(tlsListener);
            if (client.isConnected() || client.getConnectionState() == HumlaService.ConnectionState.CONNECTING) {
                client.disconnect();
            }
        } catch (Exception ignored) {
        }
    }

    @Subscribe
    public void onSettings(RoomSettingsEvent event) {
        // Enabled while the client is null or not connected calls connect; disabled while
        // connected calls disconnect. Disabled while bound but not yet connected changes nothing.
        if (event.getSettings().getVoice().enabled) {
            if (client == null || !client.isConnected()) {
                connect();
            }
        } else if (client != null && client.isConnected()) {
            disconnect();
        }
    }

    /**
     * Only turns voice on; a disabled config leaves any current connection as it is.
     */
    public void onSession(AudioConfig session) {
        if (session.enabled) {
            connect();
        }
    }

    /**
     * Registers this manager for onSettings. This is separate from eventListener, which is only
     * subscribed between connect and disconnect.
     */
    public void registerBus() {
        eventBus.register(this);
    }

    public void unregisterBus() {
        eventBus.unregister(this);
    }

    public VoicePermission getPreferences() {
        return preferences;
    }

    public final void startVoiceService() {
        // Settings are read fresh on every call, so a retry uses the current room name, channels
        // and codec.
        final AudioConfig session = currentSession();

        // Server values come from the room voice settings plus the account's username; the
        // remaining extras below are fixed and do not depend on the room.
        final Server server = new Server(1L, String.valueOf(session.channels), session.name, session.channels, sessionStore.getAccount().getUsername(), session.codec);

        final Intent voiceIntent = new Intent(activity,
                (Class<?>) VoiceService.class);

        voiceIntent.putExtra("server", server);
        voiceIntent.putExtra("client_name", "evnovik-android-85");

        voiceIntent.putExtra("transmit_mode", 1);
        voiceIntent.putExtra("detection_threshold", 1.0f);
        voiceIntent.putExtra("amplitude_boost", 1.0f);

        voiceIntent.putExtra("auto_reconnect", true);
        voiceIntent.putExtra("auto_reconnect_delay", 10000);

        voiceIntent.putExtra("use_opus", true);
        voiceIntent.putExtra("input_frequency", 16000);
        voiceIntent.putExtra("input_quality", 48000);

        voiceIntent.putExtra("force_tcp", true);
        voiceIntent.putExtra("use_tor", false);
        voiceIntent.putStringArrayListExtra("access_tokens",
                new ArrayList<>());

        voiceIntent.putExtra("audio_source", 0);
        voiceIntent.putExtra("audio_stream", 3);
        voiceIntent.putExtra("frames_per_packet", 6);

        // The service checks certificates against the same store that the TLS prompt writes to,
        // which is why accepting a certificate and retrying can succeed.
        voiceIntent.putExtra("trust_store", TrustStoreUtils.getTrustStorePath(activity));
        voiceIntent.putExtra("trust_store_password", TrustStoreUtils.getTrustStorePassword());
        voiceIntent.putExtra("trust_store_format", TrustStoreUtils.getTrustStoreFormat());

        voiceIntent.putExtra("half_duplex", false);

        voiceIntent.putExtra("enable_preprocessor", true);
        voiceIntent.putExtra("echo_cancellation_method", "none");

        voiceIntent.setAction("se.lublin.humla.CONNECT");
        try {
            activity.startService(voiceIntent);
        } catch (IllegalStateException e) {
            // Android OS prevents background services from starting
            // when the app is not in the foreground.
            Log.w("RoomVoiceManager", "Background service start restricted by Android OS: " + e.getMessage());
        }
    }

    /**
     * Only sends changes. Mute and deafen are pushed when either differs from the session user.
     * localMuted is applied with setTalkingState only when it differs from isTalking().
     */
    public void updateUserFlags(boolean isMuted, boolean isDeafened, boolean localMuted) {
        if (client == null || !client.isConnected())
            return;
        try {
            VoiceUser me = client.getSession().getSessionUser();
            if (me.isSelfMuted() != isMuted || me.isSelfDeafened() != isDeafened) {
                client.getSession().setSelfMuteDeafState(isMuted, isDeafened);
            }
            if (client.getSession().isTalking() != localMuted) {
                client.getSession().setTalkingState(localMuted);
            }
        } catch (IllegalStateException ignored) {
        }
    }

    /**
     * Posts Talking straight away instead of waiting for the observer; publishUserState still
     * changes it to Mute if the user's name is in items. Returns false when there is no connected
     * client.
     */
    public boolean startTalking() {
        if (client != null && client.isConnected()) {
            client.getSession().setTalkingState(true);
            publishUserState(client.getSession().getSessionUser(), VoiceState.Talking);
            return true;
        }
        return false;
    }

    public boolean stopTalking() {
        if (client != null && client.isConnected()) {
            try {
                client.getSession().setTalkingState(false);
                publishUserState(client.getSession().getSessionUser(), VoiceState.None);
                return true;
            } catch (IllegalStateException ignored) {
            }
        }
        return false;
    }

    /**
     * A name found in the room's items list is always posted as Mute, whatever the fallback.
     * Example: items holds "ali" and ali is talking, so the event carries Mute.
     */
    public final void publishUserState(VoiceUser user, VoiceState fallback) {
        final AudioConfig session = currentSession();
        if (session.items.contains(user.getName())) {
            eventBus.post(new VoiceStateEvent(user.getName(), VoiceState.Mute));
        } else {
            eventBus.post(new VoiceStateEvent(user.getName(), fallback));
        }
    }

    /**
     * Priority runs Talking, then Deaf, then Mute (server mute or listed in items), then
     * LocalMute, then None; a null user gives None. Example: a user both deafened and muted
     * resolves to Deaf.
     */
    public final VoiceState resolveTalkState(VoiceUser user) {
        if (user != null) {
            if (user.getTalkState() == TalkState.TALKING) {
                return VoiceState.Talking;
            } else if (user.isDeafened()) {
                return VoiceState.Deaf;
            } else if (user.isMuted() || currentSession().items.contains(user.getName())) {
                return VoiceState.Mute;
            } else if (user.isLocalMuted()) {
                return VoiceState.LocalMute;
            } else {
                return VoiceState.None;
            }
        }
        return VoiceState.None;
    }

    public final AudioConfig currentSession() {
        return sessionStore.getRoomSettings().getVoice();
    }

    /**
     * Kept as a separate object so that its ConnectionLostEvent subscription can follow connect
     * and disconnect independently of the manager's own bus registration.
     */
    public class DisconnectListener {

        @Subscribe
        public void onDisconnect(ConnectionLostEvent disconnectEvent) {
            disconnect();
        }
    }
}
