package evnovik.app;

public class PayloadCodec implements Streamable {

	public CardState state;

	public PayloadCodec(CardState state) {
		this.state = state;
	}

	@Override
	public int getType() {
		return 2;
	}

	@Override
	public void read(DataReader rdr) {
		state = CardState.fromValue(rdr.readBytes());
	}

	@Override
	public void write(DataWriter2 writer) {
		writer.writeBytes(state.toValue());
	}

}
