package evnovik.app;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads users' avatars into views through the app's avatar loader.
 */
public class ImageFetcher {
    public final RemoteImageLoader loader;

    /**
     * Every avatar goes through this one loader.
     */
    public ImageFetcher(RemoteImageLoader loader) {
        this.loader = loader;
    }

    /**
     * Builds a new fetcher on each call, around the app's image loader.
     */
    public static ImageFetcher get(Context context) {
        return new ImageFetcher(AppHelper.getImageLoader(context));
    }

    public void loadAvatar(String url, ImageView imageView) {
        loader.load(url, imageView);
    }
}
