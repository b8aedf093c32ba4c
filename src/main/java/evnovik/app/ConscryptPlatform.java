/*
 * TLS platform backed by Conscrypt. createIfAvailable returns null unless both the engine-socket
 * class loads and Conscrypt reports itself available; only then does it switch the engine socket
 * on by default process-wide. Socket setup and ALPN lookup use Conscrypt calls only for Conscrypt
 * sockets and defer to the base platform for others.
 */
package evnovik.app;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;
import org.conscrypt.OpenSSLProvider;

/**
 * A platform implementation specific to Conscrypt
 */
public class ConscryptPlatform extends Platform {

    /**
     * @return the platform, null otherwise
     */
    public static Platform createIfAvailable() {
        try {
            Class.forName("org.conscrypt.ConscryptEngineSocket");
        } catch (ClassNotFoundException e) {
            return null;
        }

        if (!Conscrypt.isAvailable()) {
            return null;
        }

        Conscrypt.setUseEngineSocketByDefault(true);
        return new ConscryptPlatform();
    }

    @Override
    public void configureTlsExtensions(SSLSocket sslSocket, String hostname, List<Protocol> list) {
        if (Conscrypt.isConscrypt(sslSocket)) {
            // Session tickets and the hostname are set only when a hostname is given; ALPN
            // protocols are set either way.
            if (hostname != null) {
                Conscrypt.setUseSessionTickets(sslSocket, true);
                Conscrypt.setHostname(sslSocket, hostname);
            }

            Conscrypt.setApplicationProtocols(sslSocket, protocols(list).toArray(new String[0]));
        } else {
            super.configureTlsExtensions(sslSocket, hostname, list);
        }
    }

    @Override
    public SSLContext newSSLContext() {
        try {
            // Each call builds a fresh OpenSSLProvider for the context; a missing TLS algorithm
            // becomes an IllegalStateException.
            return SSLContext.getInstance("TLS", newProvider());
        } catch (NoSuchAlgorithmException exception) {
            throw new IllegalStateException("No TLS provider", exception);
        }
    }

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) {
        if (Conscrypt.isConscrypt(sslSocket)) {
            return Conscrypt.getApplicationProtocol(sslSocket);
        } else {
            return super.getSelectedProtocol(sslSocket);
        }
    }

    public final Provider newProvider() {
        return new OpenSSLProvider();
    }
}
