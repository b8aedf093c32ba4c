/*
 * String helpers that map between null and empty strings and do lenient %s formatting. Formatting
 * never fails because an argument's toString throws: the exception is logged and replaced with a
 * description of the object.
 */
package evnovik.app;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class StringUtils {

    public static String emptyToNull(String input) {
        if (StringChecks.isNullOrEmpty(input))
            return null;
        return input;
    }
    
    /**
     * A null template throws. Example: ("a %s b %s", 1) gives "a 1 b %s", and ("x %s", 1, 2, 3)
     * gives "x 1 [2, 3]".
     */
    public static String lenientFormat(String template, Object... args) {
        int c;
        int i;
        // Reserves a guessed 16 characters per argument.
        StringBuilder stringBuilder = new StringBuilder(template.length() + (args.length * 16));
        int i2 = 0;
        int i3 = 0;
        while (true) {
            // With no arguments the loop ends at once and the template is copied as it is.
            c = args.length;
            if (i2 >= c) {
                break;
            }
            i = template.indexOf("%s", i3);
            if (i == -1) {
                break;
            }
            stringBuilder.append(template, i3, i);
            stringBuilder.append(lenientToString(args[i2]));
            i3 = i + 2;
            i2++;
        }
        stringBuilder.append(template, i3, template.length());
        // This branch is taken only when the placeholders ran out before the arguments did. The
        // leftover arguments are appended in brackets, separated by commas.
        if (i2 < c) {
            stringBuilder.append(" [");
            i = i2 + 1;
            stringBuilder.append(lenientToString(args[i2]));
            while (i < args.length) {
                stringBuilder.append(", ");
                stringBuilder.append(lenientToString(args[i]));
                i++;
            }
            stringBuilder.append(']');
        }
        return stringBuilder.toString();
    }
    
    /**
     * Null becomes "null". If toString throws, the result is "<Class@hexhash threw
     * ExceptionClass>".
     */
    public static String lenientToString(Object o) {
        if (o == null) return "null";
        try {
            return o.toString();
        } catch (Exception e) {
            String description = (o.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(o)));
            Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(description), e);
            return "<" + description + " threw " + e.getClass().getName() + ">";
        }
    }
    
    public static String nullToEmpty(String input) {
        if (input == null)
            return "";
        return input;
    }

    public static boolean isNullOrEmpty(String input) {
        return StringChecks.isNullOrEmpty(input);
    }

}
