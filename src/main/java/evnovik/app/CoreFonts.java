package evnovik.app;

/**
 * Font resource id for the room settings text, from R.
 */
public final class CoreFonts {
    public static final int roomSettingFont = R.font.iran_sans;
}
