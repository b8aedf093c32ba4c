package evnovik.app;

/**
 * The domino actions by type: 0 a tile played by the seat to move (the TaggedHeader it sent), 1 a tile
 * drawn from the bone yard, 2 the turn passed on.
 */
public class SeatPolicy extends TypeMap<RoomState> {
    public SeatPolicy() {
        // These type numbers must match the action types in the messages received.
        put(0, DominoPlayed.class);
        put(1, DominoDrawn.class);
        put(2, TurnPassed.class);
    }
}
