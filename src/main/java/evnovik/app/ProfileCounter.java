/*
 * Five counters whose values match their declaration order, 0 through 4. allValues builds a new
 * array in that order on each call.
 */
package evnovik.app;

public enum ProfileCounter {
    DEX_FILES(0),
    EXTRA_DESCRIPTORS(1),
    CLASSES(2),
    METHODS(3),
    AGGREGATION_COUNT(4);
    
    public final long value;

    private ProfileCounter(long value2) {
        this.value = value2;
    }

    public static ProfileCounter[] allValues() {
        return new ProfileCounter[]{DEX_FILES, EXTRA_DESCRIPTORS, CLASSES, METHODS, AGGREGATION_COUNT};
    }

    public long getValue() {
        return this.value;
    }
}
