package evnovik.app;

/**
 * A stack of a two-player simorq table changed: a card dealt, played or turned up (revealed).
 */
public class StackEvent {
    public final int player;
    public final byte stack;
    /**
     * A copy of the stack taken when posted, so later plays do not show in it.
     */
    public final CardPile pile;
    /**
     * True when a top card is turned up; false for dealt backs and for a card taken off.
     */
    public final boolean revealed;

    public StackEvent(int player, byte stack, CardPile pile, boolean revealed) {
        this.player = player;
        this.stack = stack;
        this.pile = pile;
        this.revealed = revealed;
    }

    public int getPlayer() {
        return player;
    }

    public byte getStack() {
        return stack;
    }

    public CardPile getPile() {
        return pile;
    }

    public boolean isRevealed() {
        return revealed;
    }
}
