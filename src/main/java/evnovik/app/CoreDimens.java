package evnovik.app;

/**
 * Dimension resource id for the room settings padding, from R.
 */
public final class CoreDimens {
    public static final int roomSettingPadding = R.dimen.room_setting_padding;
}
