package evnovik.app;

import android.view.View;

import ir.evnovik.ui.android.game.mench.widget.MenchBoard;

/**
 * Shows a Mench move on the board: the token slides from its cell to the one it reaches, where a
 * token it captured is sent back to its start; the cells are redrawn when the slide ends.
 */
public class MoveController {
    /**
     * The slide time in milliseconds, as ViewPropertyAnimator takes it.
     */
    public static final long DURATION = 250;
    public final MenchBoard board;
    public final PlayerControls controls;
    public final MenchEffects effects;
    /** The move under way, and what ends it. */
    public MenchMoveEvent moving;
    public Runnable pending;

    public MoveController(MenchBoard board, PlayerControls controls, MenchEffects effects) {
        this.board = board;
        this.controls = controls;
        this.effects = effects;
    }

    public void handleMove(MenchMoveEvent event) {
        // A slide still under way is completed first, so its cells are drawn before this move
        // starts.
        finish();
        MenchPiece from = board.getPieceAt(event.getFrom());
        MenchPiece to = board.getPieceAt(event.getTo());
        View slider = (View) board.getMovingPiece();
        board.getMovingPiece().setPiece(event.getSeat());
        // The source cell is cleared at once; the token shows only on the slider until the slide
        // ends.
        from.reset();
        slider.setTranslationX(((View) from).getLeft());
        slider.setTranslationY(((View) from).getTop());
        slider.setVisibility(View.VISIBLE);
        moving = event;
        // pending holds the end step, so finish() can run it early and exactly once.
        Runnable end = pending = () -> {
            slider.setVisibility(View.INVISIBLE);
            to.setPiece(event.getSeat());
            if (event.isCapture()) {
                board.getPieceAt(event.getBack()).setPiece(event.getCaptured());
                effects.onTokenCaptured();
            } else {
                effects.onTokenMoved();
            }
        };
        slider.animate().translationX(((View) to).getLeft()).translationY(((View) to).getTop()).setDuration(DURATION)
                .withEndAction(() -> {
                    // Runs only if this slide's end is still pending. A later move or finish() has
                    // already run or dropped it, so it never runs twice.
                    if (pending == end) finish();
                });
    }

    /** A player left: a slide of his token stops, its cells as they are. */
    public void removePlayer(int seat) {
        // Cancelling drops pending without running it, so the target cell is not filled.
        if (moving != null && moving.getSeat() == seat) {
            ((View) board.getMovingPiece()).animate().cancel();
            ((View) board.getMovingPiece()).setVisibility(View.INVISIBLE);
            moving = null;
            pending = null;
        }
    }

    /** Ends the slide under way at once. */
    public final void finish() {
        if (pending == null) return;
        Runnable done = pending;
        // Cleared before the cancel and run, so the slide's end action sees pending changed and
        // does nothing.
        pending = null;
        moving = null;
        ((View) board.getMovingPiece()).animate().cancel();
        done.run();
    }
}
