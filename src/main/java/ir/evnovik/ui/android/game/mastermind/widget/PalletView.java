/*
 * Shows a row of coloured pieces that the player can tap or drag into a guess. Each piece is an
 * ImageView tagged with its colour index, and all of them share one TouchListener. That listener
 * turns a short press into a click, reported through the ColorSelectListener, and a longer move
 * into a drag whose local state is the piece view itself. Pieces are sized from the view width,
 * and the height is set to fit one row.
 */
package ir.evnovik.ui.android.game.mastermind.widget;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class PalletView extends ViewGroup implements PalletCallback, View.OnClickListener {
    public TouchListener                       touchListener;
    public PalletCallback.ColorSelectListener  clickListener;

    public PalletView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Looks up the drawable named mm_piece plus the index in the app package; getIdentifier gives
     * 0 when no such drawable exists.
     */
    public int getPieceResId(int piece) {
        return getResources().getIdentifier("mm_piece" + piece, "drawable", getContext().getPackageName());
    }

    public final void init() {
        touchListener = new TouchListener();
        setColorCount(7);
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onColorSelected((Integer) v.getTag());
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        float step = 0.25f;
        // The row is n pieces plus n+1 gaps of a quarter piece: width 740 with 7 pieces gives
        // total 9, piece 82 and gap 20, so piece 6 starts at 632.
        float total = getChildCount() + (getChildCount() + 1) * step;
        int inner = (int) (width / total);
        int padding = inner / 4;
        int position;
        for (int i = 0; i < getChildCount(); i++) {
            position = padding + (inner + padding) * i;
            getChildAt(i).layout(position, padding, position + inner, padding + inner);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float step = 0.25f;
        float total = getChildCount() + (getChildCount() + 1) * step;
        // Uses the same split as onLayout, so the height is one piece plus a quarter-piece gap
        // above and below, which is 122 for the onLayout example.
        int inner = (int) (MeasureSpec.getSize(widthMeasureSpec) / total);
        int padding = inner / 4;
        super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec(inner + 2 * padding, MeasureSpec.EXACTLY)
        );
    }

    @Override
    public void setClickListener(ColorSelectListener listener) {
        clickListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void setColorCount(int count) {
        // Replaces every piece, so each call leaves count pieces tagged 0 to count-1.
        removeAllViews();
        int i;
        ImageView imageView;
        for (i = 0; i < count; i++) {
            imageView = new ImageView(getContext());
            imageView.setImageResource(getPieceResId(i));
            imageView.setTag(i);
            imageView.setOnTouchListener(touchListener);
            imageView.setOnClickListener(this);
            addView(imageView);
        }
    }

    public class PieceShadowBuilder extends View.DragShadowBuilder {
        public final float scale = 1.3f;

        public PieceShadowBuilder(View view) {
            super(view);
        }

        @Override
        public void onDrawShadow(Canvas canvas) {
            canvas.scale(scale, scale);
            getView().draw(canvas);
        }

        @Override
        public void onProvideShadowMetrics(Point outShadowSize, Point outShadowTouchPoint) {
            super.onProvideShadowMetrics(outShadowSize, outShadowTouchPoint);
            outShadowSize.set(
                    (int) (getView().getWidth() * scale),
                    (int) (getView().getHeight() * scale)
            );
            // The shadow is 1.3 times the piece and is held by its centre: an 82-pixel piece gives
            // a 106-pixel shadow touched at 53, 53.
            outShadowTouchPoint.set(outShadowSize.x / 2, outShadowSize.y / 2);
        }
    }

    public class TouchListener implements View.OnTouchListener {
        public float dx, dy;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Offsets are taken from the last press, which all pieces share. A move past 10 pixels
            // on either axis starts a drag, a release within 5 on both axes counts as a tap, and a
            // release in between does nothing.
            float curX = Math.abs(dx - event.getX());
            float curY = Math.abs(dy - event.getY());
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    dx = event.getX();
                    dy = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (curX > 10 || curY > 10) {
                        startPieceDrag(v);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (curX < 5 && curY < 5) {
                        v.performClick();
                    }
                    break;
            }
            // Consuming every event means the view's own click handling never runs, so taps arrive
            // only through the performClick call above.
            return true;
        }

        public final void startPieceDrag(View view) {
            ClipData data = ClipData.newPlainText("", "");
            View.DragShadowBuilder shadowBuilder = new PieceShadowBuilder(view);
            // The piece view becomes the drag's local state; PatternView reads its tag as the
            // dropped colour.
            view.startDrag(data, shadowBuilder, view, 0);
            view.getParent().requestDisallowInterceptTouchEvent(true);
        }
    }
}
