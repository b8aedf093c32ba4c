package evnovik.app;

import android.widget.ImageView;

/**
 * What the room screen offers its game page (GameProvider.getGameState): the room, the game's
 * controller, the sounds, and the image services for the players' avatars.
 */
public interface InteractionHandler {
    /**
     * The avatar services: a cache, a fetcher and a store; loadAvatar loads one avatar into a
     * view.
     */
    Picasso getImageCache();

    ImageFetcher getImageFetcher();

    StorageAccess getImageStore();

    void loadAvatar(String url, ImageView imageView);

    /** The room the game is played in. */
    RoomContext getRoom();

    /** The controller of the game running in the room. */
    GameLogic getGame();

    /** The sounds a game screen plays. */
    SoundService getState();
}
