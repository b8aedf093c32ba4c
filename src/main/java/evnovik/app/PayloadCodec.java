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
		state = CardState.fromValue(rdr.readValue());
	}

	@Override
	public void write(PayloadWriter writer) {
		writer.writeValue(state.toValue());
	}

}
