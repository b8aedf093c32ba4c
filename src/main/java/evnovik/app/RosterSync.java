package evnovik.app;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills a shared state from a decoded packet; read must run before apply, since apply indexes the
 * last entries.
 */
public class RosterSync implements PacketCodec<RosterState> {
    public final List<RosterEntry> entries = new ArrayList<>();

    @Override // evnovik.app.PacketCodec
    public void apply(RosterState state) {
        // The state's list is replaced, not merged, so entries from an earlier packet never
        // survive.
        state.getEntries().clear();
        state.getEntries().addAll(this.entries);
        List<RosterEntry> list = this.entries;
        // Take the last entry if its slot owner matches the state's owner, otherwise the one before it
        if (!list.isEmpty() && (list.size() > 1 || list.get(list.size() - 1).getSlot().getOwner() == state.getOwnerId())) {
            state.setCurrentValue(list.get(list.size() - 1).getSlot().getOwner() == state.getOwnerId() ? ((RosterEntry) state.getEntries().get(this.entries.size() - 1)).getValue() : ((RosterEntry) state.getEntries().get(this.entries.size() - 2)).getValue());
        }
        // Posted only after the list and current value are set, so listeners see the finished
        // state.
        state.getEventBus().post(new RosterUpdatedEvent());
    }

    @Override // evnovik.app.PacketCodec
    public void read(DataReader dataReader) {
        // A count of zero leaves entries empty, and apply then leaves the current value as it was.
        int b = dataReader.readCount();
        for (int i = 0; i < b; i++) {
            // Arguments are evaluated left to right, so the wire order is byte, value, then the
            // two slot bytes.
            this.entries.add(new RosterEntry(dataReader.readByte(), dataReader.readBytes(), new Slot(dataReader.readByte(), dataReader.readByte())));
        }
    }

}
