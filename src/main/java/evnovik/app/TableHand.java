package evnovik.app;

import java.util.Collection;

/**
 * A player's hand on the two-player table, with the stack (0 to 2) that his table gave to this
 * trick, 4 while it gave none.
 */
public class TableHand extends CardList {
    public final byte type;

    public TableHand(Collection<Card> cards, byte type) {
        super(cards);
        // 4 means no stack given yet; the tops of a table's seat also carry 4.
        this.type = type;
    }

    public byte getType() {
        return type;
    }
}
