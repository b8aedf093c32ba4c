/*
 * Thin static wrapper that passes bounds and alpha straight to Canvas.saveLayerAlpha and returns
 * the save count, which can later be given to restoreToCount.
 */
package evnovik.app;

import android.graphics.Canvas;

public class CanvasLayers {
    public static int saveLayerAlpha(Canvas canvas, float left, float top, float right, float bottom, int alpha) {
        return canvas.saveLayerAlpha(left, top, right, bottom, alpha);
    }
}
