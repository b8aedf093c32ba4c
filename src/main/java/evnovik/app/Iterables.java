/*
 * Returns the first element an iterable yields, or the given default when it yields none.
 */
package evnovik.app;

import java.util.Iterator;

/**
 * Utility helpers for {@link Iterable} instances.
 */
public final class Iterables {

    /**
     * Reads at most one element; a null first element comes back as null, not as the default.
     */
    public static <T> T firstElement(Iterable<? extends T> iterable, T defaultValue) {
        Iterator<? extends T> iterator = iterable.iterator();
        if (iterator.hasNext()) {
            return iterator.next();
        }
        return defaultValue;
    }
}
