package evnovik.app;

/**
 * The sounds of a checkers board: a capture (dismiss), a plain move (refresh) and a crowning (reset).
 */
public class CheckersEffects implements ChatCallbacks {
    public final SoundService sounds;
    public final int moveSound;
    public final int captureSound;
    public final int crownSound;

    /**
     * Each sound is loaded once here, and every play call reuses the id it returned.
     */
    public CheckersEffects(SoundService sounds) {
        this.sounds = sounds;
        this.moveSound = sounds.load(R.raw.checkers_move);
        this.captureSound = sounds.load(R.raw.checkers_capture);
        this.crownSound = sounds.load(R.raw.checkers_crown);
    }

    @Override
    public void refresh() {
        sounds.play(moveSound);
    }

    @Override
    public void dismiss() {
        sounds.play(captureSound);
    }

    @Override
    public void reset() {
        sounds.play(crownSound);
    }
}
