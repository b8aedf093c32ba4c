/*
 * An immutable list over the first length slots of an array, starting at index 0. The array is
 * stored as given and not copied, so later writes to it show through the list. isPartial is false,
 * and EMPTY shares one zero-length instance.
 */
package evnovik.app;

public final class RegularImmutableList<E> extends ImmutableListBase<E> {
    public final transient int length;
    public final transient Object[] elements;

    public RegularImmutableList(Object[] elements, int length) {
        this.elements = elements;
        this.length = length;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final int internalArrayEnd() {
        return this.length;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final boolean isPartial() {
        return false;
    }

    @Override
    public final int copyIntoArray(Object[] dst, int dstOff) {
        // Copies length elements into dst starting at dstOff and returns the index just past them,
        // so 3 elements copied at offset 2 return 5.
        System.arraycopy(this.elements, 0, dst, dstOff, this.length);
        return dstOff + this.length;
    }

    @Override
    public final E get(int index) {
        // The bound passed is length, not the array's size, so slots past length are outside the
        // checked range.
        IndexChecks.checkElementIndex(index, this.length, "index");
        return (E) this.elements[index];
    }

    public static final ImmutableListBase<Object> EMPTY = new RegularImmutableList<>(new Object[0], 0);
}
