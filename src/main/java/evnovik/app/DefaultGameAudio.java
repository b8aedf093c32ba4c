package evnovik.app;

/**
 * The screen's sound channels. Released with the screen, it also gives the user back the room's voice
 * that a night took (MafiaOptions).
 */
public class DefaultGameAudio implements GameAudio {
    public final EffectsPlayer effects;
    public final MusicPlayer music;
    public final VoicePlayer voice;
    public final MafiaOptions options;

    public DefaultGameAudio(EffectsPlayer effects, MusicPlayer music, VoicePlayer voice, MafiaOptions options) {
        this.effects = effects;
        this.music = music;
        this.voice = voice;
        this.options = options;
    }

    @Override
    public EffectsPlayer getEffects() {
        return effects;
    }

    @Override
    public MusicPlayer getMusic() {
        return music;
    }

    @Override
    public VoicePlayer getVoice() {
        return voice;
    }

    @Override
    public void release() {
        // The voice is released and the night's hold on the room voice is lifted. Effects and
        // music are not released here.
        voice.release();
        options.setAsleep(false);
    }
}
