/*
 * Appends non-null elements to a growable array, copying it when it must grow or when it is
 * flagged as shared, so a shared array is never written in place.
 */
package evnovik.app;

import java.util.Arrays;

public class ImmutableListBuilder extends Holder4 {
    public boolean sharedElements;

    /** Underlying, mutable data structure for this builder. */
    public Object[] elements = new Object[4];

    public int size = 0;

    public final ImmutableListBuilder add(Object element) {
        // throws NullPointerException for a null element
        element.getClass();
        int length = elements.length;
        // A negative value means size + 1 overflowed past Integer.MAX_VALUE.
        int minCapacity = size + 1;
        if (minCapacity < 0) {
            throw new IllegalArgumentException("cannot store more than Integer.MAX_VALUE elements");
        }
        int newCapacity;
        if (minCapacity <= length) {
            newCapacity = length;
        } else {
            // Grows by about half plus one: a length of 4 becomes 2 + 4 + 1 = 7. A result that
            // overflows is capped at Integer.MAX_VALUE.
            newCapacity = (length >> 1) + length + 1;
            if (newCapacity < minCapacity) {
                newCapacity = Integer.highestOneBit(size) << 1;
            }
            if (newCapacity < 0) {
                newCapacity = Integer.MAX_VALUE;
            }
        }
        if (newCapacity > length || sharedElements) {
            elements = Arrays.copyOf(elements, newCapacity);
            sharedElements = false;
        }
        elements[size++] = element;
        return this;
    }

    public ImmutableListBuilder(int initialCapacity) {
    }
}
