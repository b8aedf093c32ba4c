/*
 * A ListIterator base whose add and set always throw UnsupportedOperationException. Both are
 * final, so subclasses cannot turn them back on.
 */
package evnovik.app;

import java.util.ListIterator;

public abstract class ReadOnlyListIterator extends ReadOnlyIterator implements ListIterator {

    @Override
    @Deprecated
    public final void add(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void set(Object object) {
        throw new UnsupportedOperationException();
    }
}
