/*
 * Streams a CardList as one byte block under type 2. write serializes state through toBytes, and
 * read replaces state with what fromBytes decodes.
 */
package evnovik.app;

public class PayloadCodec implements Streamable {

	public CardList state;

	public PayloadCodec(CardList state) {
		this.state = state;
	}

	@Override
	public int getType() {
		return 2;
	}

	@Override
	public void read(DataReader rdr) {
		state = CardList.fromBytes(rdr.readBytes());
	}

	@Override
	public void write(ByteWriter writer) {
		writer.writeBytes(state.toBytes());
	}

}
