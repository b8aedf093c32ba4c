package evnovik.app;

/**
 * Simorq action 4, the full trick is taken: its points go to the winner's team, who leads next.
 */
public class RoundEndState implements PacketCodec<SimorqState> {
    @Override
    public void apply(SimorqState state) {
        // TimingTable.advance does the trick's scoring and picks the next leader.
        TimingTable.advance(state);
    }

    /**
     * Action 4 carries no payload, so nothing is read.
     */
    @Override
    public void read(DataReader reader) {
    }
}
