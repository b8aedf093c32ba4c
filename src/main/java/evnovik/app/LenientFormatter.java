package evnovik.app;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Substitutes the arguments into the {@code %s} placeholders of a template, converting the
 * arguments to strings in a way that never throws.
 */
public final class LenientFormatter {
  /**
   * template must not be null. The args array is overwritten in place with strings.
   */
  public static String format(String template, Object... args) {
    // convert the arguments to strings in place
    for (int argIndex = 0; argIndex < args.length; argIndex++) {
      Object o = args[argIndex];
      String text;
      if (o == null) {
        text = "null";
      } else {
        try {
          // A throwing toString is logged and replaced by a marker, so formatting never fails.
          text = o.toString();
        } catch (Exception e) {
          // Default toString() behavior - see Object.toString()
          String objectToString =
              o.getClass().getName() + '@' + Integer.toHexString(System.identityHashCode(o));
          Logger.getLogger("com.google.common.base.Strings")
              .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                  "Exception during lenientFormat for " + objectToString, e);
          text = "<" + objectToString + " threw " + e.getClass().getName() + ">";
        }
      }
      args[argIndex] = text;
    }

    // start substituting the arguments into the '%s' placeholders
    StringBuilder builder = new StringBuilder(template.length() + 16 * args.length);
    int templateStart = 0;
    int i = 0;
    while (i < args.length) {
      // For example, format("%s + %s", 1) gives "1 + %s", and format("a", 1, 2) gives "a [1, 2]".
      int placeholderStart = template.indexOf("%s", templateStart);
      if (placeholderStart == -1) {
        break;
      }
      builder.append(template, templateStart, placeholderStart);
      builder.append(args[i++]);
      templateStart = placeholderStart + 2;
    }
    builder.append(template, templateStart, template.length());

    // if we run out of placeholders, append the extra args in square braces
    if (i < args.length) {
      builder.append(" [");
      builder.append(args[i++]);
      while (i < args.length) {
        builder.append(", ");
        builder.append(args[i++]);
      }
      builder.append(']');
    }

    return builder.toString();
  }
}
