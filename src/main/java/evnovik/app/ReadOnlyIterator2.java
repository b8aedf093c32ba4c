package evnovik.app;

import java.util.Iterator;

/**
 * Iterator whose remove always throws; final so subclasses cannot allow removal.
 */
public abstract class ReadOnlyIterator2 implements Iterator {
    @Override
    @Deprecated
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
