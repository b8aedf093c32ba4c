package evnovik.app;

/**
 * Plays the Mench sounds through the app's sound service.
 */
public class MenchEffectsPlayer implements MenchEffects {
    public final SoundService sounds;
    public final int diceSound;
    public final int moveSound;
    public final int captureSound;
    public final int leaveSound;

    public MenchEffectsPlayer(SoundService sounds) {
        this.sounds = sounds;
        // Loaded once here; play uses the ids that load returned.
        this.diceSound = sounds.load(R.raw.mench_dice);
        this.moveSound = sounds.load(R.raw.mench_move);
        this.captureSound = sounds.load(R.raw.mench_capture);
        this.leaveSound = sounds.load(R.raw.mench_leave);
    }

    @Override
    public void onDiceRolled() {
        // Each play reuses a loaded id, so nothing loads during the game.
        sounds.play(diceSound);
    }

    @Override
    public void onTokenMoved() {
        sounds.play(moveSound);
    }

    @Override
    public void onTokenCaptured() {
        sounds.play(captureSound);
    }

    @Override
    public void onPlayerLeft() {
        sounds.play(leaveSound);
    }
}
