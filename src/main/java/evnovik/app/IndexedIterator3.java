package evnovik.app;

import java.util.NoSuchElementException;

/**
 * List iterator across a fixed number of elements that are retrieved by position.
 */
public abstract class IndexedIterator3<E> extends ReadOnlyListIterator<E> {
  /**
   * index is the cursor and stays between 0 and size. next() reads at index and then advances,
   * while previous() steps back before reading.
   */
  public final int size;
  public int index;

  /**
   * Returns the element with the specified index. This method is called by {@link #next()}.
   */
  public abstract E elementAt(int index);

  /**
   * Constructs an iterator across a sequence of the given size whose initial position is at the
   * specified position.
   */
  public IndexedIterator3(int size, int position) {
    // A position equal to size starts the cursor at the end, so hasNext() is false.
    PositionChecks.checkPositionIndex(position, size, "index");
    this.size = size;
    this.index = position;
  }

  @Override
  public final boolean hasNext() {
    return index < size;
  }

  @Override
  public final boolean hasPrevious() {
    return index > 0;
  }

  @Override
  public final E next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    return elementAt(index++);
  }

  @Override
  public final int nextIndex() {
    return index;
  }

  @Override
  public final E previous() {
    if (!hasPrevious()) {
      throw new NoSuchElementException();
    }
    // With index 3, this returns elementAt(2) and leaves index at 2, so the next call to next()
    // returns the same element.
    return elementAt(--index);
  }

  @Override
  public final int previousIndex() {
    return index - 1;
  }
}
