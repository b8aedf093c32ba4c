/*
 * Wraps a Path as a PropertyValuesHolder that moves a PointF property along the path. The null
 * converter means the property receives PointF values directly.
 */
package evnovik.app;

import android.animation.PropertyValuesHolder;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.Property;

public class PathAnimations {
  public static PropertyValuesHolder ofPath(Property<?, PointF> property, Path path) {
    return PropertyValuesHolder.ofObject(property, null, path);
  }
}
