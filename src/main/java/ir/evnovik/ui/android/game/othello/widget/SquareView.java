/*
 * Draws one board square as a flip card, with an optional highlight view stacked beneath it at
 * index 0. The card is created in the constructor and stays the last child, so the child count
 * tells whether a highlight exists. onLayout fills the square with the card and centers the
 * highlight. Flip events from the card are forwarded to the listener given to setFlipListener.
 */
package ir.evnovik.ui.android.game.othello.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import evnovik.app.FlipCard;
import evnovik.app.OthelloDrawable;
import ir.evnovik.ui.android.widget.FlipView;

public class SquareView extends ViewGroup implements Square {

    public FlipCard piece;

    public SquareView(Context context) {
        super(context);
        createPiece();
    }

    @Override
    public void clearHighlight() {
        // Index 0 is removed because highlight inserts there, ahead of the card.
        if (hasHighlight())
            removeViewAt(0);
    }

    @Override
    public void highlight() {
        // A new view is added on every call, while clearHighlight removes only one.
        View hightlight = new View(getContext());
        hightlight.setBackgroundResource(OthelloDrawable.highlight);
        addView(hightlight, 0);
    }

    @Override
    public void animateFlip(int piece) {
        this.piece.onFlipRequested(piece);
    }

    public final void createPiece() {
        piece = new FlipCard(getContext());
        addView(piece);
    }

    public boolean hasHighlight() {
        return getChildCount() > 1;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        // The height also uses the width, so the square is treated as square.
        piece.layout(0, 0, width, width);
        if (getChildCount() > 1) {
            View v = getChildAt(0);
            // For an 80 px square, the highlight spans 30 to 50 px on both axes, a square one
            // quarter of the side.
            int margin = width * 3 / 8;
            int margin2 = width * 5 / 8;
            v.layout(margin, margin, margin2, margin2);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = MeasureSpec.getSize(widthMeasureSpec);
        piece.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY));
    }

    public void setFlipListener(final FlipListener flipListener) {
        piece.setOnFlipListener(new FlipView.OnFlipListener() {
            @Override
            public void onFlip(FlipView flipCard, FlipView.Side component) {
                flipListener.onFlip();
            }
        });
    }

    @Override
    public void setPiece(int piece) {
        this.piece.set(piece);
    }
}
