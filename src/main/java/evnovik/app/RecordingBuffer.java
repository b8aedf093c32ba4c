package evnovik.app;

/**
 * The two-player hokm state. Its snapshot is the hokm state's for two seats, then the phase, the
 * card turned up and the number of cards put aside, a byte each.
 */
public class RecordingBuffer extends HokmBoard implements Packet {
    public byte phase;
    /**
     * Card.EMPTY whenever no card is turned up.
     */
    public Card revealed = Card.EMPTY;
    public int pileSize;

    public RecordingBuffer() {
        super(2);
    }

    @Override
    public byte getPhase() {
        return phase;
    }

    @Override
    public void writeByte(byte phase) {
        this.phase = phase;
    }

    @Override
    public Card getLastMessage() {
        return revealed;
    }

    @Override
    public int getBufferSize() {
        return pileSize;
    }

    @Override
    public void onSend(Card card) {
        revealed = card;
    }

    @Override
    public void onStop() {
        // The turned-up card is put aside: the pile grows by one and nothing stays shown.
        pileSize++;
        revealed = Card.EMPTY;
    }

    @Override
    public void onFlush() {
        // The turned-up card joins the hand of the seat to move.
        slots[HokmRules.getCurrentPlayer(this)].add(revealed);
        revealed = Card.EMPTY;
    }

    /**
     * No card is played before the draw is over.
     */
    @Override
    public boolean isWaiting() {
        return super.isWaiting() || phase < 26;
    }

    @Override
    public void read(DataReader r) {
        // Read order must match the snapshot: base state, then phase, card and pile size.
        super.read(r);
        phase = r.readByte();
        revealed = new Card(r.readByte());
        // A signed byte, so counts above 127 would read as negative.
        pileSize = r.readByte();
    }
}
