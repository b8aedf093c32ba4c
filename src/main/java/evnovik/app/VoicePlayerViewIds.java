package evnovik.app;

/**
 * The voice player widget's view ids, kept together for its code.
 */
public final class VoicePlayerViewIds {
    public static final int playButton = R.id.voice_play;
    public static final int timeText = R.id.voice_time;
    public static final int loadingBar = R.id.voice_loading;
    public static final int waveform = R.id.voice_waveform;
    public static final int idleView = R.id.voice_idle;
}
