/*
 * Stores up to ten int values by slot index, with presentMask recording which slots were set: bit
 * i is on when slot i holds a value. The getIndexN helpers return a slot only when its bit is on
 * and otherwise a fallback.
 */
package evnovik.app;

import java.util.Arrays;

/**
 * Snapshot of picked state values.
 */
public final class IndexedValues {

    /**
     * Slots 0 to 9; put ignores any index outside this range.
     */
    public final int[] values = new int[10];

    public int presentMask = 0;

    public void clear() {
        presentMask = 0;
        Arrays.fill(values, 0);
    }

    public int get(final int index) {
        return values[index];
    }

    public int getIndex1() {
        // Mask 2 is bit 1, the presence bit of slot 1; an unset slot gives -1.
        if ((presentMask & 2) != 0)
            return values[1];
        // index1 isn't present
        return -1;
    }

    public int getIndex7OrMax() {
        // Mask 128 is bit 7; an unset slot 7 gives 65535.
        if ((presentMask & 128) != 0)
            return values[7];
        // index7 isn't present
        return 65535;
    }

    public int getIndex4OrDefault(int value) {
        if ((presentMask & 16) != 0)
            return values[4];
        // index4 isn't present
        return value;
    }

    public int getIndex5OrDefault(int defaultValue) {
        if ((presentMask & 32) != 0)
            return values[5];

        // index5 isn't present
        return defaultValue;
    }

    public boolean has(final int index) {
        // For example index 4 tests 1 << 4 = 16.
        return ((1 << index) & presentMask) != 0;
    }

    public void putAll(final IndexedValues other) {
        for (int i = 0; i < 10; i++) {
            // Only slots set in other are copied, so slots it lacks keep their values here.
            if (other.has(i)) {
                put(i, other.get(i));
            }
        }
    }

    public IndexedValues put(final int index, final int value) {
        // An out-of-range index leaves both the mask and the values unchanged and still returns
        // this for chaining.
        if (index < 0 || index >= values.length) {
            // Ignore this
        }
        else {
            presentMask |= (1 << index);
            values[index] = value;
        }
        return this;
    }

    public int size() {
        // Counts the set bits, e.g. a mask of 0b10010 gives 2.
        return Integer.bitCount(presentMask);
    }
}
