package evnovik.app;

/**
 * The sounds of a chess board: the end of the game (start), a capture (stop) and a plain move
 * (cancel).
 */
public class BoardStateListener implements StateListener {
    public final SoundService sounds;
    public final int endSound;
    public final int captureSound;
    public final int moveSound;

    public BoardStateListener(SoundService sounds) {
        // The three sounds are loaded once here and afterward played by their ids.
        this.sounds = sounds;
        this.endSound = sounds.load(R.raw.chess_end);
        this.captureSound = sounds.load(R.raw.chess_capture);
        this.moveSound = sounds.load(R.raw.chess_move);
    }

    @Override
    public void onStart() {
        sounds.play(endSound);
    }

    @Override
    public void onStop() {
        sounds.play(captureSound);
    }

    @Override
    public void onCancel() {
        sounds.play(moveSound);
    }
}
