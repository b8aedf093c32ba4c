package evnovik.app;

import java.util.ArrayList;
import java.util.List;

/**
 * Simorq action 0, a new set: the next seat bids first, the bids, points, tricks and trick are
 * cleared, each seat gets its twelve cards (backs for the hands a seat may not see), and the seats
 * wait for the bids (no hakem, no hokm).
 */
public class WaitingState implements PacketCodec<SimorqState> {
    public List<CardList> hands = new ArrayList<>();

    @Override
    public void apply(SimorqState state) {
        state.getTimer().advanceStart();
        state.resetTimer();
        for (int i = 0; i < 2; i++)
            state.setByte(i, (byte) 0);
        state.resetIndex();
        state.clearHistory();
        // Only as many slots as hands were read; a short packet leaves the later slots as they
        // were.
        for (int i = 0; i < hands.size(); i++)
            state.setSlot(i, hands.get(i));
        state.reset();
    }

    @Override
    public void read(DataReader reader) {
        // One card list a seat, in seat order, until the packet runs out.
        while (reader.hasRemaining())
            hands.add(CardList.fromBytes(reader.readBytes()));
    }
}
