/*
 * Counts open connections and tracks, for each remote address, the keys of connections registered
 * from it. acquire() throws yy0.a for a key already seen from that address and yy0.b once the
 * count passes config.j; release() only lowers the count.
 */
package evnovik.app;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class ConnectionLimiter {

    public final zy0 config;
    public final HashMap<InetAddress, Set<qw1>> connectionsByAddress = new HashMap<>();
    public int connectionCount;

    public ConnectionLimiter(zy0 config) {
        this.config = config;
    }

    public void release() {
        connectionCount--;
    }

    public void acquire(InetAddress address, r20 conn) throws yy0.a, yy0.b {
        qw1 key = conn.h();
        if (!connectionsByAddress.containsKey(address)) {
            connectionsByAddress.put(address, new HashSet<>());
        } else if (connectionsByAddress.get(address).contains(key)) {
            throw new yy0.a();
        }
        // The count is raised before the limit check, so it stays raised when yy0.b is thrown;
        // with j = 2, the third acquire makes it 3 and throws.
        connectionCount++;
        if (connectionCount > config.j) {
            throw new yy0.b();
        }
        connectionsByAddress.get(address).add(key);
    }
}
