/*
 * Constraint helper that holds a progress value, passes it to views, and reads two flags from
 * layout attributes. setProgress applies the value to the helper's referenced views when it has
 * any, and otherwise to siblings in the parent. applyProgressToChild, drawOverlay and the three
 * TransitionListener callbacks are empty here, so setProgress changes no view unless
 * applyProgressToChild is overridden.
 */
package evnovik.app;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;

public class MotionHelper
extends ConstraintHelper
implements TransitionLayout.TransitionListener {
    /**
     * Both flags default to false and change only when init finds the matching attribute.
     */
    public boolean snapToEnd;
    public boolean animateChildren;
    public float progress;
    public View[] views;

    protected MotionHelper() {
        super(null);
    }

    public float getProgress() {
        return this.progress;
    }

    @Override
    public void init(AttributeSet attributeSet) {
        super.init(attributeSet);
        // With no attribute set, only the base helper's init runs and both flags stay false.
        if (attributeSet != null) {
            TypedArray array = this.getContext().obtainStyledAttributes(attributeSet, Styleables.MotionHelper);
            int indexCount = array.getIndexCount();
            // Only attributes that are present are visited, so an absent one keeps its current
            // value; the TypedArray must be recycled after it is read.
            for (int i = 0; i < indexCount; ++i) {
                int index = array.getIndex(i);
                if (index == Styleables.MotionHelper_snapToEnd) {
                    this.snapToEnd = array.getBoolean(index, this.snapToEnd);
                    continue;
                }
                if (index != Styleables.MotionHelper_animateChildren) continue;
                this.animateChildren = array.getBoolean(index, this.animateChildren);
            }
            array.recycle();
        }
    }

    public void setProgress(float f) {
        this.progress = f;
        // mCount is the number of view ids the helper references in the layout.
        int count = this.mCount;
        int i = 0;
        if (count > 0) {
            // The views are fetched again on each call from the parent, which must be a
            // ConstraintLayout or the cast throws ClassCastException.
            this.views = this.getViews((ConstraintLayout)this.getParent());
            while (i < this.mCount) {
                this.applyProgressToChild(this.views[i], f);
                ++i;
            }
        } else {
            // without referenced views, every sibling except other helpers gets the progress
            ViewGroup viewGroup = (ViewGroup)this.getParent();
            int childCount = viewGroup.getChildCount();
            while (i < childCount) {
                View view = viewGroup.getChildAt(i);
                if (!(view instanceof MotionHelper)) {
                    this.applyProgressToChild(view, f);
                }
                ++i;
            }
        }
    }

    public boolean isDecorator() {
        return false;
    }

    public boolean getAnimateChildren() {
        return this.animateChildren;
    }

    public boolean getSnapToEnd() {
        return this.snapToEnd;
    }

    public void applyProgressToChild(View view, float f) {
    }

    public void drawOverlay(Canvas canvas) {
    }

    @Override
    public void onTransitionChange(TransitionLayout layout, int startId, int endId, float f) {
    }

    @Override
    public void onTransitionCompleted(TransitionLayout layout, int startId, int endId) {
    }

    @Override
    public void onTransitionStarted(TransitionLayout layout, int startId) {
    }
}
