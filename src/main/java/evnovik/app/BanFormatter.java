package evnovik.app;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Writes a moment for the user: its date, and with the time of day when asked.
 */
public final class BanFormatter {
    public static String format(long millis) {
        return format(millis, false);
    }

    public static String format(long millis, boolean withTime) {
        // A new SimpleDateFormat is made per call, so threads share no formatter. It uses the
        // device's default time zone, and Locale.US keeps ASCII digits.
        return new SimpleDateFormat(withTime ? "yyyy/MM/dd HH:mm" : "yyyy/MM/dd", Locale.US).format(new Date(millis));
    }

    public static String format(Date date) {
        return format(date.getTime(), true);
    }
}
