package evnovik.app;

import java.util.List;

/**
 * A player left the Mench game: his seat and the cells his tokens were taken from.
 */
public class LeaveEvent {
    public final int seat;
    /**
     * The cell of each token taken off the board, one per token.
     */
    public final List<Integer> tokens;

    public LeaveEvent(int seat, List<Integer> tokens) {
        this.seat = seat;
        this.tokens = tokens;
    }

    public int getSeat() {
        return seat;
    }

    public List<Integer> getTokens() {
        return tokens;
    }
}
