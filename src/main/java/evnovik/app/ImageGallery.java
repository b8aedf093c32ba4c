package evnovik.app;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The images of a chat, to look at one by one; an image not yet on the device is fetched first.
 */
public class ImageGallery {
    public final Context context;
    public final MediaCache media;
    public final StringResolver resolver;
    public final List<BuddyMessage> images = new ArrayList<>();

    public ImageGallery(Context context, MediaCache media, StringResolver resolver) {
        this.context = context;
        this.media = media;
        this.resolver = resolver;
    }

    public List<BuddyMessage> getImages() {
        return images;
    }

    /** The list changed; nothing is shown until an image is opened. */
    public void refresh() {
    }

    public void show(BuddyMessage message) {
        String path = message.getMedia().getPath();
        if (!media.isDownloaded(path)) {
            media.download(path, () -> show(message));
            return;
        }
        ImageView view = new ImageView(context);
        view.setImageBitmap(BitmapFactory.decodeFile(media.getLocalPath(path)));
        new AlertDialog.Builder(context).title(resolver.resolve(message.getFrom())).customView(view, false).positiveText(R.string.dialog_ok).build().show();
    }
}
