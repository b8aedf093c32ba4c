/*
 * Rebuilds a certificate chain from the first certificate presented. At each step it adds the
 * current certificate's issuer, taken from the trust index or, failing that, from a remaining
 * presented certificate whose key verifies it. It succeeds at a self-signed trusted certificate,
 * or when no further signer exists after some trusted certificate was added. It throws
 * SSLPeerUnverifiedException when no trusted certificate is reached or when nine steps pass
 * without finishing. Instances compare and hash by their trust index.
 */
package evnovik.app;

import java.security.GeneralSecurityException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class CertificateChainCleaner
extends ChainCleaner {
    public final TrustAnchorIndex trustFinder;

    public CertificateChainCleaner(TrustAnchorIndex trustFinder) {
        this.trustFinder = trustFinder;
    }

    @Override
    public List<Certificate> cleanChain(List<Certificate> chain, String hostname) throws SSLPeerUnverifiedException {
        Deque<Certificate> queue = new ArrayDeque<Certificate>(chain);
        List<Certificate> result = new ArrayList<Certificate>();
        // The leaf is always kept; an empty chain makes removeFirst throw NoSuchElementException.
        result.add(queue.removeFirst());
        boolean trustedFound = false;
        for (int i = 0; i < 9; ++i) {
            X509Certificate current = (X509Certificate)result.get(result.size() - 1);
            X509Certificate trusted = this.trustFinder.findIssuer(current);
            if (trusted != null) {
                // A leaf that is itself the trusted certificate is not added a second time.
                if (result.size() > 1 || !current.equals(trusted)) {
                    result.add(trusted);
                }
                if (this.isSignedBy(trusted, trusted)) {
                    return result;
                }
                // A trusted certificate that is not self-signed still needs its issuer, so the
                // walk continues from it.
                trustedFound = true;
                continue;
            }
            Iterator<Certificate> iterator = queue.iterator();
            boolean signerFound = false;
            while (iterator.hasNext()) {
                X509Certificate signer = (X509Certificate)iterator.next();
                if (!this.isSignedBy(current, signer)) continue;
                iterator.remove();
                result.add(signer);
                signerFound = true;
                break;
            }
            if (signerFound) continue;
            // Running out of presented signers is accepted once a trusted certificate is already
            // in the result.
            if (trustedFound) {
                return result;
            }
            throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + current);
        }
        throw new SSLPeerUnverifiedException("Certificate chain too long: " + result);
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof CertificateChainCleaner) {
            return ((CertificateChainCleaner)object).trustFinder.equals(this.trustFinder);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.trustFinder.hashCode();
    }

    public final boolean isSignedBy(X509Certificate certificate, X509Certificate issuer) {
        // The cheap issuer-to-subject name match runs before the costly signature check, and any
        // GeneralSecurityException counts as not signed.
        if (!certificate.getIssuerDN().equals(issuer.getSubjectDN())) {
            return false;
        }
        try {
            certificate.verify(issuer.getPublicKey());
            return true;
        }
        catch (GeneralSecurityException generalSecurityException) {
            return false;
        }
    }
}
