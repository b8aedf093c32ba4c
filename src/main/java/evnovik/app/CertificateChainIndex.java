/*
 * Indexes certificates by subject name so an issuer can be found for a given certificate: the
 * constructor groups the inputs by subject, and findIssuer looks up the certificate's issuer name
 * and returns the first candidate whose public key verifies its signature. Equality and hashing
 * depend only on that grouping.
 */
package evnovik.app;

import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class CertificateChainIndex implements IssuerFinder {
    /**
     * Keeps subjects and each subject's certificates in input order; an equal certificate given
     * twice is stored once.
     */
    public final Map<X500Principal, Set<X509Certificate>> certificatesBySubject =
        new LinkedHashMap<>();

    public CertificateChainIndex(X509Certificate... certificates) {
        for (X509Certificate certificate : certificates) {
            X500Principal subjectX500Principal = certificate.getSubjectX500Principal();
            Set<X509Certificate> subjectCertificates =
                certificatesBySubject.get(subjectX500Principal);
            if (subjectCertificates == null) {
                subjectCertificates = new LinkedHashSet<>(1);
                certificatesBySubject.put(subjectX500Principal, subjectCertificates);
            }
            subjectCertificates.add(certificate);
        }
    }

    @Override public X509Certificate findIssuer(X509Certificate certificate) {
        X500Principal issuerX500Principal = certificate.getIssuerX500Principal();
        Set<X509Certificate> subjectCertificates = certificatesBySubject.get(issuerX500Principal);
        // No certificate with a matching subject name means no issuer; an empty index always
        // returns null here.
        if (subjectCertificates == null) return null;
        for (X509Certificate subjectCertificate : subjectCertificates) {
            PublicKey publicKey = subjectCertificate.getPublicKey();
            try {
                // A candidate whose key does not verify the signature throws and the loop moves
                // on, so a matching name alone never selects an issuer. A self-signed certificate
                // in the index comes back as its own issuer.
                certificate.verify(publicKey);
                return subjectCertificate;
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    @Override public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CertificateChainIndex)) return false;
        return ((CertificateChainIndex) other).certificatesBySubject.equals(certificatesBySubject);
    }

    @Override public int hashCode() {
        return certificatesBySubject.hashCode();
    }
}
