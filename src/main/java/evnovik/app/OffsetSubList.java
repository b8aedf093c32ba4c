/*
 * Maps each index of this view onto base by adding offset, and shares base's backing array.
 * arrayStart and arrayEnd give the view's bounds inside that array.
 */
package evnovik.app;

/** An {@link ImmutableArrayList} consisting of a view over a part of another {@link ImmutableArrayList}. */
public final class OffsetSubList extends ImmutableArrayList {
    public final ImmutableArrayList base;
    public final transient int offset;
    public final transient int length;

    public OffsetSubList(ImmutableArrayList base, int offset, int length) {

        this.base = base;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final int arrayEnd() {
        return base.arrayStart() + offset + length;
    }

    @Override
    public final int arrayStart() {
        return base.arrayStart() + offset;
    }

    @Override
    public final int size() {
        return length;
    }

    @Override
    public final Object get(int index) {
        // The index is checked against length, not base's size. With offset 2 and length 3,
        // indices 0..2 are accepted and read base positions 2..4.
        IndexChecks.checkElementIndex(index, length, "index");
        return base.get(index + offset);
    }

    @Override
    public final ImmutableArrayList subList(int fromIndex, int toIndex) {
        IndexChecks.checkPositionIndexes(fromIndex, toIndex, length);
        // The range is checked against length, then shifted by offset before asking base. For
        // example, 1..3 at offset 2 becomes 3..5 of base.
        return base.subList(fromIndex + offset, toIndex + offset);
    }

    @Override
    public final Object[] backingArray() {
        return base.backingArray();
    }
}
