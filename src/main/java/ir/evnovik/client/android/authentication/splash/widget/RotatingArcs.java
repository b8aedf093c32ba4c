/*
 * Draws a ring of equally spaced arcs over the layout's children and spins it continuously. XML
 * attributes set the colour, stroke width, arc count, gap ratio and speed. initialize turns these
 * into the paint, the angle between arc starts, the length of each arc and the animator's
 * duration. While the view is attached, the animator feeds startAngle and requests a redraw on
 * each frame. onMeasure fits the arcs' bounding rectangle to the measured size.
 */
package ir.evnovik.client.android.authentication.splash.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import evnovik.app.AttrIds;

public class RotatingArcs extends FrameLayout {

    public int arcColor;
    public float strokeWidth;
    public int arcCount;
    public float gapRatio;
    /**
     * This value only stays when no attributes are given; otherwise the XML value, or 1, replaces
     * it.
     */
    public float speed = 2f;

    public Paint arcPaint;
    public RectF bounds;
    public float startAngle;
    public float sweepAngle;
    public float sweepStep;

    public ValueAnimator rotationAnimator;

    public RotatingArcs(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RotatingArcs(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    public final void initialize(Context context, AttributeSet attrs) {
        // Read from XML attributes
        readAttributes(context, attrs);

        // Prepare bounding rect & paint
        bounds = new RectF();
        arcPaint = new Paint();
        arcPaint.setColor(arcColor);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setAntiAlias(true);

        // Calculate sweep and gaps
        sweepStep = 360f / arcCount;
        // For example, 3 arcs with a gap ratio of 0.5 give a step of 120 and arcs 60 degrees long,
        // leaving 60-degree gaps. With no attributes arcCount is 0: the float division gives
        // infinity instead of throwing, and dispatchDraw draws nothing.
        sweepAngle = sweepStep * (1f - gapRatio);

        // Setup rotation animation for startAngle (0° to 360°)
        rotationAnimator = ValueAnimator.ofFloat(0f, 360f);
        // One full turn takes 4000 ms divided by speed, so speed 2 turns once every 2000 ms.
        rotationAnimator.setDuration((long) (4000 / speed));
        rotationAnimator.setInterpolator(new LinearInterpolator());
        rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotationAnimator.setRepeatMode(ValueAnimator.RESTART);
        rotationAnimator.addUpdateListener(animation -> {
            startAngle = (float) animation.getAnimatedValue();
            invalidate(); // trigger redraw
        });

        // Set padding to avoid stroke clipping
        int strokePadding = (int) strokeWidth;
        setPadding(
                getPaddingLeft() + strokePadding,
                getPaddingTop() + strokePadding,
                getPaddingRight() + strokePadding,
                getPaddingBottom() + strokePadding
        );
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, AttrIds.RotatingArcs);
            try {
                // The indices are positions in the AttrIds.RotatingArcs styleable array, and each
                // value is read with its own default.
                strokeWidth = ta.getDimension(4, 1f);
                arcColor = ta.getColor(1, Color.TRANSPARENT);
                arcCount = ta.getInt(0, 1);
                gapRatio = ta.getFloat(2, 0.5f);
                speed = ta.getFloat(3, 1f);
            } finally {
                ta.recycle();
            }
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Draw children first
        super.dispatchDraw(canvas);

        // Draw arcs on top
        for (int i = 0; i < arcCount; i++) {
            // Each arc starts one step further round from the rotating start angle.
            float angle = startAngle + (sweepStep * i);
            canvas.drawArc(bounds, angle, sweepAngle, false, arcPaint);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        rotationAnimator.start();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        rotationAnimator.cancel();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The stroke is centred on the arc path, so insetting the rectangle by half the stroke
        // keeps its outer edge inside the view; the rectangle follows the measured size and
        // ignores padding.
        float strokeOffset = strokeWidth / 2f;
        bounds.set(strokeOffset, strokeOffset,
                getMeasuredWidth() - strokeOffset,
                getMeasuredHeight() - strokeOffset);
    }
}
