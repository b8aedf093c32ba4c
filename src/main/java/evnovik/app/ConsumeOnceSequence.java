/*
 * Wraps a sequence so that it can be iterated at most once, even across threads.
 */
package evnovik.app;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class ConsumeOnceSequence<T> implements ItemSequence<T> {
    public final AtomicReference<ItemSequence<T>> sequenceRef;

    public ConsumeOnceSequence(ItemSequence<? extends T> sequence) {
        KotlinIntrinsics.checkNotNullParameter(sequence, "sequence");
        sequenceRef = new AtomicReference<>((ItemSequence<T>) sequence);
    }

    @Override
    public Iterator<T> iterator() {
        // getAndSet clears the reference atomically, so only one caller, even among concurrent
        // ones, receives the wrapped sequence. Every later call throws IllegalStateException.
        ItemSequence<T> sequence = sequenceRef.getAndSet(null);
        if (sequence == null) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        return sequence.iterator();
    }
}
