package evnovik.app;

import android.view.View;
import android.widget.ImageView;

/**
 * Slides a piece from one board cell to another on the board's animation layer, an image over the
 * board; the cells are redrawn by the caller when the slide ends.
 */
public class PieceAnimator {
    /**
     * Slide length in milliseconds.
     */
    public static final long DURATION = 250;
    public final ImageView layer;
    /** What is to run when the slide under way ends. */
    public Runnable pending;

    public PieceAnimator(ImageView layer) {
        this.layer = layer;
    }

    /**
     * Only one slide runs at a time. onEnd runs when the piece lands, or at once when a later
     * slide cuts this one short.
     */
    public void animate(CheckersCellView from, CheckersCellView to, Runnable onEnd) {
        // a slide still under way ends at once, so that its cells are drawn
        if (pending != null) {
            Runnable done = pending;
            // pending is cleared before the slide is cancelled and its end run, so that end is not
            // run a second time.
            pending = null;
            layer.animate().cancel();
            done.run();
        }
        // Both offsets are taken before the layer moves.
        int[] origin = offset(from);
        int[] target = offset(to);
        // The layer takes the cell's drawable and size before the cell is emptied.
        layer.setImageDrawable(from.getPieceImage().getDrawable());
        layer.getLayoutParams().width = from.getWidth();
        layer.getLayoutParams().height = from.getHeight();
        layer.requestLayout();
        // the piece leaves its cell while it slides
        from.setPiece(0);
        layer.setTranslationX(origin[0]);
        layer.setTranslationY(origin[1]);
        layer.setVisibility(View.VISIBLE);
        pending = () -> {
            layer.setVisibility(View.INVISIBLE);
            onEnd.run();
        };
        Runnable end = pending;
        layer.animate().translationX(target[0]).translationY(target[1]).setDuration(DURATION).withEndAction(() -> {
            // An end action from a slide already ended or replaced does nothing, so each onEnd
            // runs only once.
            if (pending != end) return;
            pending = null;
            end.run();
        });
    }

    /** Where a cell is, from the animation layer's parent. */
    public final int[] offset(View cell) {
        int[] cellAt = new int[2];
        int[] parentAt = new int[2];
        cell.getLocationInWindow(cellAt);
        ((View) layer.getParent()).getLocationInWindow(parentAt);
        return new int[]{cellAt[0] - parentAt[0], cellAt[1] - parentAt[1]};
    }
}
