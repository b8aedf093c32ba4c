package evnovik.app;

import java.util.Stack;

/**
 * A gin rummy game of two seats on the client: both hands (the other seat's as backs until the
 * set ends), the discard pile, the seat to move, the knocker and each seat's points. Each action
 * calls one hook (onCapture draws from the deck, onUndo takes the top of the pile, onPieceAdded
 * discards, onMoveMade knocks, onPromotion deals a hand, onGameStart begins a set, onGameEnd ends
 * it); MoveEventPublisher posts the screen's events after them.
 */
public class RummyRound implements GameData {
    /**
     * Indexed by seat 0 or 1; the other seat's hand holds Card.BACK entries until the hands are
     * shown.
     */
    public final CardList[] hands = {new CardList(), new CardList()};
    public final Stack<Card> discardPile = new Stack<>();
    public final int[] points = new int[2];
    public int turn;
    /**
     * -1 while nobody has knocked; onGameStart sets it back to -1.
     */
    public int knocker = -1;
    public boolean knocked;
    public boolean finished;
    public boolean stalemate;
    /** The card taken from the pile in this turn, which may not be discarded again (EMPTY none). */
    public Card lastDrawnCard = Card.EMPTY;

    /**
     * Snapshot: seat to move, knocker (-1 none), flags (1 knocked, 2 finished, 4 stalemate), both
     * hands, the pile from the bottom, both points as shorts, the card taken from the pile.
     */
    @Override
    public void read(DataReader reader) {
        // The read order must match the snapshot field for field; each value has a fixed width.
        turn = reader.readByte();
        knocker = reader.readByte();
        // For example, flags 5 means knocked and stalemate, but not finished.
        int flags = reader.readByte();
        knocked = (flags & 1) != 0;
        finished = (flags & 2) != 0;
        stalemate = (flags & 4) != 0;
        for (int i = 0; i < 2; i++)
            hands[i] = CardList.fromBytes(reader.readBytes());
        // The pile is cleared first, or addAll would append to the old pile. Cards come bottom
        // first, so the last one read is the top that onUndo pops.
        discardPile.clear();
        discardPile.addAll(CardList.fromBytes(reader.readBytes()));
        for (int i = 0; i < 2; i++)
            points[i] = reader.readShort();
        lastDrawnCard = new Card(reader.readByte());
    }

    public int getTurn() {
        return turn;
    }

    public void setTurn(int seat) {
        turn = seat;
    }

    public CardList getHand(int seat) {
        return hands[seat];
    }

    public CardList[] getHands() {
        return hands;
    }

    public void setHand(int seat, CardList cards) {
        hands[seat] = cards;
    }

    public CardList getCurrentHand() {
        return hands[turn];
    }

    public Stack<Card> getDiscardPile() {
        return discardPile;
    }

    public int getPoint(int seat) {
        return points[seat];
    }

    public int getKnockerIndex() {
        return knocker;
    }

    public boolean isKnocked() {
        return knocked;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isStalemate() {
        return stalemate;
    }

    public void setStalemate(boolean stalemate) {
        this.stalemate = stalemate;
    }

    public Card getLastDrawnCard() {
        return lastDrawnCard;
    }

    public void addScore(int seat, int score) {
        // Points accumulate across sets; onGameStart leaves them as they are.
        points[seat] += score;
        // The hook receives the seat's new total, not the added score.
        onScoreChanged(seat, points[seat]);
    }

    /**
     * The seat that took the set's points starts the next set.
     */
    public void setRoundWinner(int seat) {
        turn = seat;
    }

    /** The seat to move takes a card: its own as dealt, a back on the other seat's screen. */
    public void onCapture(Card card) {
        hands[turn].add(card);
        // A draw from the deck clears the bar: only a card taken from the pile may not be
        // discarded again.
        lastDrawnCard = Card.EMPTY;
    }

    /** The seat to move takes the top of the discard pile. */
    public void onUndo() {
        // Stack.pop throws EmptyStackException if the pile is empty.
        lastDrawnCard = discardPile.pop();
        // The card is remembered so it cannot be discarded again in this turn.
        hands[turn].add(lastDrawnCard);
    }

    /** The seat to move discards; the turn passes. */
    public void onPieceAdded(Card card) {
        discard(card);
        lastDrawnCard = Card.EMPTY;
        // 1 - turn swaps seat 0 and seat 1; this works only for two seats.
        turn = 1 - turn;
    }

    /** The seat to move knocks, with its discard (EMPTY: it keeps every card); it stays to move. */
    public void onMoveMade(Card card) {
        // The turn is not changed, so the knocker stays to move.
        knocked = true;
        knocker = turn;
        // With EMPTY nothing is discarded, and the knocker keeps all eleven cards.
        if (!card.equals(Card.EMPTY))
            discard(card);
    }

    public final void discard(Card card) {
        CardList hand = hands[turn];
        // The other seat's hand holds backs, so when the card is not found one back is removed
        // instead.
        if (!hand.remove(card))
            hand.remove(Card.BACK);
        // The real card is pushed either way, so both screens see it on the pile.
        discardPile.push(card);
    }

    public void onPromotion(int seat, CardList cards) {
        // Replaces the whole hand, for example with the dealt cards or the cards shown at the end.
        hands[seat] = cards;
    }

    /**
     * Points, turn and hands stay as they are; only the knock state, the end state, the pile and
     * the drawn card are reset.
     */
    public void onGameStart() {
        knocked = false;
        finished = false;
        stalemate = false;
        knocker = -1;
        lastDrawnCard = Card.EMPTY;
        discardPile.clear();
    }

    public void onGameEnd() {
        // Only marks the end of the set; hands and points stay so the results can be shown.
        finished = true;
    }

    /**
     * Does nothing here; addScore calls it after every change.
     */
    public void onScoreChanged(int seat, int points) {
    }
}
