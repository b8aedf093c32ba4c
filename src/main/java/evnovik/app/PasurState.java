package evnovik.app;

import java.util.List;

/**
 * Pasur between two players: each one's hand (the other's face down) and the cards he collected,
 * the table, the soors and points, whose turn it is, the card played with the cards it may take,
 * and whether a round has ended (its collected cards shown with their points until the next deal).
 * The snapshot: both hands, both collected piles and the table (byte arrays of cards), the cards
 * left in the deck, each player's soors (byte) and points (int), the seat to play, the round over
 * flag, then the selection (MoveSelection.readFrom).
 */
public class PasurState extends BaseEntity implements ListController {
    public static final int PLAYERS = 2;
    /**
     * Indexed by seat, 0 or 1.
     */
    public CardList[] hands = {new CardList(), new CardList()};
    public CardList[] captured = {new CardList(), new CardList()};
    public CardList table = new CardList();
    public CardList deck = new CardList();
    /**
     * Each player's soors. scores holds his points.
     */
    public int[] counts = new int[PLAYERS];
    public int[] scores = new int[PLAYERS];
    public int current;
    public boolean roundOver;
    public MoveSelection selection = new MoveSelection();
    public SquareEntry lastMove;
    /** The player who collected last: the table's last cards are his at the end of a round. */
    public int lastCollector = -1;

    @Override
    public void read(DataReader reader) {
        // Cleared first, because read appends to the lists and stale cards would stay.
        clear();
        for (int i = 0; i < PLAYERS; i++) hands[i].addAll(CardList.fromBytes(reader.readBytes()));
        for (int i = 0; i < PLAYERS; i++) captured[i].addAll(CardList.fromBytes(reader.readBytes()));
        table.addAll(CardList.fromBytes(reader.readBytes()));
        int left = reader.readByte();
        // The client does not know the deck's cards, so it holds that many BACK cards. Only the
        // size counts.
        for (int i = 0; i < left; i++) deck.add(Card.BACK);
        for (int i = 0; i < PLAYERS; i++) counts[i] = reader.readByte();
        for (int i = 0; i < PLAYERS; i++) scores[i] = reader.readInt();
        current = reader.readByte();
        roundOver = reader.readBool();
        selection.readFrom(reader);
    }

    @Override
    public void clear() {
        // Soors, points, turn and round flag are kept. read overwrites them right after.
        for (int i = 0; i < PLAYERS; i++) {
            hands[i].clear();
            captured[i].clear();
        }
        table.clear();
        deck.clear();
        selection.clear();
    }

    public final void post(Object event) {
        // With no screen attached the events are dropped, but the state still changes.
        if (adapter != null) adapter.post(event);
    }

    @Override
    public void setRoundOver(boolean over) {
        roundOver = over;
    }

    @Override
    public boolean isRoundOver() {
        return roundOver;
    }

    @Override
    public int getCurrentPlayer() {
        return current;
    }

    @Override
    public void setCurrentPlayer(int player) {
        current = player;
    }

    @Override
    public int getNextPlayer() {
        // With two players the turn alternates 0, 1, 0.
        return (current + 1) % PLAYERS;
    }

    @Override
    public int getPlayerCount() {
        return PLAYERS;
    }

    /** A round's table: the deck is full again, less the table and the hands still to come. */
    @Override
    public void setTableCards(List<Card> cards) {
        setPlayedCards(cards);
        deck.clear();
        // 52 less the table: four table cards leave 48 BACK cards, and the hands are taken from
        // those.
        for (int i = cards.size(); i < 52; i++) deck.add(Card.BACK);
        post(new CardHolder(table));
    }

    @Override
    public void setPlayedCards(List<Card> cards) {
        table.clear();
        table.addAll(cards);
    }

    @Override
    public CardList getTableCards() {
        return table;
    }

    @Override
    public MoveSelection getSelection() {
        return selection;
    }

    /** A dealt hand; its cards leave the deck. */
    @Override
    public void setHand(int player, CardList hand) {
        // The given list itself is stored, so later changes to it show in this hand.
        hands[player] = hand;
        // One BACK goes per dealt card, stopping at an empty deck. A four-card hand from 48 leaves
        // 44.
        for (int i = 0; i < hand.size() && !deck.isEmpty(); i++) deck.remove(deck.size() - 1);
        post(new HandEvent(player, hand));
    }

    @Override
    public CardList getHand(int player) {
        return hands[player];
    }

    @Override
    public CardList getDeck() {
        return deck;
    }

    /**
     * The current player plays a card (from his hand, or one of the other's face-down cards): it
     * takes what it may from the table, or stays there and the turn passes.
     */
    @Override
    public void playCard(Card card) {
        CardList hand = hands[current];
        // The other player's hand is face-down BACK cards. When the card is not found there, a
        // BACK goes instead.
        if (!hand.remove(card)) hand.remove(Card.BACK);
        lastMove = new SquareEntry(current, card);
        // The options are worked out against the table before the card can join it.
        selection.select(card, table);
        // With nothing to take, the card stays and the turn passes. With options the turn stays
        // for the choice.
        if (!selection.hasOptions()) {
            table.add(card);
            selection.clear();
            current = getNextPlayer();
        }
        // Posted after the table and the turn are updated.
        post(lastMove);
    }

    @Override
    public SquareEntry getLastMove() {
        return lastMove;
    }

    /** The player collects the cards: they leave the table for his pile. */
    @Override
    public void setCards(int player, List<Card> cards) {
        table.removeAll(cards);
        captured[player].addAll(cards);
        // Set on every collect, so at the end of a round it names the last player who collected.
        lastCollector = player;
        post(new ItemList(cards));
    }

    @Override
    public CardList getCaptured(int player) {
        return captured[player];
    }

    @Override
    public int getCount(int player) {
        return counts[player];
    }

    /** A player's soors; the counting is over when finished. */
    @Override
    public void setCount(int player, int value, boolean finished) {
        counts[player] = value;
        post(new SoorCountEvent(player, value, finished));
    }

    @Override
    public int getScore(int player) {
        return scores[player];
    }

    @Override
    public void setScore(int player, int score) {
        scores[player] = score;
        post(new PointEvent(player, score));
    }

    @Override
    public void refresh() {
        // Redraws the table without changing it.
        post(new CardHolder(table));
    }
}
