/*
 * Holds two fixed integer resource identifiers, which are set when the class loads.
 */
package evnovik.app;

public final class DimenResources {
  public static final int primary;
  public static final int secondary;

  static {
    primary = 2131099697;
    secondary = 2131100927;
  }
}
