package evnovik.app;

/**
 * How domino tiles are shown: turned half round when the table is seen from the other side.
 */
public class DominoConfig {
    /**
     * Read through isFlipped; false by default, so tiles are not turned.
     */
    public boolean flipped;

    public boolean isFlipped() {
        return flipped;
    }
}
