/*
 * A ViewGroup that sizes each child to fractions of its smaller measured side and centers the
 * child on a point. That point is the layout's center, or a spot on a circle around it. Per-child
 * settings live in CircularLayoutParams, read from XML through StyleableAttrs or filled with
 * defaults. onMeasure must run before onLayout, because layout centers each child using its
 * measured width and height.
 */
package evnovik.app;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class CircularLayout extends ViewGroup {

    /**
     * Angle is in degrees, radius is a fraction of half the layout width, and the ratios scale the
     * smaller side of the layout.
     */
    public static class CircularLayoutParams extends LayoutParams {
        public int angle;
        public float heightRatio;
        public float radius;
        public float widthRatio;

        public CircularLayoutParams(int angle, float radius, float widthRatio, float heightRatio) {
            // Base width and height start at zero; onMeasure sizes children from the ratios, not
            // from these.
            super(0, 0);
            this.angle = angle;
            this.radius = radius;
            this.widthRatio = widthRatio;
            this.heightRatio = heightRatio;
        }

        /**
         * When an attribute is absent, its default applies: the ratios are 1, so the child fills
         * the smaller side, and angle and radius stay 0, so the child sits at the center.
         */
        public CircularLayoutParams(Context context, AttributeSet attributeSet) {
            super(context, attributeSet);
            this.widthRatio = 1.0f;
            this.heightRatio = 1.0f;
            if (attributeSet != null) {
                TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, StyleableAttrs.CIRCULAR_LAYOUT, 0, 0);
                if (obtainStyledAttributes.hasValue(StyleableAttrs.ANGLE)) {
                    this.angle = obtainStyledAttributes.getInt(StyleableAttrs.ANGLE, 0);
                }
                if (obtainStyledAttributes.hasValue(StyleableAttrs.RADIUS)) {
                    this.radius = obtainStyledAttributes.getFloat(StyleableAttrs.RADIUS, 0.0f);
                }
                if (obtainStyledAttributes.hasValue(StyleableAttrs.WIDTH_RATIO)) {
                    this.widthRatio = obtainStyledAttributes.getFloat(StyleableAttrs.WIDTH_RATIO, 1.0f);
                }
                if (obtainStyledAttributes.hasValue(StyleableAttrs.HEIGHT_RATIO)) {
                    this.heightRatio = obtainStyledAttributes.getFloat(StyleableAttrs.HEIGHT_RATIO, 1.0f);
                }
                // A TypedArray must be recycled once read; every value is copied into fields
                // before this call.
                obtainStyledAttributes.recycle();
            }
        }

        public int getAngle() {
            return this.angle;
        }

        public float getHeightRatio() {
            return this.heightRatio;
        }

        public float getRadius() {
            return this.radius;
        }

        public float getWidthRatio() {
            return this.widthRatio;
        }

        public void setAngle(int angle) {
            this.angle = angle;
        }

        public void setHeightRatio(float heightRatio) {
            this.heightRatio = heightRatio;
        }

        public void setRadius(float radius) {
            this.radius = radius;
        }

        public void setWidthRatio(float widthRatio) {
            this.widthRatio = widthRatio;
        }
    }

    public CircularLayout(Context context) {
        super(context);
    }

    @Override
    public boolean checkLayoutParams(LayoutParams layoutParams) {
        // Returning false makes ViewGroup convert the params through
        // generateLayoutParams(LayoutParams) below.
        return layoutParams instanceof CircularLayoutParams;
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        return new CircularLayoutParams(0, 0.0f, 1.0f, 1.0f);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attributeSet) {
        return new CircularLayoutParams(getContext(), attributeSet);
    }

    @Override
    public LayoutParams generateLayoutParams(LayoutParams layoutParams) {
        // Only width and height are carried over, so a converted child gets angle 0, radius 0 and
        // full-size ratios.
        CircularLayoutParams circularLayoutParams = new CircularLayoutParams(0, 0.0f, 1.0f, 1.0f);
        circularLayoutParams.width = layoutParams.width;
        circularLayoutParams.height = layoutParams.height;
        return circularLayoutParams;
    }

    // Children with a radius are placed on a circle around the center, at their angle.
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        for (int index = 0; index < getChildCount(); index++) {
            View childAt = getChildAt(index);
            int x = width / 2;
            int y = width / 2;
            CircularLayoutParams circularLayoutParams = (CircularLayoutParams) childAt.getLayoutParams();
            // A radius of zero or less leaves the child centered at half the width on both axes.
            if (circularLayoutParams.getRadius() > 0.0f) {
                int radius = (int) (circularLayoutParams.getRadius() * y);
                // For example, with width 400, radius 0.5 and angle 0, the radius is 100 pixels, x
                // is 100 and y stays 200 (left of center). Angle 90 gives x 200 and y 100 (above
                // center).
                x = (int) (y - radius * Math.cos(Math.toRadians(circularLayoutParams.getAngle())));
                y = (int) (y - radius * Math.sin(Math.toRadians(circularLayoutParams.getAngle())));
            }
            // Centers the child's measured box on (x, y).
            childAt.layout(x - (childAt.getMeasuredWidth() / 2), y - (childAt.getMeasuredHeight() / 2), (childAt.getMeasuredWidth() / 2) + x, y + (childAt.getMeasuredHeight() / 2));
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The smaller of the two offered sizes is the base that every child ratio scales.
        int min = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        for (int index = 0; index < getChildCount(); index++) {
            CircularLayoutParams circularLayoutParams = (CircularLayoutParams) getChildAt(index).getLayoutParams();
            int widthRatio = (int) (min * circularLayoutParams.getWidthRatio());
            int heightRatio = (int) (min * circularLayoutParams.getHeightRatio());
            // For example, with min 300 and width ratio 0.2,
            // the child gets exactly 60 pixels.
            getChildAt(index).measure(MeasureSpec.makeMeasureSpec(widthRatio, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(heightRatio, MeasureSpec.EXACTLY));
        }
        // Sets this view's own measured size from the specs, since onMeasure has to record a
        // measured dimension.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public CircularLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
