/*
 * Collects DNS server addresses from every network the ConnectivityManager reports, putting
 * servers of networks with a default route ahead of the rest. create builds an instance and
 * registers it with DnsServerRegistry. getDnsServers reads each network's LinkProperties and turns
 * its servers into strings through BaseDnsServerLookup.toAddressStrings. The result is null when
 * the system returns no network array or when no network lists any server.
 */
package evnovik.app;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.RouteInfo;

import java.util.ArrayList;
import java.util.List;

public class DnsServerLookup extends BaseDnsServerLookup {
    public final ConnectivityManager connectivityManager;

    public DnsServerLookup(Context context) {
        // Passes this class's simple name and 998 up to BaseDnsServerLookup.
        super(DnsServerLookup.class.getSimpleName(), 998);
        connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
    }

    @TargetApi(value=21)
    public static boolean hasDefaultRoute(LinkProperties linkProperties) {
        for (RouteInfo route : linkProperties.getRoutes()) {
            if (route.isDefaultRoute()) {
                return true;
            }
        }

        return false;
    }

    public static DnsServerLookup create(Context context) {
        DnsServerLookup dnsServerLookup = new DnsServerLookup(context);
        DnsServerRegistry.register(dnsServerLookup);
        return dnsServerLookup;
    }

    @Override
    @TargetApi(value=21)
    public List<String> getDnsServers() {
        Network[] networks = this.connectivityManager.getAllNetworks();
        if (networks == null) {
            return null;
        }

        // Sized for two addresses per network; the list still grows past that.
        List<String> servers = new ArrayList<>(networks.length * 2);
        for (Network network : networks) {
            LinkProperties linkProperties = this.connectivityManager.getLinkProperties(network);
            if (linkProperties != null) {
                // servers of a network with a default route go first
                if (DnsServerLookup.hasDefaultRoute(linkProperties)) {
                    // Inserting at index 0 reverses order among default-route networks: with A
                    // then B both default-routed, B's servers end up before A's.
                    servers.addAll(0, BaseDnsServerLookup.toAddressStrings(linkProperties.getDnsServers()));
                } else {
                    servers.addAll(BaseDnsServerLookup.toAddressStrings(linkProperties.getDnsServers()));
                }
            }
        }

        if (servers.isEmpty()) {
            return null;
        }

        return servers;
    }

    @Override
    public boolean isSupported() {
        return true;
    }
}
