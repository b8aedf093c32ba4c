/*
 * Interpolates each edge of a Rect linearly between start and end for Android property animation.
 * When reusedRect is set, that one object is overwritten and returned on every call; otherwise
 * each call allocates a new Rect.
 */
package evnovik.app;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

public class RectEvaluator implements TypeEvaluator<Rect> {
    public Rect reusedRect;

    @Override
    public Rect evaluate(float fraction, Rect startValue, Rect endValue) {
        int leftDelta = endValue.left - startValue.left;
        int topDelta = endValue.top - startValue.top;
        int rightDelta = endValue.right - startValue.right;
        int bottomDelta = endValue.bottom - startValue.bottom;

        // Scaled deltas are truncated toward zero, so left going 0 to 100 at fraction 0.255 gives
        // 25.
        int newLeft = startValue.left + (int) (leftDelta * fraction);
        int newTop = startValue.top + (int) (topDelta * fraction);
        int newRight = startValue.right + (int) (rightDelta * fraction);
        int newBottom = startValue.bottom + (int) (bottomDelta * fraction);
        if (reusedRect == null)
            return new Rect(newLeft, newTop, newRight, newBottom);
        else {
            reusedRect.set(newLeft, newTop, newRight, newBottom);
            return reusedRect;
        }
    }
}
