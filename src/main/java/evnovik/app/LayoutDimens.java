/*
 * Holds integer identifier constants for header and footer heights.
 */
package evnovik.app;

public final class LayoutDimens {
    public static final int HEADER_HEIGHT = 2131165291;
    public static final int FOOTER_HEIGHT = 2131165292;
}
