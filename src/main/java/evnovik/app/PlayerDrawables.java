package evnovik.app;

/** The voice-note player's button images. */
public final class PlayerDrawables {
    public static final int playIcon = R.drawable.ic_voice_play;
    public static final int pauseIcon = R.drawable.ic_voice_pause;
    public static final int idleIcon = R.drawable.ic_download_white_24dp;
}
