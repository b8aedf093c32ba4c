package evnovik.app;

import java.util.Map;

/**
 * The hearts game on the client: the four hands, the trick on the table, each seat's points, the
 * penalty cards each seat has collected in this hand, the hand number (which sets the pass
 * direction) and whether the pass is over.
 */
public interface HeartsState extends GameData {
    /**
     * Moves to the next hand, which changes the pass direction.
     */
    HeartsState advanceTurn();

    /**
     * Plays the card for the seat the trick waits for.
     */
    HeartsState play(Card card);

    HeartsState setCounter(int seat, byte points);

    byte getPoint(int seat);

    byte getTurnCounter();

    HeartsState addCounter(int seat, byte points);

    boolean isShowingCollectedCards();

    HeartsState setCollectedVisible(boolean visible);

    boolean hasMoved();

    HeartsState setHasMoved(boolean moved);

    CardList[] getCollectedCards();

    CardList getCollectedCards(int seat);

    HeartsState clearCache();

    HeartsState clearReserve();

    /**
     * Change a hand through setCards or setPositionAt, not through the returned list.
     */
    CardList getHand(int seat);

    HeartsState setCards(int seat, CardList cards);

    HeartsState setPositionAt(int seat, CardList cards);

    HeartsState complete();

    Trick getHistory();

    /**
     * Passed cards keyed by seat.
     */
    Map<Integer, CardList> getCache();

    Direction getSwapDirection();
}
