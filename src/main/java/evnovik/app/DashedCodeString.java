/*
 * CodeString whose values must also be well formed and have a dash at both index 2 and index 3, as
 * in a value starting "12--".
 */
package evnovik.app;

public class DashedCodeString extends CodeString {
    public DashedCodeString(String value) {
        super(value);
    }

    public static boolean isValid(String value) {
        if (!CodeString.isWellFormed(value)) return false;
        return hasDashSeparator(value);
    }

    public static boolean hasDashSeparator(String value) {
        // The length check comes first, so strings shorter than four fail instead of throwing on
        // charAt.
        return value.length() >= 4 && value.charAt(2) == '-' && value.charAt(3) == '-';
    }
}
