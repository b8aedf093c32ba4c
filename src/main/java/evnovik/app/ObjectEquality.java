package evnovik.app;

/**
 * Null-tolerant equality check.
 */
public final class ObjectEquality {

    /**
     * Determines whether two possibly-null objects are equal.
     *
     * @param object
     *            one object to be tested for equality
     * @param other
     *            the other object to be tested for equality
     * @return {@code true} if {@code object} and {@code other} are equal, according to {@link Object#equals(Object)}, or both are {@code null}
     */
    public static boolean objectsEqual(Object object, Object other) {
        // The identity check covers two nulls; a null first argument is equal only to null.
        return object == other || (object != null && object.equals(other));
    }
}
