package evnovik.app;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * A domino tile drawn as two halves with their pips, standing upright (the head end on top), turned by
 * getRotationDegrees; a face-down tile is drawn plain, and NONE not at all. A highlight colour is laid
 * over it.
 */
public class DominoBaseView extends View {
    /** Where the tile lies along the line on the table; side 0 stands upright. */
    public int side;
    public DominoConfig config = new DominoConfig();
    public Domino domino;
    public int highlightColor = Color.TRANSPARENT;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DominoBaseView(Context context, Domino domino) {
        super(context);
        this.domino = domino;
    }

    public Domino getDomino() {
        return domino;
    }

    public void setDomino(Domino domino) {
        this.domino = domino;
        invalidate();
    }

    public int getRotationDegrees() {
        return 0;
    }

    public void setHighlightColor(int color) {
        highlightColor = color;
        invalidate();
    }

    public void clearHighlight() {
        setHighlightColor(Color.TRANSPARENT);
    }

    @Override
    public void onDraw(Canvas canvas) {
        int rotation = getRotationDegrees();
        // At 90 or 270 degrees the tile lies across, so the width and height swap for drawing.
        boolean across = rotation % 180 != 0;
        float width = across ? getHeight() : getWidth();
        float height = across ? getWidth() : getHeight();
        canvas.save();
        // Moving the origin to the view's centre makes the rotation turn the tile about its
        // middle.
        canvas.translate(getWidth() / 2f, getHeight() / 2f);
        canvas.rotate(rotation);
        // This rectangle is in the rotated frame, centred on the origin.
        RectF tile = new RectF(-width / 2, -height / 2, width / 2, height / 2);
        float corner = width / 8;
        // NONE draws no tile, but the highlight below is still drawn over its outline.
        if (!domino.equals(Domino.NONE)) {
            paint.setColor(domino.equals(Domino.FACE_DOWN) ? Color.rgb(62, 39, 35) : Color.rgb(250, 250, 245));
            canvas.drawRoundRect(tile, corner, corner, paint);
            if (!domino.equals(Domino.FACE_DOWN)) {
                paint.setColor(Color.BLACK);
                canvas.drawLine(-width / 2, 0, width / 2, 0, paint);
                // The head goes on the upper half and the tail on the lower, each a quarter of the
                // height from the middle.
                drawPips(canvas, domino.getHead(), -height / 4, width);
                drawPips(canvas, domino.getTail(), height / 4, width);
            }
        }
        // Drawn last, over the tile; the default transparent colour leaves the tile unchanged.
        paint.setColor(highlightColor);
        canvas.drawRoundRect(tile, corner, corner, paint);
        canvas.restore();
    }

    /** The pips of one half, on a three by three grid around its centre. */
    public final void drawPips(Canvas canvas, int pips, float centerY, float width) {
        // Spot numbers index a 3x3 grid row by row, with 4 as the centre. Only 0 to 6 pips have a
        // pattern; a face-down 7 never reaches here.
        int[][] spots = {{}, {4}, {0, 8}, {0, 4, 8}, {0, 2, 6, 8}, {0, 2, 4, 6, 8}, {0, 2, 3, 5, 6, 8}};
        float step = width / 4;
        // For example, spot 5 is column 2, row 1: one step right, on the half's centre line.
        for (int spot : spots[pips])
            canvas.drawCircle((spot % 3 - 1) * step, centerY + (spot / 3 - 1) * step, width / 12, paint);
    }
}
