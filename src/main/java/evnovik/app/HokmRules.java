package evnovik.app;

/**
 * Two-player hokm: whose turn it is, and whether that seat may still take cards.
 */
public class HokmRules {
    /**
     * While the seats draw, they take turns from the hakem (phase 6 is his); after that, the seat
     * the trick waits for.
     */
    public static int getCurrentPlayer(Packet state) {
        // Below phase 26 the two seats alternate, starting from the hakem. For example, with hakem
        // 1, phase 6 gives (1 + 6) % 2 = 1, the hakem himself.
        if (state.getPhase() < 26)
            return (state.getHakem() + state.getPhase()) % 2;
        return state.getTrick().nextIndex();
    }

    /**
     * A seat that holds thirteen cards takes no more.
     */
    public static boolean isLocked(Packet state) {
        // Thirteen or more cards locks the seat.
        return state.getHand(getCurrentPlayer(state)).size() >= 13;
    }
}
