/*
 * Builds one picture view per model cell and arranges them in a centered grid of equal square
 * cells. setPictures replaces every child and wires each click to report its own index. onLayout
 * picks a column count from the area per picture, then sizes cells to fit both width and height.
 * getPicture returns the child at that index, cast to PictureItem.
 */
package ir.evnovik.ui.android.game.pictures.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import evnovik.app.PictureItem;
import evnovik.app.PictureView;
import evnovik.app.SettingsModel;

public class PictureGridView extends ViewGroup implements PictureGrid {

    public PictureClickListener listener;

    public PictureGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPictures(SettingsModel pictures) {
        removeAllViews();
        for (int i = 0; i < pictures.getCellCount(); i++) {
            PictureView view = new PictureView(getContext());
            view.setPicture(pictures.getCell(i));
            // Each listener captures its own copy of the index, since the loop variable cannot be
            // used inside the anonymous class.
            final int index = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null)
                        listener.onPictureClick(index);
                }
            });
            addView(view);
        }
    }

    @Override
    public PictureItem getPicture(int index) {
        return (PictureItem) getChildAt(index);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Returning early keeps the divisions by the child count below from hitting zero.
        if (getChildCount() == 0)
            return;

        int width = r - l;
        int height = b - t;
        // Trace: 400x300 with 6 children gives an integer area of 20000 per picture, expected
        // about 141, then 2 columns, raised to 3, and 2 rows.
        double expected = Math.sqrt(width * height / getChildCount());
        int columnCount = (int) (width / expected);
        columnCount++;
        int rowCount = (int) Math.ceil(getChildCount() * 1f / columnCount);
        // This is always 1.2; each picture gets the cell size divided by 1.2, and the remainder
        // becomes spacing.
        double width_height_multiplier = Math.max(1.2, 1.0);

        // This is integer division before widening, so in the trace dim is 133; 133 * 2 rows fits
        // in 300, so the width-based size stays.
        double dim = width / columnCount;
        if (dim * rowCount > height) {
            dim = height / rowCount;
        }
        double initSize = dim / width_height_multiplier;
        double initMargin = dim - initSize;
        // Centers the block vertically; in the trace, (300 - 221.7 - 22.2) / 2 gives top 28.
        int top = (int) ((height - initSize * rowCount - initMargin * (rowCount - 1)) / 2);

        for (int i = 0; i < getChildCount(); i++) {
            int x = i % columnCount;
            int y = i / columnCount;
            int columnInThisRow = columnCount;
            if ((y + 1) * columnCount > getChildCount()) {
                columnInThisRow = getChildCount() - y * columnCount;
            }
            // the last row may be shorter, so each row is centered on its own
            int left = (int) ((width - initSize * columnInThisRow - initMargin * (columnInThisRow - 1)) / 2);

            double size = initSize;

            // The first column gets half a margin before it and each later column one more margin
            // per gap; in the trace, column 1 starts at 110.8 + 1.5 * 22.2, about 144, plus left
            // 11.
            int lx = (int) (x * size + (x > 0 ? (x + 0.5) * initMargin : initMargin / 2.0)) + left;
            int ty = (int) (y * size + (y > 0 ? (y + 0.5) * initMargin : initMargin / 2.0)) + top;
            int rx = (int) (lx + size);
            int by = (int) (ty + size);

            getChildAt(i).layout(lx, ty, rx, by);
        }
    }

    @Override
    public void setOnPictureClickListener(PictureClickListener listener) {
        this.listener = listener;
    }
}
