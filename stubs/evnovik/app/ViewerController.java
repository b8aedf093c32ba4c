// Stand-in for stfalcon-imageviewer's ImageViewerDialog: a full-screen dialog over the images of the options
// (ImageGridState), one at a time on their background colour with the overlay view above; a tap turns to the next
// image, back closes it.
package evnovik.app;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.List;

public class ViewerController<T> {
    public final Context context;
    public final ImageGridState<T> options;
    public final ImageView imageView;
    public Dialog dialog;
    public int position;

    public ViewerController(Context context, ImageGridState<T> options) {
        this.context = context;
        this.options = options;
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> getImageAt((position + 1) % Math.max(1, getCount())));
    }

    /** Turns to the image at the position, and returns it. */
    public int getImageAt(int position) {
        if (position < 0 || position >= getCount()) return this.position;
        this.position = position;
        options.getImageLoader().loadImage(imageView, options.getImages().get(position));
        if (options.getListener() != null) options.getListener().onImageChange(position);
        return position;
    }

    public int getCount() {
        return options.getImages().size();
    }

    public void setImages(List<T> images) {
        if (images != options.getImages()) {
            options.getImages().clear();
            options.getImages().addAll(images);
        }
        getImageAt(Math.min(position, getCount() - 1));
    }

    public void clear() {
        options.getImages().clear();
        imageView.setImageDrawable(null);
    }

    /**
     * withTransition is ignored: the dialog always opens at once, whereas the library can animate
     * the opening from its transition image view.
     */
    public void show(boolean withTransition) {
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(options.getBackgroundColor());
        root.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (options.getContentView() != null) root.addView(options.getContentView());
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(root);
        dialog.setOnDismissListener(d -> root.removeAllViews());
        getImageAt(position);
        dialog.show();
    }

    public void close() {
        if (dialog != null) dialog.dismiss();
    }
}
