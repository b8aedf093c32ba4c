/*
 * Read-only view of a slice of a parent list, kept as an offset and a length with no elements
 * copied; each read maps its index into the parent.
 */
package evnovik.app;

import java.util.Objects;

public final class ImmutableSubList2 extends ImmutableListBase {
    public final transient int length;
    public final transient int offset;
    public final ImmutableListBase parent;

    public ImmutableSubList2(ImmutableListBase list, int i, int i2) {
        Objects.requireNonNull(list);
        this.parent = list;
        this.offset = i;
        this.length = i2;
    }

    @Override
    public final ImmutableListBase subList(int i, int i2) {
        // Bounds are checked against this view's length, then shifted into parent positions: with
        // offset 3, subList(1, 4) becomes parent.subList(4, 7).
        IndexChecks.checkPositionIndexes(i, i2, this.length);
        int i3 = this.offset;
        return this.parent.subList(i + i3, i3 + i2);
    }

    @Override
    public final Object get(int i) {
        IndexChecks.checkElementIndex(i, this.length, "index");
        return this.parent.get(i + this.offset);
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final Object[] internalArray() {
        return this.parent.internalArray();
    }

    @Override
    public final int internalArrayStart() {
        return this.parent.internalArrayStart() + this.offset;
    }

    @Override
    public final int internalArrayEnd() {
        // End is exclusive: parent start 0, offset 3 and length 5 give 8.
        return this.parent.internalArrayStart() + this.offset + this.length;
    }
}
