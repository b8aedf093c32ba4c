/*
 * One chess board square, stacking a coloured background, a half-transparent highlight layer and a
 * piece image. File, rank and piece can come from XML attributes. When unset, the file is A and
 * the rank is 0. The background colour is derived from file and rank. setPosition recolours the
 * square, and setPiece turns a piece name into the drawable resource of the same lower-case name.
 */
package ir.evnovik.ui.android.game.chess.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import evnovik.app.ChessColorIds;
import evnovik.app.ColorUtils;
import evnovik.app.StyleableIds;

public class ChessCellView extends FrameLayout {
    public String file;
    public int rank;
    public ImageView pieceImage;
    public View highlightView;
    public boolean highlighted;
    public String pieceName;

    public ChessCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        file = "A";
        highlighted = false;
        initView(context, attrs);
    }

    public final void initView(Context context, AttributeSet attrs) {
        highlightView = new View(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        highlightView.setLayoutParams(params);
        highlightView.setAlpha(0.5f);
        // Added before the piece image, so the highlight tints the square beneath the piece rather
        // than covering it.
        addView(highlightView);

        pieceImage = new ImageView(context);
        LayoutParams imageParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        pieceImage.setLayoutParams(imageParams);
        addView(pieceImage);

        if (attrs != null) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.ChessCellView, 0, 0);
            if (typedArray.hasValue(StyleableIds.ChessCellView_file)) {
                file = typedArray.getString(StyleableIds.ChessCellView_file);
                // An empty file attribute falls back to A, so the colour check always has a file
                // letter to test.
                if (file.isEmpty())
                    file = "A";
            }
            if (typedArray.hasValue(StyleableIds.ChessCellView_rank))
                rank = typedArray.getInt(StyleableIds.ChessCellView_rank, 1);
            if (typedArray.hasValue(StyleableIds.ChessCellView_piece))
                pieceName = typedArray.getString(StyleableIds.ChessCellView_piece);
            typedArray.recycle();
        }

        updateBackground();
        // Runs even when no piece attribute was given; a null name just clears the image.
        setPiece(pieceName);
    }

    // Square colour alternates by file and rank
    public final void updateBackground() {
        // Worked example: A1 has an odd rank, so it is dark; B1 takes the other branch and is
        // light; B2 is dark.
        if ("ACEG".contains(file))
            setBackgroundColor(ColorUtils.getColor(getContext(), rank % 2 == 1 ? ChessColorIds.cell_dark : ChessColorIds.cell_light));
        else
            setBackgroundColor(ColorUtils.getColor(getContext(), rank % 2 == 0 ? ChessColorIds.cell_dark : ChessColorIds.cell_light));
    }

    public void setPosition(String file, int rank) {
        this.file = file;
        this.rank = rank;
        updateBackground();
    }

    public String getFile() {
        return file;
    }

    public String getFileAndRank() {
        // Example: file A with rank 1 gives "A1".
        return file + rank;
    }

    public int getRank() {
        return rank;
    }

    public void setHighlightColor(int color) {
        highlightView.setBackgroundColor(color);
        // The flag is kept apart from the colour, so isHighlighted reports true for any colour
        // passed here.
        highlighted = true;
    }

    public void clearHighlight() {
        // Colour 0 is fully transparent, so the square shows its own background again.
        highlightView.setBackgroundColor(0);
        highlighted = false;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public void setPiece(String pieceName) {
        // Null and empty both mean no piece; otherwise the name is stored in lower case, so "Q"
        // becomes "q" and is looked up as the drawable named q.
        if (pieceName == null)
            this.pieceName = "";
        else
            this.pieceName = pieceName.toLowerCase();
        if (this.pieceName.isEmpty())
            pieceImage.setImageDrawable(null);
        else
            pieceImage.setImageResource(getResources().getIdentifier(this.pieceName, "drawable", getContext().getPackageName()));
    }
}
