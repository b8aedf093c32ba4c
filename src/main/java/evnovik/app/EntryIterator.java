/*
 * Wraps a map-entry iterator so entries whose value is a LazyValue come back wrapped in a
 * LazyValueEntry; other entries pass through as they are.
 */
package evnovik.app;

import java.util.Iterator;
import java.util.Map;

public final class EntryIterator implements Iterator {
    public final Iterator delegate;

    public EntryIterator(Iterator delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public final Object next() {
        // Each element must be a Map.Entry, or this cast throws ClassCastException.
        Map.Entry entry = (Map.Entry) delegate.next();
        if (entry.getValue() instanceof LazyValue) {
            return new LazyValueEntry(entry, null);
        }
        return entry;
    }

    @Override
    public final void remove() {
        delegate.remove();
    }
}
