package evnovik.app;

/**
 * The othello actions by type: 1 is a move (the type of ByteValue).
 */
public class OthelloTypeMap extends TypeMap<PageListener> {
    public OthelloTypeMap() {
        // Type 1 must match ByteValue's type, the only othello action sent.
        put(1, OthelloMove.class);
    }
}
