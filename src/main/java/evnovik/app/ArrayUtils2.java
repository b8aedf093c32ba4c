/*
 * Provides shared zero-length arrays, binary searches over the sorted start of int and long
 * arrays, an equality check, and rounding of array sizes up to preset capacities.
 */
package evnovik.app;

public final class ArrayUtils2 {
    public static final int[] EMPTY_INTS;
    public static final long[] EMPTY_LONGS;
    public static final Object[] EMPTY_OBJECTS;

    /**
     * Searches only the first i elements, which must be sorted ascending. Returns the index of a
     * match, or the bitwise complement of the insertion point when there is none. Example: array
     * [2,5,9] with i=3 and key 6 gives mid 1 (5<6, so low=2), then mid 2 (9>6, so high=1), and
     * returns ~2, which is -3. When i is 0 the result is ~0, which is -1.
     */
    public static final int binarySearchInt(int[] array, int i, int i2) {
        KotlinIntrinsics.checkNotNullParameter(array, "array");
        int i3 = 0;
        int i4 = i - 1;
        while (i3 <= i4) {
            // The unsigned shift keeps the midpoint non-negative even if low+high overflows int.
            int i5 = (i3 + i4) >>> 1;
            int i6 = array[i5];
            if (i6 < i2) {
                i3 = i5 + 1;
            } else if (i6 <= i2) {
                return i5;
            } else {
                i4 = i5 - 1;
            }
        }
        return ~i3;
    }

    /**
     * Works the same way as binarySearchInt, but on long values.
     */
    public static final int binarySearchLong(long[] array, int i, long j) {
        KotlinIntrinsics.checkNotNullParameter(array, "array");
        int i2 = 0;
        int i3 = i - 1;
        while (i2 <= i3) {
            int i4 = (i2 + i3) >>> 1;
            long j2 = array[i4];
            if (j2 < j) {
                i2 = i4 + 1;
            } else if (j2 <= j) {
                return i4;
            } else {
                i3 = i4 - 1;
            }
        }
        return ~i2;
    }

    public static final boolean objectEquals(Object obj, Object obj2) {
        return KotlinIntrinsics.areEqual(obj, obj2);
    }

    static {
        int[] iArr = new int[0];
        EMPTY_INTS = iArr;
        long[] jArr = new long[0];
        EMPTY_LONGS = jArr;
        Object[] objArr = new Object[0];
        EMPTY_OBJECTS = objArr;
    }

    /**
     * Returns the first value of the form 2^k-12, for k from 4 to 31, that is at least i. Example:
     * 10 is above 4 (16-12) but not above 20 (32-12), so the result is 20. An input above every
     * candidate is returned unchanged.
     */
    public static final int idealCapacity(int i) {
        for (int i2 = 4; i2 < 32; i2++) {
            int i3 = (1 << i2) - 12;
            if (i <= i3) {
                return i3;
            }
        }
        return i;
    }

    /**
     * Converts the element count to bytes, rounds, and converts back. Example: 3 ints give 12
     * bytes, which round to 20, which gives 5 ints.
     */
    public static final int idealIntArraySize(int i) {
        return idealCapacity(i * 4) / 4;
    }

    /**
     * Does the same for 8-byte longs. Example: 1 long gives 8 bytes, which round to 20, which
     * gives 2 longs.
     */
    public static final int idealLongArraySize(int i) {
        return idealCapacity(i * 8) / 8;
    }
}
