/*
 * Holds two fixed integer identifier constants under readable names.
 */
package evnovik.app;

public final class BidStringIds {
    public static final int THEME_ONE = 2131952253;
    public static final int THEME_TWO = 2131952378;
}
