package evnovik.app;

/**
 * The two-player simorq state: SimorqBoard for two players (their hands, bids and points) with a
 * trick of four, whose seats 2 and 3 are the players' tables (TableState).
 */
public class TableBoard extends SimorqBoard implements TableState, ValueTarget {
    public final SecondaryHand[] tables = {new SecondaryHand(), new SecondaryHand()};
    /** The stack each table gave to this trick, 4 while none. */
    public final byte[] types = {4, 4};

    public TableBoard() {
        super(2);
        // The trick takes four cards though only two players sit, seats 2 and 3 being their
        // tables.
        history = new Trick(4);
    }

    @Override
    public TableHand getSlot(int index) {
        // Seats below getSize are hands; from there on, index - getSize is the table, so 2 and 3
        // give tables 0 and 1.
        if (index < getSize())
            return new TableHand(slots[index], types[index]);
        // Built anew on each call from the non-empty stacks' top cards, in stack order; a table
        // whose stacks are all empty gives an empty hand.
        TableHand tops = new TableHand(new CardList(), (byte) 4);
        for (CardPile pile : tables[index - getSize()].piles)
            if (!pile.isEmpty())
                tops.add(pile.getTopCard());
        return tops;
    }

    @Override
    public SecondaryHand getTable(int player) {
        return tables[player];
    }

    /** A table's seat plays the top card of one of its stacks; a hand's seat plays as in SimorqBoard. */
    @Override
    public void discard(Card card) {
        // Read before the card is added, while it still names the seat that plays.
        int seat = history.nextIndex();
        if (seat < getSize()) {
            super.discard(card);
            return;
        }
        CardPile[] piles = tables[seat - getSize()].piles;
        // The first stack whose top card equals the card gives it up, and its index is kept for
        // the trick.
        for (byte i = 0; i < piles.length; i++)
            if (!piles[i].isEmpty() && piles[i].getTopCard().equals(card)) {
                piles[i].remove(piles[i].size() - 1);
                types[seat - getSize()] = i;
                break;
            }
        // Added last, since nextIndex above had to name the table's seat first.
        history.add(card);
    }

    @Override
    public void clearHistory() {
        super.clearHistory();
        // Back to 4, no stack given, for the next trick.
        types[0] = types[1] = 4;
    }

    @Override
    public void setEntry(byte player, byte stack, Card card) {
        setCard(player, stack, card);
    }

    /** The card takes the back's place on top; a simorq card takes the hokm's colour once it is set, as in the hands. */
    @Override
    public void setCard(int player, byte stack, Card card) {
        CardPile pile = tables[player].getPile(stack);
        // An empty stack has nothing to turn up, so the card is dropped.
        if (pile.isEmpty())
            return;
        if (card.getSuit() == 6 && isActive())
            card = new Card(getMode(), card.getRank());
        // Replaces the top card rather than adding one, so the stack keeps its size.
        pile.set(pile.size() - 1, card);
    }

    @Override
    public void putByte(byte depth) {
        // Both tables' stacks are emptied and refilled with depth backs each; depth 0 leaves them
        // empty.
        for (SecondaryHand table : tables)
            for (CardPile pile : table.piles) {
                pile.clear();
                for (int i = 0; i < depth; i++)
                    pile.add(Card.BACK);
            }
    }

    /** SimorqBoard's fields, then each table's stacks, player 0 first. */
    @Override
    public void read(DataReader reader) {
        super.read(reader);
        // Read in the order the server writes: table 0 then 1, each stack in turn, each a byte
        // list of cards.
        for (SecondaryHand table : tables)
            for (CardPile pile : table.piles) {
                pile.clear();
                pile.addAll(CardList.fromBytes(reader.readBytes()));
            }
    }
}
