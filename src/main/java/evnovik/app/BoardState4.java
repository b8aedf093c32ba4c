package evnovik.app;

/**
 * Per-player Card2 slots, two byte counters each for counts and extras, and a shared Trick deck.
 */
public class BoardState4 implements DataWriter {
    public byte[] counts;
    public byte[] extras;
    // 5 marks an unset depth
    public byte depth = 5;
    public Card2[] slots;
    public int index = -1;
    public boolean flipped;
    public boolean ready;
    public Trick deck;

    public BoardState4() {
        this(4);
    }

    public BoardState4(int playerCount) {
        extras = new byte[2];
        counts = new byte[2];
        // One slot per player, 4 by default.
        slots = new Card2[playerCount];
        for (int i = 0; i < slots.length; ++i)
            slots[i] = new Card2();
        deck = new Trick(playerCount);
        ready = false;
    }

    @Override
    public DataWriter clearSlot(int i) {
        return setSlot(i, new Card2());
    }

    @Override
    public DataWriter setSlot(int i, Card2 cards) {
        slots[i] = new Card2(cards);
        return this;
    }

    @Override
    public Card2 getSlot(int i) {
        return new Card2(slots[i]);
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public DataWriter setSlotCards(int i, Card2 slot) {
        return setSlot(i, slot);
    }

    @Override
    public DataWriter removeCard(Card card) {
        // The slot is chosen by the deck's next index. If the card is absent, the slot's first
        // card is removed instead, and the card always goes onto the deck.
        Card2 slot = slots[getDeck().nextIndex()];
        if (slot.contains(card))
            slot.remove(card);
        else
            slot.remove(0);

        getDeck().add(card);
        return this;
    }

    @Override
    public boolean hasIndex() {
        return index != -1;
    }

    @Override
    public DataWriter incrementCount(int i) {
        // The byte wraps from 127 to -128.
        return setCount(i, (byte) (getCount(i) + 1));
    }

    @Override
    public byte getCount(int i) {
        return counts[i];
    }

    @Override
    public byte getExtra(int i) {
        return extras[i];
    }

    @Override
    public DataWriter setExtra(int i, byte count) {
        extras[i] = count;
        return this;
    }

    @Override
    public DataWriter incrementExtra(int i) {
        return setExtra(i, (byte) (getExtra(i) + 1));
    }


    public DataWriter setCount(int i, byte count) {
        counts[i] = count;
        return this;
    }

    @Override
    public int getSlotCount() {
        return slots.length;
    }

    @Override
    public final Trick getDeck() {
        return deck;
    }

    @Override
    public void setFlipped(boolean val) {
        flipped = val;
    }

    @Override
    public boolean isFlipped() {
        return flipped;
    }

    @Override
    public boolean isDepthSet() {
        return depth != 5;
    }

    @Override
    public byte getDepth() {
        return depth;
    }

    @Override
    public DataWriter shuffle() {
        deck.clear();
        return this;
    }

    @Override
    public DataWriter setIndex(int index) {
        // The deck head is set only the first time an index is given; later calls move only index.
        if (!hasIndex())
            deck.setHead(index);
        this.index = index;
        return this;
    }

    @Override
    public DataWriter setDepth(byte depth) {
        this.depth = depth;
        return this;
    }

    @Override
    public DataWriter setReady(boolean isReady) {
        ready = isReady;
        return this;
    }

    @Override
    public DataWriter next() {
        // Wraps back to slot 0 after the last slot.
        return setIndex((byte) ((getIndex() + 1) % slots.length));
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void read(DataReader r) {
        depth = r.readByte();
        // Values above 3 read as no index; negative values are kept as read.
        index = r.readByte();
        if(index > 3)
            index = -1;
        // Read order must match the writer. These arrays take whatever length was stored, while
        // the slot count stays as constructed.
        extras = r.readBytes();
        counts = r.readBytes();
        for (int i = 0; i < slots.length; ++i)
            slots[i] = Card2.fromBytes(r.readBytes());
        deck.read(r);
        // Any positive byte means ready.
        ready = r.readByte() > 0;

    }
}
