/*
 * Holds a reader's mode, index, cached object and last value, tied to a required owner.
 */
package evnovik.app;

import java.util.Objects;

public final class ReaderState {
    public int mode;

    public int index;

    public Object cachedObject;

    public long lastValue;

    public final ReaderOwner owner;

    public ReaderState(ReaderOwner owner) {
        // Throws NullPointerException at construction when owner is null.
        Objects.requireNonNull(owner);
        this.owner = owner;
    }
}
