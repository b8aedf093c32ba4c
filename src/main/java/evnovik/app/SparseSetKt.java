/*
 * Helpers for SparseArray2 built around one shared DELETED sentinel. Lookups binary-search the
 * sorted keys among the first size entries, and a slot holding DELETED counts as absent. compact
 * squeezes those slots out while keeping key order.
 */
package evnovik.app;

public final class SparseSetKt {
    public static final Object DELETED = new Object();

    public static final void removeDeleted(SparseArray2 sparseArray2) {
        compact(sparseArray2);
    }

    public static final Object getDeletedMarker() {
        return DELETED;
    }

    public static final <E> E get(SparseArray2<E> sparseArray2, int i) {
        KotlinIntrinsics.checkNotNullParameter(sparseArray2, "<this>");
        // A negative index is treated as a missing key, and keys must be sorted for the search to
        // work.
        int index = ArrayUtils2.binarySearchInt(sparseArray2.keys, sparseArray2.size, i);
        // Missing and deleted keys both give null, which cannot be told apart from a stored null.
        return (index < 0 || sparseArray2.values[index] == DELETED) ? (E) null : (E) sparseArray2.values[index];
    }

    public static final <E> E getOrDefault(SparseArray2<E> sparseArray2, int i, E e) {
        KotlinIntrinsics.checkNotNullParameter(sparseArray2, "<this>");
        int index = ArrayUtils2.binarySearchInt(sparseArray2.keys, sparseArray2.size, i);
        // Same lookup as get, but the given default replaces null for missing or deleted keys.
        return (index < 0 || sparseArray2.values[index] == DELETED) ? e : (E) sparseArray2.values[index];
    }

    // Moves live entries to the front, dropping those marked as deleted.
    public static final <E> void compact(SparseArray2<E> sparseArray2) {
        int i = sparseArray2.size;
        int[] keys = sparseArray2.keys;
        Object[] values = sparseArray2.values;
        int i2 = 0;
        // Example: keys [1,2,3], values [a,DELETED,c], size 3; index 0 stays, index 1 is skipped,
        // and index 2 moves to 1, leaving keys [1,3], values [a,c] and size 2.
        for (int i3 = 0; i3 < i; i3++) {
            E e = (E) values[i3];
            if (e != getDeletedMarker()) {
                if (i3 != i2) {
                    keys[i2] = keys[i3];
                    values[i2] = e;
                    // Clears the vacated slot so the array holds no stale reference past the new
                    // size.
                    values[i3] = null;
                }
                i2++;
            }
        }
        // Records that no DELETED markers remain below size.
        sparseArray2.garbage = false;
        sparseArray2.size = i2;
    }
}
