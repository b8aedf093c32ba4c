/*
 * Chooses, from an ordered list, the next connection spec that the SSL socket supports, applies
 * it, and after an IOException decides whether to retry. The expected order is configureSocket,
 * then shouldRetry on failure, then configureSocket again. nextIndex moves past each chosen spec
 * so the next try starts after it. fallback, set by shouldRetry, goes to the next apply.
 * compatible records whether any later spec could still fit.
 */
package evnovik.app;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.UnknownServiceException;
import java.security.cert.CertificateException;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLProtocolException;
import javax.net.ssl.SSLSocket;

public final class SpecSelector {
    public int nextIndex = 0;
    public boolean fallback = false;
    public boolean compatible = false;
    public final List<ConnectionSpec> specs;

    public SpecSelector(List<ConnectionSpec> list) {
        this.specs = list;
    }

    public ConnectionSpec configureSocket(SSLSocket socket) throws UnknownServiceException {
        ConnectionSpec spec;
        int i = this.nextIndex;
        int size = this.specs.size();
        int i2 = i;
        // Scans from nextIndex, and the first compatible spec wins; e.g. specs [A,B,C] with
        // nextIndex 0, where A does not fit but B does, returns B and sets nextIndex to 2.
        while (true) {
            if (i2 >= size) {
                spec = null;
                break;
            }
            spec = this.specs.get(i2);
            if (spec.isCompatible(socket)) {
                this.nextIndex = i2 + 1;
                break;
            }
            i2++;
        }
        if (spec != null) {
            // Runs after nextIndex moves, so it checks only specs after the chosen one; this tells
            // shouldRetry whether another attempt has anything left to try.
            this.compatible = isCompatible(socket);
            InternalAccess.instance.apply(spec, socket, this.fallback);
            return spec;
        }
        // Reached when no spec from nextIndex on fits; the message lists the fallback flag, all
        // specs and the socket's enabled protocols.
        throw new UnknownServiceException("Unable to find acceptable protocols. isFallback=" + this.fallback + ", modes=" + this.specs + ", supported protocols=" + Arrays.toString(socket.getEnabledProtocols()));
    }

    // Marks the next attempt as a fallback and reports whether another spec is worth trying.
    public boolean shouldRetry(IOException e) {
        // Set before any check, so the next configureSocket runs as a fallback even when this
        // returns false.
        this.fallback = true;
        if (!this.compatible) {
            return false;
        }
        // Protocol errors and interrupted or timed-out I/O are not retried.
        if ((e instanceof ProtocolException) || (e instanceof InterruptedIOException)) {
            return false;
        }
        boolean handshakeFailure = e instanceof SSLHandshakeException;
        // A handshake failure caused by a certificate problem is not retried.
        if (handshakeFailure && (e.getCause() instanceof CertificateException)) {
            return false;
        }
        if (e instanceof SSLPeerUnverifiedException) {
            return false;
        }
        // Only handshake failures and SSL protocol errors lead to a retry; any other IOException
        // returns false.
        return handshakeFailure || (e instanceof SSLProtocolException);
    }

    public final boolean isCompatible(SSLSocket socket) {
        // Checks only specs at or after nextIndex; an empty remainder returns false.
        for (int i = this.nextIndex; i < this.specs.size(); i++) {
            if (this.specs.get(i).isCompatible(socket)) {
                return true;
            }
        }
        return false;
    }
}
