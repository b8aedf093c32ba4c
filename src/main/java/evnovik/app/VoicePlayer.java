package evnovik.app;

import android.content.Context;

/**
 * The narrator: says the game's phase as it comes, where a narration of it is recorded (raw
 * mafia_phase_&lt;code&gt;).
 */
public class VoicePlayer extends NarrationPlayer {
    public final MafiaGame game;

    public VoicePlayer(Context context, MafiaGame game) {
        super(context);
        this.game = game;
    }

    public void announce() {
        int code = game.getState().getPhase().getCode();
        // getIdentifier gives 0 when no such raw resource exists, so phases with no recording stay
        // silent.
        if (context.getResources().getIdentifier("mafia_phase_" + code, "raw", context.getPackageName()) != 0)
            speak("{mafia_phase_%d}", code);
    }
}
