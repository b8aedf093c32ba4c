/*
 * Updates fields of Future2 and Waiter objects without locks, using reflective
 * AtomicReferenceFieldUpdater instances behind the AtomicUpdaterBase operations. Compare-and-set
 * on a future's state field s, waiter field X and result field e is delegated to
 * AtomicFields.compareAndSet. getAndSet swaps the state or waiter field atomically. lazySet writes
 * a waiter's thread field a and link field b.
 */
package evnovik.app;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicUpdaterHelper extends AtomicUpdaterBase {

    /**
     * newUpdater fails during class initialization if the named field is missing, is not volatile,
     * or does not have the given type. This applies to each updater below, so renaming or retyping
     * any of these fields breaks the whole class.
     */
    public static final AtomicReferenceFieldUpdater<Waiter, Thread> threadUpdater =
            AtomicReferenceFieldUpdater.newUpdater(Waiter.class, Thread.class, "a");

    public static final AtomicReferenceFieldUpdater<Waiter, Waiter> nextUpdater =
            AtomicReferenceFieldUpdater.newUpdater(Waiter.class, Waiter.class, "b");

    public static final AtomicReferenceFieldUpdater<? super Future2<?>, Waiter> waitersUpdater =
            AtomicReferenceFieldUpdater.newUpdater(Future2.class, Waiter.class, "X");

    public static final AtomicReferenceFieldUpdater<? super Future2<?>, Completion> stateUpdater =
            AtomicReferenceFieldUpdater.newUpdater(Future2.class, Completion.class, "s");

    public static final AtomicReferenceFieldUpdater<? super Future2<?>, Object> resultUpdater =
            AtomicReferenceFieldUpdater.newUpdater(Future2.class, Object.class, "e");

    public AtomicUpdaterHelper(AccessMarker marker) {
        super(null);
    }

    @Override
    public final boolean compareAndSetFirst(Future2 future, Completion expect, Completion update) {
        return AtomicFields.compareAndSet(stateUpdater, future, expect, update);
    }

    @Override
    public final boolean compareAndSetNext(Future2 future, Waiter expect, Waiter update) {
        return AtomicFields.compareAndSet(waitersUpdater, future, expect, update);
    }

    @Override
    public final boolean compareAndSetItem(Future2 future, Object expect, Object update) {
        return AtomicFields.compareAndSet(resultUpdater, future, expect, update);
    }

    @Override
    public final void setThread(Waiter waiter, Thread newValue) {
        // lazySet is an ordered store without a full volatile fence, so other threads may see the
        // new thread value later than they would after a volatile set.
        threadUpdater.lazySet(waiter, newValue);
    }

    @Override
    public final void setNext(Waiter waiter, Waiter newValue) {
        nextUpdater.lazySet(waiter, newValue);
    }

    @Override
    public final Waiter getAndSetLast(Future2 future, Waiter newValue) {
        // Atomically installs newValue and returns the previous waiter, so each earlier value is
        // handed to exactly one caller.
        return waitersUpdater.getAndSet(future, newValue);
    }

    @Override
    public final Completion getAndSetFirst(Future2 future, Completion newValue) {
        return stateUpdater.getAndSet(future, newValue);
    }
}
