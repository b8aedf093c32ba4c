// Stand-in for stfalcon-imageviewer's ImageLoader: how the image viewer puts one of its images into a view.
package evnovik.app;

import android.widget.ImageView;

public interface ImageLoader<T> {
    void loadImage(ImageView imageView, T image);
}
