/*
 * Static logging helpers. Each one builds a prefixed tag, checks that the level is loggable for
 * that tag, and only then writes to the Android log.
 */
package evnovik.app;

import android.os.Build;
import android.util.Log;

/**
 * Wrapper around {@link Log} that prefixes tags with "TRuntime." and checks
 * {@link Log#isLoggable} before logging.
 */

public final class TLog {

  public static void logDebug(String tag, String message, Object arg) {
    String TAG = buildTag(tag);
    if (Log.isLoggable(TAG, Log.DEBUG)) {
      // The message is formatted only after the loggability check passes, so suppressed levels
      // skip the String.format cost.
      Log.d(TAG, String.format(message, arg));
    }
  }

  public static void logDebugVarargs(String tag, String message, Object... args) {
    tag = buildTag(tag);
    if (Log.isLoggable(tag, Log.DEBUG)) {
      Log.d(tag, String.format(message, args));
    }
  }

  public static void logInfo(String tag, String message, Object arg) {
    String TAG = buildTag(tag);
    if (Log.isLoggable(TAG, Log.INFO)) {
      Log.i(TAG, String.format(message, arg));
    }
  }

  public static void logWarning(String tag, String message, Object arg) {
    String TAG = buildTag(tag);
    if (Log.isLoggable(TAG, Log.WARN)) {
      Log.w(TAG, String.format(message, arg));
    }
  }

  public static void logError(String tag, String message, Throwable error) {
    tag = buildTag(tag);
    if (Log.isLoggable(tag, Log.ERROR)) {
      // Errors pass the message and Throwable to the log unformatted.
      Log.e(tag, message, error);
    }
  }

  public static String buildTag(String tag) {
    // Below SDK 26, tags are limited to 23 characters. For example, "TRuntime." +
    // "NetworkScheduler" is 25 characters and is cut to "TRuntime.NetworkSchedul".
    return Build.VERSION.SDK_INT< 26 ? truncateTag("TRuntime.", tag) : "TRuntime." + tag;
  }

  public static String truncateTag(String TAG, String tag) {
      String tagName = TAG + tag;
    return tagName.length() > 23 ? tagName.substring(0, 23) : tagName;
  }
}
