package evnovik.app;

/**
 * A pick of the pictures game as the server relays it (the card's index): the card turns face up.
 * The second pick of a move either finds a pair, which stays open for the seat, or misses (the
 * server turns the cards back later).
 */
public class PrimaryCollector implements PacketCodec<SettingsModel> {
    public int index;

    @Override
    public void read(DataReader reader) {
        index = reader.readByte();
    }

    @Override
    public void apply(SettingsModel state) {
        // The phase is taken as the seat making the pick.
        int seat = state.getPhase();
        // A negative index means this is the move's first pick.
        int first = state.getPeer().findMovableIndex();
        SlotEntry card = state.getCell(index);
        card.setOccupied(true);
        card.setMarked(true);
        if (first < 0) {
            state.getAdapter().post(new SelectEvent(index, card.getValue()));
            return;
        }
        // A second pick always counts one for the seat and records both cards in its mask, whether
        // or not they pair.
        state.setLevel(seat, state.getLevel(seat) + 1);
        state.setMask(seat, new byte[]{(byte) first, (byte) index});
        // The cards pair when both show the same picture.
        if (state.getCell(first).getValue() == card.getValue()) {
            state.getCell(first).setOwner(seat);
            card.setOwner(seat);
            state.getAdapter().post(new MatchEvent(first, index, seat, card.getValue()));
        } else {
            state.getAdapter().post(new SelectEvent(index, card.getValue()));
        }
    }
}
