/*
 * Static entry points that build Android PathInterpolator instances through a nested helper class.
 */
package evnovik.app;

import android.graphics.Path;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public final class InterpolatorFactory {
    /**
     * The four floats are the two cubic Bezier control points x1, y1, x2, y2; the curve itself
     * runs from (0,0) to (1,1).
     */
    public static Interpolator createCubicBezier(float f, float f2, float f3, float f4) {
        return PathInterpolatorHelper.createCubicBezier(f, f2, f3, f4);
    }

    public static Interpolator createFromPath(Path path) {
        return PathInterpolatorHelper.createFromPath(path);
    }

    public static class PathInterpolatorHelper {
        public static Interpolator createCubicBezier(float f, float f2, float f3, float f4) {
            return new PathInterpolator(f, f2, f3, f4);
        }

        public static Interpolator createFromPath(Path path) {
            return new PathInterpolator(path);
        }
    }
}
