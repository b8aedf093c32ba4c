/*
 * Holds a string emptiness check in which null also counts as empty.
 */
package evnovik.app;

public final class StringUtil {

    public static boolean isNullOrEmpty(String string) {
        return string == null || string.isEmpty();
    }
}
