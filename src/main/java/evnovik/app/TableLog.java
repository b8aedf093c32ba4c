package evnovik.app;

/**
 * LoggingState for the two-player table: the stacks' changes are posted as StackEvents too.
 */
public class TableLog extends LoggingState implements TableState, ValueTarget {

    public TableLog(TableBoard delegate, RoomContext config, RoomScheduler logger) {
        super(delegate, config, logger);
    }

    public final TableBoard board() {
        return (TableBoard) delegate;
    }

    @Override
    public TableHand getSlot(int index) {
        return board().getSlot(index);
    }

    @Override
    public SecondaryHand getTable(int player) {
        return board().getTable(player);
    }

    @Override
    public void setEntry(byte player, byte stack, Card card) {
        board().setEntry(player, stack, card);
        // Posted after the board changes, so the event carries the new top card.
        post(player, stack, true);
    }

    @Override
    public void setCard(int player, byte stack, Card card) {
        board().setCard(player, stack, card);
        post(player, stack, true);
    }

    @Override
    public void putByte(byte depth) {
        board().putByte(depth);
        // After a deal all six stacks are posted, with revealed false.
        for (int player = 0; player < 2; player++)
            for (byte stack = 0; stack < 3; stack++)
                post(player, stack, false);
    }

    @Override
    public void discard(Card card) {
        // Read before super.discard adds the card to the trick and moves nextIndex on.
        int seat = getHistory().nextIndex();
        super.discard(card);
        // Only a table's seat takes a card off a stack, so only then is a stack posted.
        if (seat >= getSize())
            post(seat - getSize(), board().types[seat - getSize()], false);
    }

    public final void post(int player, byte stack, boolean revealed) {
        CardPile pile = new CardPile();
        // Copied so the event keeps the stack as it is now.
        pile.addAll(getTable(player).getPile(stack));
        logger.post(new StackEvent(player, stack, pile, revealed));
    }
}
