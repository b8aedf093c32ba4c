package evnovik.app;

/**
 * Incoming packet carrying a single byte value.
 */
public class ValueCodec implements PacketCodec<ClientContext> {
	public int value;
	/**
	 * Applies read values.
	 *
	 * @param session active client session context.
	 */
	@Override
	public void apply(ClientContext session) {
		// State is updated before the event is posted so listeners see the new value.
		session.getState().setValue(this.value);
		session.getEventBus().post(new ValueChangedEvent(this.value));
	}
	
	/**
	 * Reads incoming packet data.
	 *
	 * @param reader packet reader.
	 */
	@Override
	public void read(DataReader reader) {
		// Only one byte is read per packet, so the stored value is limited to the byte range.
		this.value = reader.readByte();
	}
}
