package evnovik.app;

/**
 * The uno game on the client: each seat's entry (whether it plays, its hand), the card on top of the
 * pile, the seat in turn, the direction, the cards that the next draw takes for the +2/+4 played
 * (getPriority), whether the top card's skip is spent, the count of cards played and of cards left
 * in the deck. The snapshot: the seat count, each seat's flag and hand (as PairList writes it: the
 * seat's own cards, another's as -1 and its count), the top card, the seat in turn, the direction
 * (true counter-clockwise), the cards to draw, the skip spent, the cards played and the deck's count.
 */
public class SelectionRules implements PeerControl {
    public ToggleSettings[] entries = new ToggleSettings[0];
    /**
     * Holds ShortValue.DEFAULT until the first snapshot arrives.
     */
    public Card token = ShortValue.DEFAULT;
    public int turn;
    public boolean reversed;
    public int penalty;
    public boolean spent;
    public int played;
    public int deck;
    public final MoveFinder sender = new MoveFinder(this);
    public RoomScheduler adapter;

    @Override
    public void read(DataReader reader) {
        // setCount builds fresh entries, so every snapshot replaces the seats instead of updating
        // them.
        setCount(reader.readByte());
        for (ToggleSettings entry : entries) {
            entry.setEnabled(reader.readBool());
            entry.setSettings(PairList.fromBytes(reader.readBytes()));
        }
        // The top card travels as a short.
        token = new ShortValue(reader.readShort());
        turn = reader.readByte();
        reversed = reader.readBool();
        penalty = reader.readByte();
        spent = reader.readBool();
        played = reader.readShort();
        deck = reader.readShort();
    }

    /** The snapshot as the seat sees it (-1 every hand), as read reads it. */
    public byte[] write(int seat) {
        // Mirrors read field for field; any change here needs the same change in read.
        ByteWriter writer = new ByteWriter().writeByte((byte) entries.length);
        for (int i = 0; i < entries.length; i++) {
            writer.writeBool(entries[i].isEnabled());
            PairList hand = new PairList();
            hand.addAll(entries[i].getSettings());
            // A negative seat sees every hand. Otherwise another seat's hand goes as {-1, count};
            // for example, five cards go as {-1, 5}.
            writer.writeBytes(seat < 0 || seat == i ? hand.toBytes() : new byte[]{-1, (byte) hand.size()});
        }
        // These are narrowing casts: turn and penalty must fit in a byte, played and deck in a
        // short.
        return writer.writeShort(((ShortValue) token).shortValue()).writeByte((byte) turn).writeBool(reversed)
                .writeByte((byte) penalty).writeBool(spent).writeShort((short) played).writeShort((short) deck).toByteArray();
    }

    /** A reverse turns the direction. */
    @Override
    public void onStart() {
        // Each reverse flips the direction, so two reverses restore it.
        reversed = !reversed;
    }

    /** The seat in turn that has played its last card plays no more. */
    @Override
    public void onDetach() {
        // Only the seat in turn is checked.
        if (entries[turn].getSettings().isEmpty())
            entries[turn].setEnabled(false);
    }

    /** The game is over: no seat plays. */
    @Override
    public void onStop() {
        for (ToggleSettings entry : entries)
            entry.setEnabled(false);
    }

    /**
     * Reports the count of cards played.
     */
    @Override
    public int getHeight() {
        return played;
    }

    @Override
    public void setMode(int mode) {
        played = mode;
    }

    /**
     * Reports how many cards the next draw takes.
     */
    @Override
    public int getPriority() {
        return penalty;
    }

    @Override
    public void setIndex(int index) {
        penalty = index;
    }

    /**
     * Sets the flag that the top card's skip is spent.
     */
    @Override
    public void setEnabled(boolean enabled) {
        spent = enabled;
    }

    @Override
    public boolean isReady() {
        return spent;
    }

    @Override
    public void setToken(Card token) {
        this.token = token;
    }

    @Override
    public Card getToken() {
        return token;
    }

    /**
     * Reports how many cards are left in the deck.
     */
    @Override
    public int getWidth() {
        return deck;
    }

    @Override
    public void setOffset(int offset) {
        deck = offset;
    }

    /**
     * Reports the seat in turn.
     */
    @Override
    public int getSize() {
        return turn;
    }

    @Override
    public void setLevel(int level) {
        turn = level;
    }

    @Override
    public MoveFinder getSender() {
        return sender;
    }

    @Override
    public ToggleSettings getEntry(int index) {
        return entries[index];
    }

    /**
     * True while the direction is reversed.
     */
    @Override
    public boolean isActive() {
        return reversed;
    }

    /** As many seats, none playing yet. */
    @Override
    public void setCount(int count) {
        // All seats are replaced, and the old entries and their hands are dropped.
        entries = new ToggleSettings[count];
        for (int i = 0; i < count; i++)
            entries[i] = new ToggleSettings(false);
    }

    @Override
    public int getCount() {
        return entries.length;
    }

    @Override
    public RoomScheduler getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(RoomScheduler adapter) {
        this.adapter = adapter;
    }
}
