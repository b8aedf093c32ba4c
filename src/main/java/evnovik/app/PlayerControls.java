package evnovik.app;

import java.util.List;

public interface PlayerControls extends GameLogic<PlayerControlsListener> {

    /**
     * Whether the entry at index can be played.
     */
    boolean isIndexAvailable(int index);

    void release();

    void move(int index);

    boolean isPlaying();

    boolean isLoading();

    List<Integer> getQueuedIds();

}
