/*
 * Splits a comma-separated list of name or name=value items and reports each one to a
 * PairCallback, and also turns digit strings into clamped ints. Names and unquoted values are
 * trimmed. A value in double quotes is taken as written up to the next quote, so it may hold
 * commas.
 */
package evnovik.app;

public final class HeaderParser {

    public interface PairCallback {
        void onPair(String str, String str2);
    }

    /**
     * A bare name gets a null value: "gzip" gives ("gzip", null), and realm="a,b" gives ("realm",
     * "a,b"). A null string reports nothing.
     */
    public static void parsePairs(String a, PairCallback listener) {
        if (a != null) {
            int index = 0;
            while (index < a.length()) {
                int i = indexOfAny(a, index, "=,");
                String name = a.substring(index, i).trim();
                if (i == a.length() || a.charAt(i) == ',') {
                    listener.onPair(name, null);
                    index = i + 1;
                } else {
                    index = skipWhitespace(a, i + 1);
                    String value;
                    if (index >= a.length() || a.charAt(index) != '\"') {
                        i = indexOfAny(a, index, ",");
                        value = a.substring(index, i).trim();
                        index = i;
                    } else {
                        // If the closing quote is missing, the value runs to the end of the string
                        // and the loop ends.
                        i = indexOfAny(a, index + 1, "\"");
                        value = a.substring(index + 1, i);
                        index = i + 1;
                    }
                    listener.onPair(name, value);
                }
            }
        }
    }

    /**
     * Returns -1 for text Long cannot parse, including null, and 0 for negative numbers. Large
     * values are capped: "5000000000" gives 2147483647.
     */
    public static int parseIntSafe(String str) {
        try {
            long ret = Long.parseLong(str);
            if (ret > 2147483647L) {
                return Integer.MAX_VALUE;
            }
            if (ret < 0) {
                return 0;
            }
            return (int) ret;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Returns a.length() when no delimiter follows, and the callers use that as the end of the
     * item.
     */
    public static int indexOfAny(String a, int index, String delims) {
        while (index < a.length() && delims.indexOf(a.charAt(index)) == -1) {
            index++;
        }
        return index;
    }

    public static int skipWhitespace(String a, int index) {
        while (index < a.length()) {
            char c = a.charAt(index);
            if (c != ' ' && c != '\t') {
                return index;
            }
            index++;
        }
        return index;
    }
}
