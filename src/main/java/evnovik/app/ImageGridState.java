/*
 * Holds the settings and current state for showing a list of images. The list and the loader are
 * fixed at construction and checked for null. Colors, padding, flags, page fields, content view
 * and listener stay mutable. Defaults are a black background, with clipping, scaling and animation
 * on.
 */
package evnovik.app;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

public final class ImageGridState<T> {
    public final List<T> images;
    public final ImageLoader<T> imageLoader;
    public int backgroundColor = Color.BLACK;
    /**
     * Four padding values; getPadding returns this same array, so changes made through it alter
     * this state.
     */
    public int[] padding = new int[4];
    public View contentView;
    public boolean clipToBounds = true;
    public ImageListener listener;
    /**
     * currentPage and pageIndex have no setters here and change only through their public fields.
     */
    public int currentPage;
    public int pageIndex;
    public ImageView imageView;
    public boolean scaleEnabled = true;
    public boolean animate = true;

    public ImageGridState(List<? extends T> images, ImageLoader<T> imageLoader) {
        NullChecks.checkParameter(images, "images");
        NullChecks.checkParameter(imageLoader, "imageLoader");
        // This cast is unchecked, and the list is kept as given rather than copied, so later
        // changes by the caller show up here.
        this.images = (List<T>) images;
        this.imageLoader = imageLoader;
    }

    public final View getContentView() {
        return contentView;
    }

    public final void setContentView(View contentView) {
        this.contentView = contentView;
    }

    public final GridDecoration getDecoration() {
        return null;
    }

    public final boolean isClipToBounds() {
        return clipToBounds;
    }

    public final ImageListener getListener() {
        return listener;
    }

    public final void setListener(ImageListener onScaleListener) {
        this.listener = onScaleListener;
    }

    public final int getCurrentPage() {
        return currentPage;
    }

    public final int getPageIndex() {
        return pageIndex;
    }

    public final ImageLoader<T> getImageLoader() {
        return imageLoader;
    }

    public final ImageView getImageView() {
        return imageView;
    }

    public final List<T> getImages() {
        return images;
    }

    public final int getBackgroundColor() {
        return backgroundColor;
    }

    public final int[] getPadding() {
        return padding;
    }

    public final boolean isAnimate() {
        return animate;
    }

    public final boolean isScaleEnabled() {
        return scaleEnabled;
    }
}
