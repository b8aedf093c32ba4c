/*
 * Static view helpers that clamp a float, map a view's position to window coordinates and set a
 * background.
 */
package evnovik.app;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewUtil {
    public static float clamp(float v, float max, float min) {
        // min is applied after max, so if min exceeds max the result is max: clamp(5, 2, 3) gives
        // 2.
        return Math.min(Math.max(v, min), max);
    }

    public static float getWindowX(View view) {
        int[] location = new int[]{(int)view.getX(), 0};
        ((View)view.getParent()).getLocationInWindow(location);
        // Window x is the parent's window x plus the view's x within that parent.
        return ((float)location[0]) + view.getX();
    }

    public static float getWindowY(View view) {
        int[] location = new int[]{0, ((int)view.getY())};
        ((View)view.getParent()).getLocationInWindow(location);
        return ((float)location[1]) + view.getY();
    }

    public static void setBackgroundDrawable(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
