/*
 * Shows a window of length elements, starting at offset, within a parent ReadOnlyList. get checks
 * the index against length and then shifts it by offset. The start and end positions are the
 * parent's start plus offset, and plus length for the end. For example, offset 2 and length 3 over
 * a parent starting at 5 give start 7 and end 10.
 */
package evnovik.app;

/** Sub-list view over a range of another {@link ReadOnlyList}. */
public final class ImmutableSubList3 extends ReadOnlyList {
  public final transient int offset;
  public final transient int length;

  public ImmutableSubList3(ReadOnlyList parent, int offset, int length) {
    this.delegate = parent;
    this.offset = offset;
    this.length = length;
  }

  public final ReadOnlyList delegate;

  @Override
  public final int getDelegateEnd() {
    return delegate.getDelegateStart() + offset + length;
  }

  @Override
  public final int getDelegateStart() {
    return delegate.getDelegateStart() + offset;
  }

  @Override
  public final Object[] getDelegateArray() {
    return delegate.getDelegateArray();
  }

  @Override
  public final Object get(int index) {
    IndexChecks.checkElementIndex(index, length, "index");
    return delegate.get(index + offset);
  }

  @Override
  public final ReadOnlyList subList(int fromIndex, int toIndex) {
    IndexChecks.checkPositionIndexes(fromIndex, toIndex, length);
    int offset = this.offset;
    // Asks the parent for the shifted range instead of wrapping this view. For example, 1..2 with
    // offset 4 becomes 5..6 on the parent.
    return delegate.subList(fromIndex + offset, toIndex + offset);
  }

  @Override
  public final int size() {
    return length;
  }

  @Override
  public final boolean isPartialView() {
    return true;
  }
}
