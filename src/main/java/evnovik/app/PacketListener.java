package evnovik.app;

/**
 * Reads nothing from the stream; handling only refreshes the packet.
 */
public class PacketListener implements PacketCodec<Packet> {

	@Override
	public void read(DataReader reader) {
		
	}

	@Override
	public void apply(Packet packet) {
		packet.refresh();
	}
}
