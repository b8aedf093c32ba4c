package evnovik.app;

/**
 * The tiles lying face down to draw from (the bone yard).
 */
public class DominoPile extends DominoList {
    /**
     * Only FACE_DOWN tiles. A count of zero or less gives an empty pile.
     */
    public DominoPile(int count) {
        for (int i = 0; i < count; i++) add(Domino.FACE_DOWN);
    }
}
