/*
 * read replaces the held CardList with CardList.fromCode of one int, and write emits
 * state.getCode(), so a round trip stores exactly one int per list.
 */
package evnovik.app;

/**
 * Saves a CardList as its integer code, type id 1.
 */
public  class StateAdapter implements Streamable {

    public CardList state;

    public StateAdapter(CardList state) {
        this.state = state;
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public void read(DataReader reader) {
        state = CardList.fromCode(reader.readInt());
    }

    @Override
    public void write(ByteWriter writer) {
        writer.writeInt(state.getCode());
    }
}
