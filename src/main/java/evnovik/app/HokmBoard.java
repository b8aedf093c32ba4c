package evnovik.app;

/**
 * The hokm state: the hands (slots), per team the sets won (counts) and the tricks won in this set
 * (extras), the hokm (depth, 5 unset), the hakem (index, -1 none), the trick (deck), whether the
 * hands are revealed (ready) and whether the other hokm modes are allowed (flipped). The snapshot is
 * hokm, hakem, set points, total points, the hands, the trick and the reveal flag.
 */
public class HokmBoard implements MutableHokmState {
    public byte[] counts;
    public byte[] extras;
    // 5 marks an unset depth
    public byte depth = 5;
    public CardList[] slots;
    public int index = -1;
    public boolean flipped;
    public boolean ready;
    public Trick deck;

    public HokmBoard() {
        this(4);
    }

    public HokmBoard(int playerCount) {
        extras = new byte[2];
        // Two teams, so two entries each whatever the player count.
        counts = new byte[2];
        // One slot per player, 4 by default.
        slots = new CardList[playerCount];
        for (int i = 0; i < slots.length; ++i)
            slots[i] = new CardList();
        // The trick holds one card per player.
        deck = new Trick(playerCount);
        ready = false;
    }

    @Override
    public MutableHokmState clearSlot(int i) {
        return setSlot(i, new CardList());
    }

    @Override
    public MutableHokmState setSlot(int i, CardList cards) {
        // A copy is stored, so later edits to the caller's list do not reach the board.
        slots[i] = new CardList(cards);
        return this;
    }

    @Override
    public CardList getHand(int i) {
        // Returns a copy; change a hand through setSlot.
        return new CardList(slots[i]);
    }

    @Override
    public int getHakem() {
        return index;
    }

    @Override
    public MutableHokmState setSlotCards(int i, CardList slot) {
        return setSlot(i, slot);
    }

    @Override
    public MutableHokmState removeCard(Card card) {
        // The slot is chosen by the deck's next index. If the card is absent, the slot's first
        // card is removed instead, and the card always goes onto the deck.
        CardList slot = slots[getTrick().nextIndex()];
        if (slot.contains(card))
            slot.remove(card);
        else
            slot.remove(0);

        getTrick().add(card);
        return this;
    }

    @Override
    public boolean isHakemSelected() {
        // -1 is the no-hakem mark.
        return index != -1;
    }

    @Override
    public MutableHokmState incrementCount(int i) {
        // The byte wraps from 127 to -128.
        return setCount(i, (byte) (getTotalPoint(i) + 1));
    }

    @Override
    public byte getTotalPoint(int i) {
        return counts[i];
    }

    @Override
    public byte getSetPoint(int i) {
        return extras[i];
    }

    @Override
    public MutableHokmState setExtra(int i, byte count) {
        extras[i] = count;
        return this;
    }

    @Override
    public MutableHokmState incrementExtra(int i) {
        // Wraps from 127 to -128, as incrementCount does.
        return setExtra(i, (byte) (getSetPoint(i) + 1));
    }


    /**
     * Used by incrementCount to store a team's new total.
     */
    public MutableHokmState setCount(int i, byte count) {
        counts[i] = count;
        return this;
    }

    @Override
    public int getSlotCount() {
        return slots.length;
    }

    @Override
    public final Trick getTrick() {
        return deck;
    }

    @Override
    public void setFlipped(boolean val) {
        flipped = val;
    }

    @Override
    public boolean getHokmOptions() {
        return flipped;
    }

    @Override
    public boolean isActive() {
        // Depth 5 means no hokm has been chosen, so the board is inactive.
        return depth != 5;
    }

    @Override
    public byte getHokm() {
        return depth;
    }

    @Override
    public MutableHokmState refresh() {
        // Only the trick is cleared; hands and points stay.
        deck.clear();
        return this;
    }

    @Override
    public MutableHokmState setIndex(int index) {
        // The deck head is set only the first time an index is given; later calls move only index.
        if (!isHakemSelected())
            deck.setLeader(index);
        this.index = index;
        return this;
    }

    @Override
    public MutableHokmState setDepth(byte depth) {
        this.depth = depth;
        return this;
    }

    @Override
    public MutableHokmState setReady(boolean isReady) {
        ready = isReady;
        return this;
    }

    /**
     * With no hakem (-1) the next one is slot 0. Because no hakem was selected, the trick's leader
     * also becomes 0.
     */
    @Override
    public MutableHokmState next() {
        // Wraps back to slot 0 after the last slot.
        return setIndex((byte) ((getHakem() + 1) % slots.length));
    }

    @Override
    public boolean areHandsRevealed() {
        return ready;
    }

    /**
     * Nothing is played while the hokm is unchosen, nor while a full trick waits to be cleared.
     */
    @Override
    public boolean isWaiting() {
        return !isActive() || deck.isComplete();
    }

    @Override
    public void read(DataReader r) {
        depth = r.readByte();
        // Values above 3 read as no index; negative values are kept as read.
        index = r.readByte();
        // The bound is fixed at 3 whatever the slot count. The index is assigned directly rather
        // than through setIndex, so the trick's leader comes only from the trick read below.
        if(index > 3)
            index = -1;
        // Read order must match the writer. These arrays take whatever length was stored, while
        // the slot count stays as constructed.
        extras = r.readBytes();
        counts = r.readBytes();
        for (int i = 0; i < slots.length; ++i)
            slots[i] = CardList.fromBytes(r.readBytes());
        deck.read(r);
        // Any positive byte means ready.
        ready = r.readByte() > 0;

    }
}
