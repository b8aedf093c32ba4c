/*
 * Callback told when a Drawable is added or removed.
 */
package evnovik.app;

import android.graphics.drawable.Drawable;

public interface DrawableListener {

    void onDrawableAdded(Drawable drawable);

    void onDrawableRemoved(Drawable drawable);
}
