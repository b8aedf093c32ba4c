/*
 * Supplies image, storage, room, game and state services to InteractionHandler users, looking each
 * one up on every call from the stored Context through AppHelper. The image cache is the global
 * Picasso instance, and avatars load through AppHelper's image loader.
 */
package evnovik.app;

import android.content.Context;
import android.widget.ImageView;

public class GlideImageLoader implements InteractionHandler {
    public final Context context;
    public GlideImageLoader(Context ctx) {
        context = ctx;
    }

    @Override
    public Picasso getImageCache() {
        return Picasso.get();
    }

    @Override
    public ImageFetcher getImageFetcher() {
        return AppHelper.getImageFetcher(context);
    }

    @Override
    public StorageAccess getImageStore() {
        return AppHelper.getStorage(context);
    }

    @Override
    public void loadAvatar(String url, ImageView imageView) {
        AppHelper.getImageLoader(context).load(url,imageView);
    }

    @Override
    public RoomContext getRoom() {
        return AppHelper.getServices(context).getRoom();
    }

    @Override
    public GameLogic getGame() {
        return AppHelper.getServices(context).getGameClient().getBoard();
    }

    @Override
    public SoundService getState() {
        return AppHelper.getApp(context).getStorage();
    }
}
