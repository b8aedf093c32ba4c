/*
 * Builds an ObjectAnimator that moves a PointF property of the target along a Path; with a null
 * converter, points on the path are set directly.
 */
package evnovik.app;

import android.animation.ObjectAnimator;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.Property;

public class PathAnimatorFactory{
    public static <T> ObjectAnimator ofPath(T target, Property<T, PointF> property, Path path) {
        return ObjectAnimator.ofObject(target, property, null, path);
    }
}
