package evnovik.app;

/**
 * Drawable resource ids for the room settings radio and crown.
 */
public final class CoreDrawables {
    public static final int roomSettingRadioBackground = R.drawable.room_setting_radio_background;
    public static final int crown = R.drawable.crown;
}
