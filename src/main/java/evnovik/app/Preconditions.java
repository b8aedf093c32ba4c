/*
 * Argument, state and index checks that throw standard exceptions, with messages built by
 * StringFormatter.lenientFormat.
 */
package evnovik.app;

public final class Preconditions {
    /**
     * A negative index is reported first; otherwise a negative size throws
     * IllegalArgumentException. Otherwise the index is too large, e.g. (5, 3, "index") gives
     * "index (5) must not be greater than size (3)".
     */
    public static String badIndexMessage(int i, int i2, String str) {
        if (i < 0) {
            return StringFormatter.lenientFormat("%s (%s) must not be negative", str, i);
        }
        if (i2 < 0) {
            throw new IllegalArgumentException("negative size: " + i2);
        }
        return StringFormatter.lenientFormat("%s (%s) must not be greater than size (%s)", str, i, i2);
    }

    public static void checkArgument(boolean z, String str, int i) {
        if (!z) {
            throw new IllegalArgumentException(StringFormatter.lenientFormat(str, i));
        }
    }

    public static <T> T checkNotNull(T t) {
        // getClass on null throws NullPointerException without a message; otherwise the argument
        // is returned unchanged.
        t.getClass();
        return t;
    }

    public static int checkIndex(int i, int i2) {
        return checkElementIndex(i, i2, "index");
    }

    public static int checkElementIndex(int i, int i2, String str) {
        // The index may equal the size, so the accepted range is 0 to size inclusive: size 3
        // accepts 3 but rejects 4.
        if (i < 0 || i > i2) {
            throw new IndexOutOfBoundsException(badIndexMessage(i, i2, str));
        }
        return i;
    }

    public static void checkState(boolean z) {
        if (!z) {
            throw new IllegalStateException();
        }
    }
}
