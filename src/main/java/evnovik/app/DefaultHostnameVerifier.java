/*
 * Decides whether a hostname matches the peer certificate of a TLS session. verify takes the first
 * peer certificate, and matchCertificate sends IP-address hosts to verifyIpAddress and all other
 * hosts to verifyDnsName. Both read subject alternative names through getSubjectAltNamesOfType,
 * using the X.509 general-name types 7 (IP address) and 2 (DNS name). An IP host must equal an
 * entry ignoring case, while a DNS host is lowercased and tried against each entry with
 * matchDomainName. The class keeps no instance state, so the single INSTANCE can be shared.
 */
package evnovik.app;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

public final class DefaultHostnameVerifier implements HostnameVerifier {
    public static final DefaultHostnameVerifier INSTANCE = new DefaultHostnameVerifier();

    public boolean matchCertificate(String str, X509Certificate x509Certificate) {
        if (HttpUtils.isIpAddress(str)) {
            return verifyIpAddress(str, x509Certificate);
        }
        return verifyDnsName(str, x509Certificate);
    }

    public boolean matchDomainName(String str, String str2) {
        // A host or pattern that is null, empty, starts with a dot or ends with two dots never
        // matches.
        if (str == null || str.length() == 0 || str.startsWith(".") || str.endsWith("..") || str2 == null || str2.length() == 0 || str2.startsWith(".") || str2.endsWith("..")) {
            return false;
        }
        // A trailing dot is added to both values so that absolute and relative forms compare
        // equal; for example, a.com and a.com. both become a.com.
        if (!str.endsWith(".")) {
            str = str + '.';
        }
        if (!str2.endsWith(".")) {
            str2 = str2 + '.';
        }
        // Only the pattern is lowercased here, because verifyDnsName lowercases the host before
        // calling.
        String lowerCase = str2.toLowerCase(Locale.US);
        if (lowerCase.contains("*")) {
            // 42 is the char code of '*'. A wildcard is honoured only as a leading '*.' with no
            // other '*' in the pattern; any other use of '*' returns false.
            if (lowerCase.startsWith("*.") && lowerCase.indexOf(42, 1) == -1) {
                if (str.length() < lowerCase.length()) {
                    return false;
                }
                if ("*.".equals(lowerCase)) {
                    return false;
                }
                String substring = lowerCase.substring(1);
                if (!str.endsWith(substring)) {
                    return false;
                }
                int length = str.length() - substring.length();
                return length <= 0 || str.lastIndexOf(46, length - 1) == -1;
            }
            return false;
        }
        return str.equals(lowerCase);
    }

    public final boolean verifyDnsName(String str, X509Certificate x509Certificate) {
        String lowerCase = str.toLowerCase(Locale.US);
        for (String str2 : getSubjectAltNamesOfType(x509Certificate, 2)) {
            if (matchDomainName(lowerCase, str2)) {
                return true;
            }
        }
        return false;
    }

    public final boolean verifyIpAddress(String str, X509Certificate x509Certificate) {
        List<String> subjectAltNamesOfType = getSubjectAltNamesOfType(x509Certificate, 7);
        int size = subjectAltNamesOfType.size();
        for (int i = 0; i < size; i++) {
            if (str.equalsIgnoreCase(subjectAltNamesOfType.get(i))) {
                return true;
            }
        }
        return false;
    }

    public static List<String> getSubjectAltNames(X509Certificate x509Certificate) {
        List<String> subjectAltNamesOfType = getSubjectAltNamesOfType(x509Certificate, 7);
        List<String> subjectAltNamesOfType2 = getSubjectAltNamesOfType(x509Certificate, 2);
        // IP-address entries come before DNS entries in the combined list.
        ArrayList arrayList = new ArrayList(subjectAltNamesOfType.size() + subjectAltNamesOfType2.size());
        arrayList.addAll(subjectAltNamesOfType);
        arrayList.addAll(subjectAltNamesOfType2);
        return arrayList;
    }

    @Override // javax.net.ssl.HostnameVerifier
    public boolean verify(String str, SSLSession sSLSession) {
        try {
            // An SSLException from reading the peer certificates yields false instead of
            // propagating.
            return matchCertificate(str, (X509Certificate) sSLSession.getPeerCertificates()[0]);
        } catch (SSLException unused) {
            return false;
        }
    }

    public static List<String> getSubjectAltNamesOfType(X509Certificate x509Certificate, int i) {
        ArrayList arrayList = new ArrayList();
        try {
            Collection<List<?>> subjectAlternativeNames = x509Certificate.getSubjectAlternativeNames();
            // A certificate with no alternative names gives an empty list, as does a parsing
            // failure below, so callers simply find no match.
            if (subjectAlternativeNames == null) {
                return Collections.EMPTY_LIST;
            }
            for (List<?> list : subjectAlternativeNames) {
                // Each entry is a list whose item 0 is the Integer type and item 1 the value.
                // Entries shorter than two items, other types and null values are skipped.
                if (list != null && list.size() >= 2) {
                    Integer num = (Integer) list.get(0);
                    if (num != null && num.intValue() == i) {
                        String str = (String) list.get(1);
                        if (str != null) {
                            arrayList.add(str);
                        }
                    }
                }
            }
            return arrayList;
        } catch (CertificateParsingException unused) {
            return Collections.EMPTY_LIST;
        }
    }
}
