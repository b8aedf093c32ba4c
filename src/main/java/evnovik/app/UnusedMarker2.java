/*
 * Final class that has only a public no-argument constructor and no state.
 */
package evnovik.app;

public final class UnusedMarker2 {
  public UnusedMarker2() {
  }
}
