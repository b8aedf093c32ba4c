package evnovik.app;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Helpers for {@link java.util.concurrent.atomic.AtomicReferenceFieldUpdater}
 */
public final class AtomicFields {

    /** Retries the swap as long as the field still holds the expected value. */
    public static <T, V> boolean compareAndSet(
            AtomicReferenceFieldUpdater<T, V> updater, T owner, V prev, V next) {
        // Comparison is by reference; retrying stops as soon as another thread has stored a
        // different value.
        do {
            if (updater.compareAndSet(owner, prev, next)) {
                return true;
            }
        } while (updater.get(owner) == prev);
        return false;
    }
}
