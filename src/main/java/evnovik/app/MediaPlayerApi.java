package evnovik.app;

/** A player of one audio file at a time; lengths and positions in milliseconds. */
public interface MediaPlayerApi extends AudioInfo {
    interface LoadCallback {
        void onLoaded();
    }

    void setListener(PlaybackListener listener);

    void clearListener();

    /**
     * The file is ready once the callback runs; seekTo takes milliseconds.
     */
    void load(String path, LoadCallback callback);

    void play();

    void pause();

    void seekTo(int position);

    void stop();

    void release();
}
