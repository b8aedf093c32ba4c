package evnovik.app;

/**
 * The checkers actions by type: 1 is a move (the type of BytePairMessage).
 */
public class CheckersTypeMap extends TypeMap<CheckersState> {
    public CheckersTypeMap() {
        // A relayed action of type 1 is read and applied as a CheckersMove.
        put(1, CheckersMove.class);
    }
}
