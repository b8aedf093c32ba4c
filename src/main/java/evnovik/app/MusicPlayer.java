package evnovik.app;

import android.content.Context;

/**
 * The mafia screen's music cues (night falls, day breaks) through the app's sound service, while on.
 */
public class MusicPlayer extends EffectsPlayer {
    /**
     * Adds nothing to EffectsPlayer; only the type sets it apart.
     */
    public MusicPlayer(Context context) {
        super(context);
    }
}
