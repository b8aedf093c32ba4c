package evnovik.app;

public interface ConcurrencyHandle extends BaseHandle {

    void release();

    /**
     * Puts the handle back to its starting state.
     */
    void reset();

    void pause();

    void resume();

    void take();

}
