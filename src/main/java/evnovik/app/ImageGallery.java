package evnovik.app;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The images of a chat, to look at one by one in the image viewer; an image not yet on the device is fetched first.
 */
public class ImageGallery {
    /**
     * images is the live list the viewer shows.
     */
    public final Context context;
    public final MediaCache media;
    public final StringResolver resolver;
    public final List<BuddyMessage> images = new ArrayList<>();
    public ImageViewer<BuddyMessage> viewer;

    public ImageGallery(Context context, MediaCache media, StringResolver resolver) {
        this.context = context;
        this.media = media;
        this.resolver = resolver;
    }

    public List<BuddyMessage> getImages() {
        return images;
    }

    /** The list changed: an open viewer shows it as it is now. */
    public void refresh() {
        // The viewer is null until the first show, so a refresh before that does nothing.
        if (viewer != null) viewer.setImages(images);
    }

    /** Opens the viewer at the message's image. */
    public void show(BuddyMessage message) {
        // A new viewer is built on each show, on the live list, and it replaces the one refresh
        // updates.
        viewer = new ImageViewer.Builder<>(context, images, this::loadImage).build();
        viewer.getImageAt(images.indexOf(message));
        viewer.open();
    }

    /**
     * An image already on the device is set at once; otherwise it is set when its download is
     * done.
     */
    public final void loadImage(ImageView view, BuddyMessage message) {
        String path = message.getMedia().getMediaFullPath();
        if (media.isDownloaded(path)) view.setImageURI(Uri.fromFile(new File(media.getLocalPath(path))));
        else media.download(path, () -> view.setImageURI(Uri.fromFile(new File(media.getLocalPath(path)))));
    }
}
