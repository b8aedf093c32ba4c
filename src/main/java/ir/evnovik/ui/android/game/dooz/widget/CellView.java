/*
 * A square cell that stacks a piece image under a translucent highlight image, both filling the
 * cell, and remembers the piece value it shows. The value 2 means empty: setPiece sends it to
 * clearPiece, while any other value picks a drawable by name. The highlight is only toggled by
 * visibility and never changes image after setup.
 */
package ir.evnovik.ui.android.game.dooz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import evnovik.app.BoardDrawables;
import evnovik.app.CellActions;

public class CellView extends ViewGroup implements CellActions {

    public ImageView pieceImage;
    public ImageView highlightImage;

    /**
     * 2 is the empty value, so a new cell reports empty through getPiece until setPiece is called.
     */
    public int piece = 2;

    public CellView(Context context) {
        super(context);
        initViews(context);
    }

    public CellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public final void initViews(Context context) {
        pieceImage = new ImageView(context);
        highlightImage = new ImageView(context);
        highlightImage.setImageResource(BoardDrawables.CELL_HIGHLIGHT);
        // The highlight is drawn at 30% opacity and starts hidden; it is added after pieceImage,
        // so it is drawn on top of the piece.
        highlightImage.setAlpha(0.3f);
        highlightImage.setVisibility(INVISIBLE);
        addView(pieceImage);
        addView(highlightImage);
    }

    @Override
    public int getPiece() {
        return piece;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Both children use coordinates relative to this cell, so each one fills it exactly.
        pieceImage.layout(0, 0, r - l, b - t);
        highlightImage.layout(0, 0, r - l, b - t);
    }

    @Override
    public void setPiece(int piece) {
        // For any other value the drawable name is built by appending the number, so piece 3 looks
        // up "dooz_piece3" in the app's package.
        if (piece == 2)
            clearPiece();
        else
            pieceImage.setImageResource(getResources().getIdentifier(
                    "dooz_piece" + piece, "drawable", getContext().getPackageName()));
        // Stored after the image change, so getPiece returns the last value given, including 2.
        this.piece = piece;
    }

    @Override
    public void showHighlight() {
        highlightImage.setVisibility(VISIBLE);
    }

    @Override
    public void hideHighlight() {
        highlightImage.setVisibility(INVISIBLE);
    }

    @Override
    public void clearPiece() {
        pieceImage.setImageDrawable(null);
        this.piece = 2;
    }
}
