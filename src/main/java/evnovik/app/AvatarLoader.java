/*
 * Shows a user's avatar in an ImageView. A blank id or disabled image loading gives the default
 * avatar at once; otherwise Picasso fetches a JPEG from the configured media host and shows the
 * default while it loads and on failure.
 */
package evnovik.app;

import android.content.Context;
import android.widget.ImageView;

public class AvatarLoader implements RemoteImageLoader {
    public final AppSettings settings;

    public final ServerConfig hostProvider;

    public AvatarLoader(Context context, ServerConfig hostProvider) {
        this.settings = AppHelper.getSettings(context);
        this.hostProvider = hostProvider;
    }

    @Override
    public void load(String contentIdOrPath, ImageView imageView) {
        // trim() makes an id of only spaces count as blank.
        if (contentIdOrPath.trim().isEmpty() || !settings.isImageLoadingEnabled()) {
            imageView.setImageResource(R.drawable.default_avatar);
            return;
        }

        Picasso.get().load(String.format("https://%s/%s.jpg", hostProvider.getMediaHost(), contentIdOrPath)).
                placeholder(R.drawable.default_avatar).error(R.drawable.default_avatar).
                into(imageView);
    }
}
