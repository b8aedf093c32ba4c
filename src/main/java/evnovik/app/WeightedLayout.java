/*
 * Places children by fractions of this layout's size. Each child's WeightedLayoutParams give its
 * width and height as fractions of the parent's measure spec size, and its center point as
 * fractions of the laid-out width and height. onMeasure sizes every child exactly and then sizes
 * this layout with the inherited default, and onLayout centers each child on its point. The
 * fractions come from XML attributes; params made any other way start at zero.
 */
package evnovik.app;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class WeightedLayout extends ViewGroup {

    public static class WeightedLayoutParams extends ViewGroup.LayoutParams {

        public float widthPercent;
        public float heightPercent;
        public float xPercent;
        public float yPercent;

        public WeightedLayoutParams(Context context) {
            // All fractions stay 0, so a child with these params is measured 0 by 0 and centered
            // at the top-left corner.
            super(WRAP_CONTENT, WRAP_CONTENT);
        }

        public WeightedLayoutParams(Context context, AttributeSet attributeSet) {
            super(context, attributeSet);
            // Only attributes present in the XML are read; absent ones keep 0.
            if (attributeSet != null) {
                TypedArray typedArray = context.getTheme().obtainStyledAttributes(attributeSet, StyleableAttrs.WEIGHTED_LAYOUT, 0, 0);
                if (typedArray.hasValue(StyleableAttrs.WIDTH_PERCENT)) {
                    widthPercent = typedArray.getFloat(StyleableAttrs.WIDTH_PERCENT, 0f);
                }
                if (typedArray.hasValue(StyleableAttrs.HEIGHT_PERCENT)) {
                    heightPercent = typedArray.getFloat(StyleableAttrs.HEIGHT_PERCENT, 0f);
                }
                if (typedArray.hasValue(StyleableAttrs.X_PERCENT)) {
                    xPercent = typedArray.getFloat(StyleableAttrs.X_PERCENT, 0f);
                }
                if (typedArray.hasValue(StyleableAttrs.Y_PERCENT)) {
                    yPercent = typedArray.getFloat(StyleableAttrs.Y_PERCENT, 0f);
                }
                typedArray.recycle();
            }
        }

        public float getWidthPercent() { return widthPercent; }
        public float getHeightPercent() { return heightPercent; }
        public float getXPercent() { return xPercent; }
        public float getYPercent() { return yPercent; }
    }

    public WeightedLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean checkLayoutParams(LayoutParams lp) { return lp instanceof WeightedLayoutParams; }

    @Override
    public LayoutParams generateDefaultLayoutParams() { return new WeightedLayoutParams(getContext()); }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new WeightedLayoutParams(getContext(), attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(LayoutParams lp) {
        // Nothing from the passed params is carried over; the result has all fractions at 0.
        return new WeightedLayoutParams(getContext());
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            WeightedLayoutParams wlp = (WeightedLayoutParams) view.getLayoutParams();
            // For example, xPercent 0.5 in a 400 px width gives xPos 200, so a child measured 100
            // wide spans 150 to 250.
            int xPos = (int) (wlp.getXPercent() * width);
            int yPos = (int) (wlp.getYPercent() * height);
            view.layout(xPos - view.getMeasuredWidth() / 2,
                    yPos - view.getMeasuredHeight() / 2,
                    xPos + view.getMeasuredWidth() / 2,
                    yPos + view.getMeasuredHeight() / 2);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sizes are taken from the specs whatever their mode, so a spec of size 0 gives every
        // child zero width.
        int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
        int parentHeight = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            WeightedLayoutParams wlp = (WeightedLayoutParams) view.getLayoutParams();
            int viewWidth = (int) (wlp.getWidthPercent() * parentWidth);
            int viewHeight = (int) (wlp.getHeightPercent() * parentHeight);
            // A height fraction of 0 makes the child square, e.g. widthPercent 0.25 in a 400 px
            // parent gives 100 by 100.
            if (viewHeight == 0) {
                viewHeight = viewWidth;
            }
            view.measure(MeasureSpec.makeMeasureSpec(viewWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.EXACTLY));
        }
        // ViewGroup inherits View.onMeasure, so this layout's own size follows the specs, and the
        // children's sizes don't change it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
