/*
 * Holds one integer resource identifier as a compile-time constant for theme lookups elsewhere.
 */
package evnovik.app;

public final class ThemeResIds {
    public static final int themeStyle = 0x7F0400C7;
}
