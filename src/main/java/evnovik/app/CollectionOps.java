/*
 * Declares a generic contract to take the next element, test membership and copy elements into an
 * array at an offset.
 */
package evnovik.app;

public interface CollectionOps<T> {
    T next();
    boolean contains(T value);
    void copyInto(T[] buffer, int offset);
}
