/*
 * Hostname verifier that labels itself BROWSER_COMPATIBLE and hands every check to the inherited
 * verifyHost.
 */
package evnovik.app;

import javax.net.ssl.SSLException;

public class BrowserCompatibleHostnameVerifier extends AbstractHostnameVerifier {

    @Override
    public final String toString() {
        return "BROWSER_COMPATIBLE";
    }

    @Override
    public final void verify(
            String host,
            String[] cns,
            String[] subjectAlts) throws SSLException {
        // The final false is passed through unchanged; verifyHost decides what it governs.
        verifyHost(host, cns, subjectAlts, false);
    }
}
