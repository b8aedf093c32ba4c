package evnovik.app;

public final class TimeUtils {
  /** Converts milliseconds to seconds, keeping -1 as is. */
  public static int toSeconds(int milliseconds) {
    // -1 is kept as a marker. Other values are truncated, so 1999 gives 1.
    return milliseconds == -1 ? -1 : milliseconds / 1000;
  }
}
