package evnovik.app;

import java.util.function.Consumer;

/**
 * The game's clock controls (MafiaGame.getClock) as the game's listeners take them: each control
 * goes to every listener of the game's state that is itself PlaybackControls.
 */
public class PlayerListenerAdapter implements PlaybackControls {
    /**
     * The state's listeners are read again for each control, so a listener added later gets the
     * next control too.
     */
    public final MafiaGame game;

    public PlayerListenerAdapter(MafiaGame game) {
        this.game = game;
    }

    /**
     * Listeners that are not PlaybackControls are skipped; with none, a control does nothing.
     */
    public final void each(Consumer<PlaybackControls> control) {
        for (Object listener : game.getState().getListeners())
            if (listener instanceof PlaybackControls) control.accept((PlaybackControls) listener);
    }

    @Override
    public void seekTo(int position) {
        each(c -> c.seekTo(position));
    }

    @Override
    public void setPlaying(int index, boolean playing) {
        each(c -> c.setPlaying(index, playing));
    }

    @Override
    public void setRepeatMode(int mode) {
        each(c -> c.setRepeatMode(mode));
    }

    @Override
    public void prepare() {
        each(PlaybackControls::prepare);
    }

    @Override
    public void setShuffleMode(int mode) {
        each(c -> c.setShuffleMode(mode));
    }

    @Override
    public void play() {
        each(PlaybackControls::play);
    }

    @Override
    public void stop() {
        each(PlaybackControls::stop);
    }

    @Override
    public void setRange(int start, int end) {
        each(c -> c.setRange(start, end));
    }

    @Override
    public void setSpeed(int speed) {
        each(c -> c.setSpeed(speed));
    }

    @Override
    public void reset() {
        each(PlaybackControls::reset);
    }

    @Override
    public void setSource(Object source) {
        each(c -> c.setSource(source));
    }

    @Override
    public void setBuffer(int start, int end) {
        each(c -> c.setBuffer(start, end));
    }

    @Override
    public void next() {
        each(PlaybackControls::next);
    }

    @Override
    public void pause() {
        each(PlaybackControls::pause);
    }
}
