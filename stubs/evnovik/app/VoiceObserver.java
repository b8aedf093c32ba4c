// Stand-in for Humla's HumlaObserver under the name the code gives it: the callbacks of a voice
// connection, each empty until overridden.
package evnovik.app;

import java.security.cert.X509Certificate;

import se.lublin.humla.util.HumlaException;

public class VoiceObserver {
    public void onConnected() {
    }

    public void onDisconnected(HumlaException e) {
    }

    public void onTlsHandshakeFailed(X509Certificate[] chain) {
    }

    public void onUserTalkStateUpdated(VoiceUser user) {
    }
}
