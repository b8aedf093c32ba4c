package evnovik.app;

import android.content.Context;
import android.widget.ImageView;

/**
 * A cell of the Mench board: the token of the seat standing on it, ringed while it may move.
 */
public class TokenView extends ImageView implements MenchPiece {
    public int index;
    /**
     * -1 means the cell has no token, and setPiece then clears the image.
     */
    public int piece = -1;
    public boolean highlighted;

    public TokenView(Context context) {
        super(context);
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public void setIndex(int index) {
        this.index = index;
    }

    public int getPiece() {
        return piece;
    }

    @Override
    public void setPiece(int piece) {
        this.piece = piece;
        if (piece < 0) setImageDrawable(null);
        else setImageResource(MenchImages.tokens[piece]);
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    @Override
    public void highlight() {
        highlighted = true;
        setBackgroundResource(MenchImages.highlight);
    }

    @Override
    public void clear() {
        highlighted = false;
        // Removing the background removes the ring drawn by highlight.
        setBackground(null);
    }

    @Override
    public void reset() {
        // Empties the cell and drops the ring together.
        setPiece(-1);
        clear();
    }
}
