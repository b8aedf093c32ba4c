/*
 * Formats a template by replacing each "%s" in turn with the string form of the next argument.
 * Arguments left over once the template runs out of "%s" are appended as a bracketed,
 * comma-separated list. Surplus "%s" markers stay in the output as literal text. Argument text
 * comes from lenientToString, which turns a failing toString into a marker string instead of an
 * exception.
 */
package evnovik.app;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class LenientStrings {
    public static String lenientFormat(String str, Object... objArr) {
        int i;
        int length = objArr.length;
        int length2 = str.length();
        // Sizes the buffer at the template length plus 16 characters per argument, as a starting
        // guess only.
        StringBuilder sb = new StringBuilder(length2 + (length << 4));
        int i2 = 0;
        int i3 = 0;
        // Example: ("a %s b", 1, 2) finds "%s" at index 2, appends "a 1" and moves i3 to 4. It
        // then finds no further marker and leaves the loop with i2 = 1.
        while (true) {
            i = objArr.length;
            if (i2 >= i) {
                break;
            }
            int indexOf = str.indexOf("%s", i3);
            if (indexOf == -1) {
                break;
            }
            sb.append(str, i3, indexOf);
            sb.append(lenientToString(objArr[i2]));
            i3 = indexOf + 2;
            i2++;
        }
        // The rest of the template is copied here, so ("%s %s", "x") gives "x %s".
        sb.append(str, i3, str.length());
        // Continuing the example, i2 = 1 < 2 appends " [2]", giving "a 1 b [2]".
        if (i2 < i) {
            String str3 = " [";
            while (true) {
                int length3 = objArr.length;
                if (i2 >= length3) {
                    break;
                }
                sb.append(str3);
                sb.append(lenientToString(objArr[i2]));
                str3 = ", ";
                i2++;
            }
            sb.append(']');
        }
        return sb.toString();
    }

    /**
     * Only Exception is caught, so an Error thrown by toString still propagates.
     */
    public static String lenientToString(Object obj) {
        String str;
        if (obj == null) {
            return "null";
        }
        try {
            return obj.toString();
        } catch (Exception e) {
            String name = obj.getClass().getName();
            // identityHashCode does not call the object's own hashCode, which could throw as well.
            String hexString = Integer.toHexString(System.identityHashCode(obj));
            int length = name.length();
            StringBuilder sb = new StringBuilder(length + 1 + String.valueOf(hexString).length());
            sb.append(name);
            sb.append("@");
            sb.append(hexString);
            String sb2 = sb.toString();
            Logger logger = Logger.getLogger("com.google.common.base.Strings");
            Level level = Level.WARNING;
            String valueOf = String.valueOf(sb2);
            if (valueOf.length() != 0) {
                str = "Exception during lenientFormat for ".concat(valueOf);
            } else {
                str = new String("Exception during lenientFormat for ");
            }
            logger.logp(level, "com.google.common.base.Strings", "lenientToString", str, e);
            String name2 = e.getClass().getName();
            int length2 = sb2.length();
            StringBuilder sb3 = new StringBuilder(length2 + 8 + name2.length() + 1);
            sb3.append("<");
            sb3.append(sb2);
            sb3.append(" threw ");
            sb3.append(name2);
            sb3.append(">");
            // The result has the form "<ClassName@hex threw ExceptionClassName>".
            return sb3.toString();
        }
    }
}
