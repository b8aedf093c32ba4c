/*
 * Presents the entries of a CompactImmutableMap as a random-access list without copying them.
 * Entry i is built from the map's alternating array, with the key at position 2i and the value at
 * 2i+1.
 */
package evnovik.app;

import java.util.AbstractMap;
import java.util.Objects;

public final class ImmutableEntryList extends ImmutableListBase {
    public final CompactImmutableMap map;

    public ImmutableEntryList(CompactImmutableMap map) {
        this.map = map;
    }

    @Override
    public final Object get(int i) {
        CompactImmutableMap m = this.map;
        // The index is checked against the map's entry count, not against the array length.
        IndexChecks.checkIndex(i, CompactImmutableMap.sizeOf(m), "index");
        // keys and values are stored alternately in one array
        Object[] entries = CompactImmutableMap.alternatingEntries(m);
        // Example: entry 2 takes its key from position 4 and its value from position 5.
        int i2 = i + i;
        Object k = entries[i2];
        // A null key or value stops the lookup with a NullPointerException.
        Objects.requireNonNull(k);
        Object v = CompactImmutableMap.alternatingEntries(m)[i2 + 1];
        Objects.requireNonNull(v);
        return new AbstractMap.SimpleImmutableEntry<>(k, v);
    }

    @Override
    public final boolean isRandomAccess() {
        return true;
    }

    @Override
    public final int size() {
        return CompactImmutableMap.sizeOf(this.map);
    }
}
