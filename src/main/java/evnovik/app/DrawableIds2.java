/*
 * Holds four integer identifier constants for primary, secondary, tertiary and quaternary icons.
 */
package evnovik.app;

public final class DrawableIds2 {
    public static final int ICON_PRIMARY = 2131231022;
    public static final int ICON_SECONDARY = 2131231738;
    public static final int ICON_TERTIARY = 2131231739;
    public static final int ICON_QUATERNARY = 2131231740;
}
