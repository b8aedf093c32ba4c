package evnovik.app;

/**
 * The mafia screen's three sound channels: effects, music and the narrator's voice.
 */
public interface GameAudio {
    EffectsPlayer getEffects();

    MusicPlayer getMusic();

    VoicePlayer getVoice();

    void release();
}
