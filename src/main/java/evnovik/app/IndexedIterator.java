/*
 * A two-way list iterator over positions 0 to size, where a subclass supplies elementAt. The
 * cursor sits between elements: next returns the element at the cursor and then advances, while
 * previous steps back first and then returns.
 */
package evnovik.app;

import java.util.NoSuchElementException;

public abstract class IndexedIterator extends ListIteratorBase {
    public final int size;
    public int position;

    public IndexedIterator(int size, int position) {
        IndexChecks.checkPositionIndex(position, size, "index");
        this.size = size;
        this.position = position;
    }

    public abstract Object elementAt(int index);

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public final boolean hasPrevious() {
        return this.position > 0;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            // For example, at position 2, next returns elementAt(2) and leaves position 3; a
            // following previous returns elementAt(2) again.
            int i = this.position;
            this.position = i + 1;
            return elementAt(i);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int nextIndex() {
        return this.position;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            int i = this.position - 1;
            this.position = i;
            return elementAt(i);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int previousIndex() {
        return this.position - 1;
    }
}
