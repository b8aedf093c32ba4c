/*
 * Holds integer identifier constants for item padding and item margin.
 */
package evnovik.app;

public final class PrimaryDimens {
    public static final int ITEM_PADDING = 2131099682;
    public static final int ITEM_MARGIN = 2131100845;
}
