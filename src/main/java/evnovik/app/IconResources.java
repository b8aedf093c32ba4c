/*
 * Holds two fixed integer resource identifiers, which are set when the class loads.
 */
package evnovik.app;

public final class IconResources {
  public static final int primary;
  public static final int secondary;

  static {
    primary = 2130837515;
    secondary = 2130837516;
  }
}
