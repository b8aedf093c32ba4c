package evnovik.app;

/**
 * View ids from R. Their values can change between builds, so compare them but never store them.
 */
public final class ToggleIds {
    public static final int RADIO_FIRST = R.id.toggle_radio_first;
    public static final int RADIO_SECOND = R.id.toggle_radio_second;
    public static final int RADIO_THIRD = R.id.toggle_radio_third;
    public static final int SWITCH = R.id.toggle_switch;
}
