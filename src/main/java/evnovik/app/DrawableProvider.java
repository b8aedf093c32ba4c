/*
 * Contract for holding one Drawable that can be read and replaced.
 */
package evnovik.app;

import android.graphics.drawable.Drawable;

public interface DrawableProvider {
    public void setDrawable(Drawable drawable);
    public Drawable getDrawable();
}
