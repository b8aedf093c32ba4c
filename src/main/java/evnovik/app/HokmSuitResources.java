package evnovik.app;

/**
 * The array resources of the suits: their icons, colors and names.
 */
public final class HokmSuitResources {
    public static final int SUIT_ICONS = R.array.hokm_suit_icons;
    public static final int SUIT_COLORS = R.array.hokm_suit_colors;
    public static final int SUIT_NAMES = R.array.hokm_names;
}
