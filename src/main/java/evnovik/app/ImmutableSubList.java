/*
 * Immutable view of length elements of a base list, starting at offset. It shares the base's
 * backing array and shifts every index by offset before delegating to the base.
 */
package evnovik.app;

public final class ImmutableSubList extends BaseImmutableList {

	public final BaseImmutableList base;
	public final transient int offset;
	public final transient int length;

	public ImmutableSubList(BaseImmutableList base, int offset, int length) {
		this.base = base;
		this.offset = offset;
		this.length = length;
	}

	@Override
	public final Object[] internalArray() {
		return base.internalArray();
	}

	@Override
	public final int arrayOffset() {
		return base.arrayOffset() + offset;
	}

	@Override
	public final int arrayEndIndex() {
		// The end is exclusive: a base offset of 2, offset 3 and length 4 give 9.
		return base.arrayOffset() + offset + length;
	}

	@Override
	public final Object get(int index) {
		// The index is checked against this view's length, not the base's size, so it cannot reach
		// elements past the view.
		IndexChecks.checkElementIndex(index, length, "index");
		return base.get(index + offset);
	}

	@Override
	public final boolean isPartialView() {
		return true;
	}

	@Override
	public final BaseImmutableList subList(int fromIndex, int toIndex) {
		IndexChecks.checkPositionIndexes(fromIndex, toIndex, length);
		// Bounds are checked locally, then shifted into base coordinates; with offset 3,
		// subList(1, 4) asks the base for 4 to 7.
		return base.subList(fromIndex + offset, toIndex + offset);
	}

	@Override
	public final int size() {
		return length;
	}
}
