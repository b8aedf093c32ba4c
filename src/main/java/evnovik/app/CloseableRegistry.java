/*
 * Keeps named values and a set of closeables for an owner that is torn down once. closeAll marks
 * the registry closed, closes every Closeable value and every registered closeable, and then calls
 * the onCleared hook. Each collection is guarded by synchronizing on itself, so lookups and
 * inserts from several threads see a consistent map.
 */
package evnovik.app;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public abstract class CloseableRegistry {
    public final Map<String, Object> values = new HashMap<>();
    public final Set<Closeable> closeables = new LinkedHashSet<>();
    /**
     * Volatile so that setIfAbsent on another thread sees the flag that closeAll sets, without
     * holding a lock.
     */
    public volatile boolean closed = false;

    public static void closeIfCloseable(Object obj) {
        if (obj instanceof Closeable) {
            try {
                ((Closeable) obj).close();
            } catch (IOException e) {
                // An IOException from close is rethrown unchecked, which stops closeAll before the
                // remaining items and onCleared.
                throw new RuntimeException(e);
            }
        }
    }

    public final void closeAll() {
        // The flag is set before the loops, so a value that setIfAbsent stores during the loops is
        // closed either by a loop or by setIfAbsent itself.
        closed = true;
        if (values != null) {
            synchronized (values) {
                for (Object value : values.values()) {
                    closeIfCloseable(value);
                }
            }
        }
        if (closeables != null) {
            synchronized (closeables) {
                for (Closeable closeable : closeables) {
                    closeIfCloseable(closeable);
                }
            }
        }
        onCleared();
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String str) {
        if (values == null) {
            return null;
        }
        synchronized (values) {
            return (T) values.get(str);
        }
    }

    public void onCleared() {
    }

    // Stores obj unless a value is already present; a value handed out after closeAll() is closed at once.
    @SuppressWarnings("unchecked")
    public <T> T setIfAbsent(String str, T obj) {

        Object obj2;
        synchronized (values) {
            obj2 = values.get(str);
            if (obj2 == null) {
                values.put(str, obj);
            }
        }
        T previous = (T) obj2;
        if (previous != null) {
            obj = previous;
        }
        // Checked outside the lock. When the registry is closed, even an existing value is closed
        // before it is returned.
        if (closed) {
            closeIfCloseable(obj);
        }
        return obj;
    }
}
