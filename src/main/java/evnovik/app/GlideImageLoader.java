package evnovik.app;

import android.content.Context;
import android.widget.ImageView;

/**
 * Every getter looks its service up through the app on each call instead of holding it.
 */
public class GlideImageLoader implements ImageServices {
    public final Context context;
    public GlideImageLoader(Context ctx) {
        context = ctx;
    }

    @Override
    public ImageCache getImageCache() {
        return AppHelper.getApp(context).getComponent().imageCache();
    }

    @Override
    public ImageFetcher getImageFetcher() {
        return AppHelper.getImageFetcher(context);
    }

    @Override
    public ImageStore getImageStore() {
        return AppHelper.getApp(context).getComponent().imageStore();
    }

    @Override
    public void loadImage(String url, ImageView imageView) {
        // Delegates the load into the view to the app's image loader.
        AppHelper.getImageLoader(context).load(url,imageView);
    }
}
