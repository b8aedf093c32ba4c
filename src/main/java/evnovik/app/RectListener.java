package evnovik.app;

import android.graphics.Rect;

/**
 * Single-method callback that receives an android.graphics.Rect.
 */
public interface RectListener {
    void onRect(Rect rect);
}
