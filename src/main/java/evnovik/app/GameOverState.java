package evnovik.app;

/**
 * Simorq action 6, the set is played out: the hakem's team adds what its bid earned or lost
 * (TimingTable.computeStep), the other team the points it took.
 */
public class GameOverState implements PacketCodec<SimorqState> {
    @Override
    public void apply(SimorqState state) {
        // Teams alternate by seat, so seat 3 pending gives team 1.
        int hakem = state.getPending() % 2;
        int other = 1 - hakem;
        // Computed before any total changes, since computeStep reads the state.
        byte result = TimingTable.computeStep(state);
        // The other team's points taken (a byte) go onto its running total (a short).
        state.setValue(other, (short) (state.getShort(other) + state.getByte(other)));
        state.setValue(hakem, (short) (state.getShort(hakem) + result));
    }

    @Override
    public void read(DataReader reader) {
    }
}
