/*
 * Draws a child view onto a RecyclerView's canvas at a given position, optionally clipped to the
 * parent's padded area. draw wraps its clip and translation in save and restore so neither stays
 * on the canvas. computeBounds builds that area and pulls in its right or bottom edge by the value
 * that boundsHelper.fillMargins writes for the child.
 */
package evnovik.app;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class OverlayDecoration {
    public final MarginCalculator boundsHelper;
    /**
     * Reused by every clipped draw instead of a new Rect each time.
     */
    public final Rect clipBounds = new Rect();
    public final LayoutDirectionProvider layoutDirection;

    public OverlayDecoration(LayoutDirectionProvider layoutDirection) {
        this(layoutDirection, new MarginCalculator());
    }

    public OverlayDecoration(LayoutDirectionProvider layoutDirection, MarginCalculator bounds) {
        this.layoutDirection = layoutDirection;
        this.boundsHelper = bounds;
    }

    public void draw(RecyclerView rv, Canvas canvas, View child, Rect drawRect) {
        canvas.save();
        // Clipping happens only when the layout manager's O() returns true; otherwise the child
        // can draw beyond the padding.
        if (rv.getLayoutManager().O()) {
            computeBounds(this.clipBounds, rv, child);
            canvas.clipRect(this.clipBounds);
        }
        canvas.translate(drawRect.left, drawRect.top);
        child.draw(canvas);
        canvas.restore();
    }

    public final void computeBounds(Rect outRect, RecyclerView parent, View child) {
        this.boundsHelper.fillMargins(outRect, child);
        // A direction of 1 pulls in the right edge, any other value pulls in the bottom edge.
        // Example: with width 1000, left and right padding 16 and outRect.right 40, the right edge
        // is 1000 - 16 - 40 = 944.
        if (this.layoutDirection.getDirection(parent) == 1) {
            outRect.set(parent.getPaddingLeft(), parent.getPaddingTop(), (parent.getWidth() - parent.getPaddingRight()) - outRect.right, parent.getHeight() - parent.getPaddingBottom());
        } else {
            outRect.set(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getWidth() - parent.getPaddingRight(), (parent.getHeight() - parent.getPaddingBottom()) - outRect.bottom);
        }
    }
}
