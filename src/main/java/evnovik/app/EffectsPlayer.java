package evnovik.app;

import android.content.Context;

/**
 * The mafia screen's sound effects through the app's sound service (its sound setting), while on.
 */
public class EffectsPlayer {
    public final SoundService sounds;
    public boolean enabled = true;

    public EffectsPlayer(Context context) {
        // The context must be a GameProvider, or the cast throws ClassCastException.
        this.sounds = ((GameProvider) context).getGameState().getState();
    }

    public void play(int sound) {
        // The sound is loaded on every play. When disabled, nothing is loaded or played.
        if (enabled) sounds.play(sounds.load(sound));
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void enable() {
        enabled = true;
    }

    public void disable() {
        enabled = false;
    }
}
