package evnovik.app;

public class PayloadCodec implements Streamable {

	public Card2 state;

	public PayloadCodec(Card2 state) {
		this.state = state;
	}

	@Override
	public int getType() {
		return 2;
	}

	@Override
	public void read(DataReader rdr) {
		state = Card2.fromBytes(rdr.readBytes());
	}

	@Override
	public void write(DataWriter2 writer) {
		writer.writeBytes(state.toBytes());
	}

}
