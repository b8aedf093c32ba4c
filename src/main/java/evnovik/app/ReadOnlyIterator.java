/*
 * Base for iterators that forbid removal: remove always throws UnsupportedOperationException, so
 * subclasses supply only hasNext and next.
 */
package evnovik.app;

import java.util.Iterator;

public abstract class ReadOnlyIterator implements Iterator {
    @Override // java.util.Iterator
    @Deprecated
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
