package evnovik.app;

import java.util.NoSuchElementException;

/**
 * Read-only list iterator over the positions {@code 0..size-1}; elements come from {@link
 * #getElement(int)}.
 */
public abstract class IndexedIterator2 extends ReadOnlyListIterator {

  public int position;
  public final int size;

  /**
   * Constructs an iterator positioned at {@code index}.
   *
   * @param size size of the sequence
   * @param index index of the current position
   */
  public IndexedIterator2(int size, int index) {
    // Rejects an index outside the range accepted by checkPositionIndex before any state is set.
    Preconditions.checkPositionIndex(index, size, "index");
    this.size = size;
    this.position = index;
  }

  /** Returns the element at the position {@code index}. */
  public abstract Object getElement(int index);

  @Override
  public final boolean hasNext() {
    // position points between elements. next returns the element at position and then advances,
    // while previous steps back first. For example, with size 3 and index 3, hasNext is false and
    // previous returns element 2.
    return position < size;
  }

  @Override
  public final boolean hasPrevious() {
    return position > 0;
  }

  @Override
  public final Object next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    return getElement(position++);
  }

  @Override
  public final int nextIndex() {
    // Equals size once the end is reached.
    return position;
  }

  @Override
  public final Object previous() {
    if (!hasPrevious()) {
      throw new NoSuchElementException();
    }
    return getElement(--position);
  }

  @Override
  public final int previousIndex() {
    // Returns -1 at the start, before any element.
    return position - 1;
  }
}
