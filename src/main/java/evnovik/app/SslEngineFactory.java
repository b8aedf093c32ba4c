/*
 * Contract for creating an SSLEngine for a host and port, and for configuring one with an
 * envelope.
 */
package evnovik.app;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;

public abstract interface SslEngineFactory {
    public abstract void configureEngine(SSLEngine engine, Transport2.Envelope envelope, String host, int port);

    public abstract SSLEngine createEngine(SSLContext sslContext, String host, int port);
}
