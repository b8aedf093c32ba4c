package evnovik.app;

/**
 * The sounds of a pasur round: a card played, a collect, soors counted, a card landing on the table;
 * by default one sound for everything that happens.
 */
public interface Publisher {
    /**
     * The one sound every default plays; override a default to give that event its own sound.
     */
    void publish();

    default void onPlay() {
        publish();
    }

    default void onCollect() {
        publish();
    }

    default void onSoorCount() {
        publish();
    }

    /** A card's animation reached the table. */
    default void proceed() {
        publish();
    }
}
