package evnovik.app;

/**
 * Callback that receives either a selected index or a PlaybackState item.
 */
public interface SelectionListener {
    void onIndex(int index);

    void onItem(PlaybackState item);
}
