/*
 * Cache contract mapping a source string to a Bitmap, reporting its current and maximum size.
 */
package evnovik.app;

import android.graphics.Bitmap;

public interface BitmapCache {
    public Bitmap get(String src);

    public void put(String src, Bitmap bitmap);

    public int size();

    public int maxSize();
}
