package evnovik.app;

/**
 * Reads nothing from the stream; handling only refreshes the packet.
 */
public class PacketListener implements PacketCodec<Packet> {

	@Override
	public void readFrom(DataReader reader) {
		
	}

	@Override
	public void handle(Packet packet) {
		packet.refresh();
	}
}
