/*
 * Holds integer identifier constants for a toolbar and its icon, label and badge.
 */
package evnovik.app;

public final class ToolbarIds {
    public static final int TOOLBAR = 2131362029;
    public static final int ICON = 2131362790;
    public static final int LABEL = 2131362792;
    public static final int BADGE = 2131363138;
}
