package evnovik.app;

/**
 * Simorq action 1, a bid of the seat whose turn it is (80 a pass, the set's whole points end the
 * bidding). When one bidder is left (the others passed) he is the hakem.
 */
public class TrumpState implements PacketCodec<SimorqState> {
    public byte bid;

    @Override
    public void apply(SimorqState state) {
        // The bid is stored before the check, so this last bid counts when looking for the single
        // bidder left.
        state.setTimerValue(bid);
        if (state.getTimer().hasSingleRemaining())
            state.setPending(state.getTimer().findFirstGap());
    }

    @Override
    public void read(DataReader reader) {
        bid = reader.readByte();
    }
}
