/*
 * Declares abstract field operations on Future2 and Waiter instances for a subclass to implement:
 * three compare-and-set calls returning a boolean, two get-and-set calls returning a value of the
 * field's type, and two plain setters on a Waiter.
 */
package evnovik.app;

public abstract class AtomicUpdaterBase {
    /**
     * The ConstructorMarker argument is accepted and not stored.
     */
    public AtomicUpdaterBase(ConstructorMarker marker) {}

    public abstract boolean compareAndSetFirst(Future2 instance, Completion expect, Completion update);
    public abstract boolean compareAndSetItem(Future2 instance, Object expect, Object update);
    public abstract boolean compareAndSetNext(Future2 instance,  Waiter expect, Waiter update);
    public abstract Waiter getAndSetLast(Future2 instance,  Waiter newValue);
    public abstract Completion getAndSetFirst(Future2 instance, Completion newValue);
    public abstract void setNext(Waiter instance, Waiter newValue);
    public abstract void setThread(Waiter instance, final Thread newValue);
}
