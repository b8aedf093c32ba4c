package evnovik.app;

/**
 * Colour resource ids for the room settings, taken from R.
 */
public final class CoreColors {
    public static final int roomSettingText = R.color.room_setting_text;
    public static final int roomSettingTextChecked = R.color.room_setting_text_checked;
}
