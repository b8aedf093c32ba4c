/*
 * Static pass-throughs to Android's Gravity.apply and Gravity.getAbsoluteGravity; the latter turns
 * start and end gravity into left and right according to the given layout direction.
 */
package evnovik.app;

import android.graphics.Rect;
import android.view.Gravity;

public final class GravityUtils {
    public static void apply(int gravity, int width, int height, Rect container, Rect outRect, int layoutDirection) {
        Gravity.apply(gravity, width, height, container, outRect, layoutDirection);
    }

    public static int absoluteGravity(int gravity, int layoutDirection) {
        return Gravity.getAbsoluteGravity(gravity, layoutDirection);
    }
}
