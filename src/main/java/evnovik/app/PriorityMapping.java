package evnovik.app;

import android.util.SparseArray;

import java.util.HashMap;

/**
 * Converts between {@link PriorityLevel} values and their integer codes.
 */
public final class PriorityMapping {
    /**
     * These two maps are inverses of each other and are filled once in the static block.
     */
    public static SparseArray<PriorityLevel> priorityByValue = new SparseArray<>();
    public static HashMap<PriorityLevel, Integer> valueByPriority = new HashMap<>();

    static {
        valueByPriority.put(PriorityLevel.DEFAULT, 0);
        valueByPriority.put(PriorityLevel.VERY_LOW, 1);
        valueByPriority.put(PriorityLevel.HIGHEST, 2);
        // The reverse map is built from the forward one, so adding a level takes only one put.
        for (PriorityLevel k : valueByPriority.keySet()) {
            // HashMap order is not sorted, but append falls back to put for out-of-order keys.
            priorityByValue.append(valueByPriority.get(k), k);
        }
    }

    /**
     * Returns the integer code for the given priority.
     */
    public static int getValue(PriorityLevel priority) {
        Integer value = valueByPriority.get(priority);
        // A level absent from the puts above throws instead of getting a default.
        if (value == null) {
            // The maps should always have values for each Priority.
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }
        return value;
    }

    /**
     * Returns the priority for the given integer code.
     */
    public static PriorityLevel getPriority(int value) {
        PriorityLevel priority = priorityByValue.get(value);
        if (priority == null) {
            // Any code other than 0, 1 or 2 throws.
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return priority;
    }
}
