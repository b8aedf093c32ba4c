package evnovik.app;

/**
 * Two-player simorq (Simorq2TypeMap): each player plays for himself from the hand and for a partner
 * from his table, three stacks beside the hand whose top cards are turned up. The trick holds four
 * cards: seats 0 and 1 are the hands, seats 2 and 3 the players' tables, so the teams stay seat % 2.
 */
public interface TableState extends SimorqState {
    /**
     * A player's hand, which tells the stack his table gave to this trick; from index 2 on, the
     * cards a table may play (its stacks' top cards).
     */
    TableHand getSlot(int index);

    /** A player's three stacks, face down but for the top cards turned up. */
    SecondaryHand getTable(int player);

    /** A stack's top card is turned up, as the board that play starts with shows it. */
    void setEntry(byte player, byte stack, Card card);

    /** The card under the one a stack gave to the trick is turned up. */
    void setCard(int player, byte stack, Card card);
}
