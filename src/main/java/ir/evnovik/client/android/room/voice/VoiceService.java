package ir.evnovik.client.android.room.voice;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.Objects;

import se.lublin.humla.HumlaService;
import se.lublin.humla.model.Server;

/**
 * Humla service that ignores repeat connect requests for the room it is already on and absorbs
 * errors from fast room changes.
 */
public class VoiceService extends HumlaService {
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disconnect runs after the superclass teardown, and its failures are only logged.
        try { disconnect(); }
        catch(Exception e){
            String message = e.getMessage();
			Objects.requireNonNull(message);
            Log.e("VoiceService", message); }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "se.lublin.humla.CONNECT".equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            Server server = extras != null ? (Server) extras.getParcelable("server") : null;
            Server currentServer = getTargetServer();
            // The request is a duplicate only when connected, isSynchronized() holds and the server
            // host, port and username all match the current server.
            if (isConnected() && isSynchronized() && server != null && currentServer != null
                    && Objects.equals(server.getHost(), currentServer.getHost())
                    && server.getPort() == currentServer.getPort()
                    && Objects.equals(server.getUsername(), currentServer.getUsername())) {
                Log.d("VoiceService", "Already connected to this voice room, skipping duplicate connect");
                return START_NOT_STICKY;
            }
        }
        try {
            return super.onStartCommand(intent, flags, startId);
        } catch (Exception e) {
            // Rapid room transitions can race with the voice connection.
            Log.w("VoiceService", "Handled rapid room transition voice race condition: " + e.getMessage());
            // After a failed connect, clearConnection() is called and any error from it is dropped, so
            // the command itself never throws.
            if (intent != null && "se.lublin.humla.CONNECT".equals(intent.getAction())) {
                try {
                    clearConnection();
                } catch (Exception ignored) {}
            }
            // Not sticky, so the system does not restart the service with a null intent after it
            // is killed.
            return START_NOT_STICKY;
        }
    }
}
