/*
 * Holds one fixed integer theme identifier as a compile-time constant.
 */
package evnovik.app;

public final class ThemeIds {

    public static final int themeId = 2132018386;
}
