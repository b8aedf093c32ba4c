package evnovik.app;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * Holds a failure cause together with a flag telling whether it has been handled.
 */
public class HandledFailure {
    // The field name is looked up by reflection
    public static final AtomicIntegerFieldUpdater HANDLED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(HandledFailure.class, "_handled$volatile");
    public final Throwable cause;
    /**
     * Accessed only through HANDLED_UPDATER, which finds it by this exact name, so renaming it
     * breaks the updater at class load.
     */
    private volatile int _handled$volatile;

    public HandledFailure(Throwable cause, boolean handled) {
        this.cause = cause;
        // Stored as 1 for handled and 0 for not handled, as the updater needs an int.
        this._handled$volatile = handled ? 1 : 0;
    }

    // Default-argument variant: bit 2 of the mask set means handled defaults to false
    public HandledFailure(Throwable cause, boolean handled, int mask, ConstructorMarker marker) {
        // A mask with bit 2 set replaces the handled argument with false.
        this(cause, (mask & 2) != 0 ? false : handled);
    }

    public static final AtomicIntegerFieldUpdater handledUpdater() {
        return HANDLED_UPDATER;
    }

    public final boolean isHandled() {
        return handledUpdater().get(this) != 0;
    }

    public final boolean markHandled() {
        // Only the first call succeeds and returns true; later calls return false, so a failure is
        // handled at most once.
        return handledUpdater().compareAndSet(this, 0, 1);
    }

    @Override
    public String toString() {
        return DebugNames.simpleName(this) + '[' + this.cause + ']';
    }
}
