/*
 * Shows captured chess pieces in a fixed grid of image slots, filled in capture order. The
 * constructor builds the grid from the orientation set in XML. accept puts each captured piece
 * into the next free slot, and clear empties the used slots and starts again from the first.
 */
package ir.evnovik.ui.android.game.chess.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import evnovik.app.ClearableCallback;
import evnovik.app.ChessPiece;

public class CapturedPieceView extends LinearLayout implements ClearableCallback {
    public ImageView[] pieceViews;
    /**
     * Number of slots in use, which is also the index of the next slot accept fills.
     */
    public int pieceCount;

    public CapturedPieceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayouts(context);
    }

    @Override
    public void accept(ChessPiece piece) {
        // The drawable is found by name: the piece label in lower case, looked up as a drawable in
        // this app's package.
        pieceViews[pieceCount++].setImageResource(getResources().getIdentifier(piece.getLabel().toLowerCase(), "drawable", getContext().getPackageName()));
    }

    public final ImageView createPieceView() {
        ImageView pieceView = new ImageView(getContext());
        ViewGroup.LayoutParams layoutParams;
        if (getOrientation() == VERTICAL)
            layoutParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        else
            layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, 0);
        ((LinearLayout.LayoutParams) layoutParams).weight = 1;
        pieceView.setLayoutParams(layoutParams);
        pieceView.setAdjustViewBounds(true);
        return pieceView;
    }

    public final void initLayouts(Context context) {
        int groupCount, itemCount;

        // Vertical gives 3 rows of 5 slots (15 in all); horizontal gives 4 columns of 4 slots
        // (16).
        if (getOrientation() == VERTICAL) {
            groupCount = 3;
            itemCount = 5;
        } else {
            groupCount = 4;
            itemCount = 4;
        }

        LinearLayout[] groups = new LinearLayout[groupCount];
        for (int i = 0; i < groups.length; i++) {
            groups[i] = new LinearLayout(context);
            // Orientation value 1 is VERTICAL, so in a vertical parent each group is a full-width
            // horizontal row, and in a horizontal parent a full-height vertical column.
            groups[i].setLayoutParams(new LayoutParams(getOrientation() == 1 ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, getOrientation() == 1 ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT));
            groups[i].setOrientation(getOrientation() == 1 ? 0 : 1);
            addView(groups[i]);
        }

        int pieceViewCount = groupCount * itemCount;
        pieceViews = new ImageView[pieceViewCount];
        for (int i = 0; i < pieceViewCount; i++) {
            pieceViews[i] = createPieceView();
            // Slots fill the groups in order; with 5 items per group, slot 7 goes into group 1.
            groups[i / itemCount].addView(pieceViews[i]);
        }
    }

    @Override
    public void clear() {
        // Only slots below pieceCount hold images, so only those are cleared.
        for (int i = 0; i < pieceCount; i++)
            pieceViews[i].setImageDrawable(null);
        pieceCount = 0;
    }
}
