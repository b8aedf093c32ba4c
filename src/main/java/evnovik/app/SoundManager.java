package evnovik.app;

/**
 * The sounds of an othello board: a disc put down and a disc turned over.
 */
public interface SoundManager {
    /**
     * play sounds a disc put down; playFlip sounds a disc turned over.
     */
    void play();

    void playFlip();
}
