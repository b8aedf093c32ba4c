package evnovik.app;

import android.widget.ImageView;

/**
 * What the room screen offers its game page (GameProvider.getGameState): the image services for the
 * players' avatars.
 */
public interface InteractionHandler {
    Picasso getImageCache();

    ImageFetcher getImageFetcher();

    StorageAccess getImageStore();

    void loadAvatar(String url, ImageView imageView);
}
