package evnovik.app;

public final class ColorIds {
    public static final int progressBackground = R.color.progress_background;
    public static final int progressNormal = R.color.progress_normal;
    public static final int progressLow = R.color.progress_low;
    public static final int progressEmpty = R.color.progress_empty;
    public static final int progressTint = R.color.voice_player_button_color;
}
