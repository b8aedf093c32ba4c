package evnovik.app;

/**
 * Hearts facts the screen asks about: the queen of spades, and whether a heart has been played in
 * this hand.
 */
public class HeartsLogic {
    public static final Card PENALTY_CARD = new Card(1, 10);

    public static boolean isHeartsBroken(HeartsState state) {
        // Suit 0 is read as hearts here. A heart in any collected pile counts.
        for (CardList collected : state.getCollectedCards())
            if (collected.hasSuit(0))
                return true;
        Trick trick = state.getHistory();
        for (int i = 0; i < trick.size(); i++)
            if (trick.getCard((trick.getLeaderSeat() + i) % trick.capacity()).getSuit() == 0)
                return true;
        return false;
    }
}
