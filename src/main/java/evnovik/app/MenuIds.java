/*
 * Holds integer identifier constants for main, secondary and overflow menus.
 */
package evnovik.app;

public final class MenuIds {
    public static final int MENU_MAIN = 2131558487;
    public static final int MENU_SECONDARY = 2131558746;
    public static final int MENU_OVERFLOW = 2131558749;
}
