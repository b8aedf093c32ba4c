// Stand-in for Humla's IHumlaService: the voice client the room binds to.
package se.lublin.humla;

import evnovik.app.VoiceObserver;

public interface IHumlaService {
    void registerObserver(VoiceObserver observer);

    void unregisterObserver(VoiceObserver observer);

    boolean isConnected();

    HumlaSession getSession();

    HumlaService.ConnectionState getConnectionState();

    void disconnect();
}
