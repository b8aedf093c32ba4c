/*
 * Class with a public no-argument constructor and no fields or behavior.
 */
package evnovik.app;

public class NoOpMarker {
  public NoOpMarker() {
  }
}
