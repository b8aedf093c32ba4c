/*
 * Immutable wrapper around one long value counted in milliseconds.
 */
package evnovik.app;

public class TimeSpan {
  public final long millis;

  public TimeSpan(long millis) {
    this.millis = millis;
  }

  public long getMillis() {
    return millis;
  }
}
