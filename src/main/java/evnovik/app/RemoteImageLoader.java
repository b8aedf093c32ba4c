/*
 * A contract for loading an image from a URL into an ImageView.
 */
package evnovik.app;

import android.widget.ImageView;

public interface RemoteImageLoader {
    void load(String url, ImageView imageView);
}
