package evnovik.app;

/**
 * Playback surface covering transport, visibility, progress, buffering and mode settings.
 */
public interface PlayerSeat {

    void updateUi();

    void setRepeatMode(int mode);

    void hideControls();

    void setPlaybackState(int i, boolean updata);

    void showControls();

    void prepare();

    PlayerHandle getPlayerView();

    void pausePlayback();

    void setTimeout(int time);

    void startPlayback();

    void stopPlayback();

    void next();

    void setMuted(boolean mimic);

    void previous();


    void seekForward();

    void setProgress(int progress, int duration);

    void reset();

    boolean isShowing();

    void setListener(RoleInfo roleInfo);

    void setShuffle(boolean enable);

    void toggle();

    void showBuffering();
}
