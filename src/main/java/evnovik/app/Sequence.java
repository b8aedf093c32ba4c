package evnovik.app;

import java.util.Iterator;

/**
 * Not an Iterable, so it cannot be used directly in a for-each loop.
 */
public interface Sequence<T> {
    /**
     * Returns an iterator over elements of type `T`.
     */
    Iterator<T> iterator();
}
