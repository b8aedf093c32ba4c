/*
 * Wraps a ViewerController around an ImageGridState that holds the image list, a loader, an
 * optional overlay view and a listener. The Builder fills that state. Then build creates the
 * viewer, which creates its controller at once, and the other methods forward to the controller.
 * Opening with an empty list only logs a warning. Setting an empty list clears the controller and
 * does not pass the list on.
 */
package evnovik.app;

import android.content.Context;
import android.util.Log;
import android.view.View;

import java.util.List;

public class ImageViewer<T> {

    public Context context;
    public ImageGridState<T> imageList;
    public ViewerController<T> viewer;

    public static class Builder<T> {

        public Context context;
        public ImageGridState<T> imageList;

        public Builder(Context context, List<T> images, ImageLoader<T> imageLoader) {
            this.context = context;
            imageList = new ImageGridState<>(images, imageLoader);
        }

        public Builder<T> setOverlayView(View view) {
            // Changes the same state object that build later passes to the viewer.
            imageList.setContentView(view);
            return this;
        }

        public Builder<T> setConfig(ImageListener listener) {
            imageList.setListener(listener);
            return this;
        }

        public ImageViewer<T> build() {
            return new ImageViewer<>(context, imageList);
        }
    }

    public ImageViewer(Context context, ImageGridState<T> imageList) {
        this.context = context;
        this.imageList = imageList;
        viewer = new ViewerController<>(context, imageList);
    }

    public int getImageAt(int id) {
        return viewer.getImageAt(id);
    }

    public int getCount() {
        return viewer.getCount();
    }

    public void setImages(List<T> images) {
        if (!images.isEmpty()) {
            viewer.setImages(images);
            return;
        }
        viewer.clear();
    }

    public void openWithTransition(boolean withTransition) {
        if (!imageList.getImages().isEmpty()) {
            viewer.show(withTransition);
            return;
        }
        Log.w(context.getString(StringIds.log_tag), "Images list cannot be empty! Viewer ignored.");
    }

    public void open() {
        // Opens with the transition turned on.
        openWithTransition(true);
    }

    public void close() {
        viewer.close();
    }
}
