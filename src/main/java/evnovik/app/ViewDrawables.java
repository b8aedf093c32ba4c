/*
 * Static helpers that create corner and edge shapes and set the radius of a view's background. The
 * radius helpers act only when the background is a ShapedDrawable and do nothing otherwise.
 */
package evnovik.app;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewDrawables
{
    public static CornerShape createForType(final int type) {
        // Type 0 and every value other than 1 both give a RoundCorner; only 1 gives a CutCorner.
        if (type == 0) {
            return new RoundCorner();
        }
        if (type != 1) {
            return createDefault();
        }
        return new CutCorner();
    }
    
    public static CornerShape createDefault() {
        return new RoundCorner();
    }
    
    public static EdgeShape createStyle() {
        return new EdgeShape();
    }
    
    public static void setRadius(final View view, final float radius) {
        final Drawable background = view.getBackground();
        if (background instanceof ShapedDrawable) {
            ((ShapedDrawable)background).setRadius(radius);
        }
    }
    
    public static void updateRadius(final View view) {
        final Drawable background = view.getBackground();
        if (background instanceof ShapedDrawable) {
            applyRadius(view, (ShapedDrawable)background);
        }
    }
    
    public static void applyRadius(final View view, final ShapedDrawable drawable) {
        // Only drawables with radius enabled take the parent radius from ViewMetrics; the others
        // keep their current radius.
        if (drawable.isRadiusEnabled()) {
            drawable.setParentRadius(ViewMetrics.getParentRadius(view));
        }
    }
}
