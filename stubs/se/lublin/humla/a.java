// Stand-in for Humla's IHumlaService (shrunk name a; f = registerObserver, j = unregisterObserver,
// b = getSession, m = getConnectionState): the voice client the room binds to.
package se.lublin.humla;

import evnovik.app.VoiceObserver;

public interface a {
    void f(VoiceObserver observer);

    void j(VoiceObserver observer);

    boolean isConnected();

    HumlaSession b();

    HumlaService.e m();

    void disconnect();
}
