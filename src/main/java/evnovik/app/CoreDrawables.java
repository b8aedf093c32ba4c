package evnovik.app;

public final class CoreDrawables {
    public static final int roomSettingRadioBackground = R.drawable.room_setting_radio_background;
}
