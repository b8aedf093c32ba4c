/*
 * One checkers board square built as a ViewGroup that stacks a half-transparent highlight view
 * under a piece image, both stretched over the whole cell. It records its board index, the current
 * piece id and the highlight color, and setPiece finds the piece drawable by building a resource
 * name from the piece id.
 */
package evnovik.app;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

public class CheckersCellView extends ViewGroup {
    public int index;
    public ImageView pieceImage;
    public int pieceId;
    public View highlightView;
    /**
     * -1 when no highlight is set; isHighlighted tracks the state separately, since -1 is also a
     * valid ARGB color.
     */
    public int highlightColor = -1;
    private boolean highlighted;

    public void clearHighlight() {
        // The background becomes transparent and both fields return to their initial values, so
        // the cell reports no highlight again.
        highlightView.setBackgroundColor(Color.TRANSPARENT);
        highlightColor = -1;
        highlighted = false;
    }

    public CheckersCellView(Context context) {
        super(context);

        initViews(context);
    }

    public final void initViews(Context context) {
        highlightView = new View(context);
        highlightView.setAlpha(0.5f);
        // The highlight is added first, so it is drawn beneath the piece image added after it.
        addView(highlightView);

        pieceImage = new AppCompatImageView(context);
        addView(pieceImage);
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public int getHighlightColor() {
        return highlightColor;
    }

    public int getIndex() {
        return index;
    }

    public int getPieceId() {
        return pieceId;
    }

    public ImageView getPieceImage() {
        return pieceImage;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        final int childCount = getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // Every child gets the cell's full width (r - l) and height (b - t) at the cell's own
            // origin, so highlight and piece overlap exactly.
            child.layout(0, 0, r - l, b - t);
        }
    }

    public void setHighlightColor(int color) {
        highlightView.setBackgroundColor(color);
        highlightColor = color;
        highlighted = true;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setPiece(int piece) {
        // Zero and negative ids clear the image, yet the id is still stored in pieceId below.
        if (piece <= 0) {
            pieceImage.setImageDrawable(null);
        } else {
            // The drawable is found by name in this app's package, so piece 3 loads the drawable
            // named checkers3.
            int resource = getResources().getIdentifier(
                    "checkers" + piece,
                    "drawable",
                    getContext().getPackageName());

            pieceImage.setImageResource(resource);
        }

        pieceId = piece;
    }
}
