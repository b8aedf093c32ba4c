/*
 * Holds the state of a four-seat card game: each seat's hand, the current trick, a point counter
 * per seat, collected cards per seat and a few flags, and every setter returns this so calls can
 * be chained. play takes a card from the hand of the seat whose turn the trick reports and adds it
 * to the trick, and complete clears the trick. read fills all fields from a DataReader in a fixed
 * order, and getSwapDirection derives a direction from the turn counter.
 */
package evnovik.app;

import java.util.HashMap;
import java.util.Map;

public class HeartsBoard implements HeartsState {
    /**
     * Backs isShowingCollectedCards and setCollectedVisible, and is read from the stream after the
     * counters.
     */
    public boolean inCheck = false;
    public byte turnCounter = 0;
    public boolean hasMoved = false;
    /**
     * One hand per seat, indexed 0 to 3, the same indices used for counters and reserve.
     */
    public CardList[] positions = new CardList[] { new CardList(), new CardList(), new CardList(), new CardList() };
    public Trick history = new Trick();
    public byte[] counters = new byte[4];

    public Map<Integer, CardList> cache = new HashMap<>();
    public CardList[] reserve = new CardList[] { new CardList(), new CardList(), new CardList(), new CardList() };

    @Override
    public HeartsState advanceTurn() { turnCounter++; return this; }

    @Override
    public HeartsState play(Card c) {
        // Removal happens on the hand of the seat whose turn it is in the trick.
        CardList stack = positions[history.nextIndex()];
        // If the hand lacks c, its first card is removed instead, so the hand still shrinks by
        // one.
        if (stack.contains(c)) {
            stack.remove(c);
        }
        else {
            stack.remove(0);
        }
        // The seat was chosen from the trick before this add, so the card comes from the hand that
        // was due to play.
        history.add(c);
        return this;
    }

    @Override
    public HeartsState setCounter(int index, byte val) {
        counters[index] = val;
        return this;
    }

    @Override
    public boolean isShowingCollectedCards() {
        return inCheck;
    }

    @Override
    public byte getPoint(int index) {
        return counters[index];
    }

    @Override
    public byte getTurnCounter() { return turnCounter; }

    @Override
    public HeartsState addCounter(int index, byte val) {
        // The sum is cast back to byte and wraps, e.g. 120 plus 10 stores -126.
        setCounter(index, (byte) (counters[index] + val));
        return this;
    }

    @Override
    public boolean hasMoved() {
        return hasMoved;
    }

    @Override
    public HeartsState setCollectedVisible(boolean inCheck) {
        this.inCheck = inCheck;
        return this;
    }

    @Override
    public CardList[] getCollectedCards() {
        return reserve;
    }

    @Override
    public HeartsState setHasMoved(boolean hasMoved) {
        this.hasMoved = hasMoved;
        return this;
    }

    @Override
    public HeartsState clearCache() {
        cache.clear();
        return this;
    }

    @Override
    public HeartsState clearReserve() {
        for (CardList card2 : reserve) {
            card2.clear();
        }
        return this;
    }

    @Override
    public CardList getHand(int index) {
        // Returns a new CardList built from the seat's hand, not the stored object, whereas
        // getCollectedCards hands out the live lists.
        return new CardList(positions[index]);
    }

    @Override
    public HeartsState complete() {
        history.clear();
        return this;
    }

    @Override
    public CardList getCollectedCards(int index) {
        return reserve[index];
    }

    @Override
    public HeartsState setCards(int index, CardList position) { return setPositionAt(index, position); }

    @Override
    public HeartsState setPositionAt(int index, CardList cards) {
        positions[index] = new CardList(cards);
        return this;
    }

    @Override
    public Trick getHistory() {
        return history;
    }

    @Override
    public Map<Integer, CardList> getCache() { return cache; }

    /**
     * Get direction for the current turn counter.
     */
    @Override
    public Direction getSwapDirection() {
        // Turn counter 6 gives 6 % 4 = 2, so Left; a remainder of 0 gives None. After turnCounter
        // wraps past 127 to negative values, the remainder is zero or negative and only None
        // results.
        switch (turnCounter % 4) {
            case 1: return Direction.Right;
            case 2: return Direction.Left;
            case 3: return Direction.Up;
        }
        return Direction.None;
    }

    @Override
    public void read(DataReader reader) {
        // Field order here must match the writer: turn counter, moved flag, four hands, trick,
        // counters, collected flag, four collected piles; a flag byte counts as true only when
        // above 0.
        turnCounter = reader.readByte();
        hasMoved = reader.readByte() > 0;
        for (int i = 0; i < 4; i++) {
            positions[i] = CardList.fromBytes(reader.readBytes());
        }
        history.read(reader);
        // counters takes the length of the array read, so getPoint and setCounter depend on it
        // having an entry per seat.
        counters = reader.readBytes();
        inCheck = reader.readByte() > 0;
        for (int i = 0; i < 4; i++) {
            reserve[i] = CardList.fromBytes(reader.readBytes());
        }
    }
}
