/*
 * Chooses which address to connect to by stepping through a fixed order: the domain name, then the
 * last known IP from a LastKnownIpStore, then a hardcoded IP. After that, nextAddress throws until
 * the order is reset. A successful connection refreshes the stored IP, either through a background
 * DNS lookup or by storing the address that worked. The methods that read or change state and
 * resolvedAddress are synchronized.
 */
package evnovik.app;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class DomainResolver {

    public final String domainName;
    
    public final String fallbackIp;

    public final LastKnownIpStore ipListener;

    /**
     * Holds the address nextAddress last returned, or null after a reset; markConnected compares
     * it with the domain and the known IPs.
     */
    public String resolvedAddress;

    public enum ResolveState {
        RESOLVING_DOMAIN,
        USING_LAST_KNOWN_IP,
        USING_HARDCODED_STATIC,
        EXHAUSTED
    }

    public ResolveState state;

    public DomainResolver(String domainName, String hardcodedFallback, LastKnownIpStore ipListener) {
        this.domainName = domainName;
        this.fallbackIp = hardcodedFallback;
        this.ipListener = ipListener;
        
        resetFallbackIterator();
    }

    public synchronized boolean hasMoreAddresses() {
        return state != ResolveState.EXHAUSTED;
    }

    /**
     * Each call starts a new thread, and the lookup result reaches the store only through
     * resolveInBackground.
     */
    public final void resolveAsync(final String domain) {
        new Thread(() -> resolveInBackground(domain)).start();
    }

    public final void resolveInBackground(String domain) {
        try {
            // A lookup failure leaves the store unchanged and is only printed to standard error.
            InetAddress address = InetAddress.getByName(domain);
            String ip = address.getHostAddress();

            if (!fallbackIp.equals(ip)) { // Update only if it's not hardcoded
                ipListener.setName(ip);
            }
        } catch (UnknownHostException e) {
            System.err.println("Failed to resolve domain IP in background: " + e.getMessage());
        }
    }


    public synchronized String nextAddress() {
        if (!hasMoreAddresses()) {
            throw new IllegalStateException("No more fallback addresses available. Please call reset() to restart.");
        }

        switch (state) {
            case RESOLVING_DOMAIN:
                resolvedAddress = domainName;
                state = ResolveState.USING_LAST_KNOWN_IP;

                return resolvedAddress;
            
            case USING_LAST_KNOWN_IP:
                String lastKnownIp = ipListener.getName();

                if (lastKnownIp != null && !lastKnownIp.isEmpty()) {
                    resolvedAddress = lastKnownIp;
                    state = ResolveState.USING_HARDCODED_STATIC;

                    return resolvedAddress;
                }

                // With no stored IP this case falls through to the hardcoded step, so an empty
                // store yields the domain, then the hardcoded IP, then an exception.
                state = ResolveState.USING_HARDCODED_STATIC;
            
            case USING_HARDCODED_STATIC:
                resolvedAddress = fallbackIp;
                state = ResolveState.EXHAUSTED;

                return resolvedAddress;
            
            default:
                throw new IllegalStateException("Unexpected state reached: " + state);
        }
    }

    /**
     * Call only after nextAddress has returned an address that connected. A domain starts a
     * background lookup of its IP; an IP is written to the listener as the last known one. The
     * order then restarts.
     */
    public synchronized void markConnected() {
        if (domainName.equals(resolvedAddress)) {
            resolveAsync(domainName);
        } else if (fallbackIp.equals(resolvedAddress) || resolvedAddress.equals(ipListener.getName())) {
            ipListener.setName(resolvedAddress);
        }

        resetFallbackIterator();
    }


    public synchronized void resetFallbackIterator() {
        state = ResolveState.RESOLVING_DOMAIN;
        resolvedAddress = null;
    }
}
