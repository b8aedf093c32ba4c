package evnovik.app;

import java.util.Map;

/**
 * The hearts game on the client: the four hands, the trick on the table, each seat's points, the
 * penalty cards each seat has collected in this hand, the hand number (which sets the pass
 * direction) and whether the pass is over.
 */
public interface GameState extends GameData {
    GameState advanceTurn();

    GameState play(Card card);

    GameState setCounter(int seat, byte points);

    byte getPoint(int seat);

    byte getTurnCounter();

    GameState addCounter(int seat, byte points);

    boolean isShowingCollectedCards();

    GameState setCollectedVisible(boolean visible);

    boolean hasMoved();

    GameState setHasMoved(boolean moved);

    CardList[] getCollectedCards();

    CardList getCollectedCards(int seat);

    GameState clearCache();

    GameState clearReserve();

    CardList getHand(int seat);

    GameState setCards(int seat, CardList cards);

    GameState setPositionAt(int seat, CardList cards);

    GameState complete();

    Trick getHistory();

    Map<Integer, CardList> getCache();

    Direction getSwapDirection();
}
