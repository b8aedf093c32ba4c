/*
 * Base for read-only list iterators: add and set are final and always throw
 * UnsupportedOperationException, so subclasses can only move and read.
 */
package evnovik.app;

import java.util.ListIterator;

public abstract class ListIteratorBase extends ReadOnlyIterator implements ListIterator {
    @Override
    @Deprecated
    public final void add(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void set(Object o) {
        throw new UnsupportedOperationException();
    }
}
