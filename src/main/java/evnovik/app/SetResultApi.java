package evnovik.app;

/**
 * The simorq set's result: the hakem's team's points, what its bid earned or lost, and whether the
 * set was played with the simorq cards (40 points, else 33).
 */
public interface SetResultApi {
    void hide();

    /**
     * Called with the team's set points, its bid result and the simorq-cards flag.
     */
    void show(int fullPoints, int currentPoints, boolean hakem);
}
