package evnovik.app;

/**
 * The voice player widget's layout id, kept outside the R class for its code.
 */
public final class VoicePlayerLayoutIds {
    public static final int voicePlayer = R.layout.widget_voice_player;
}
