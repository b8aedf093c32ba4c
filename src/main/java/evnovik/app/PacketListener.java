package evnovik.app;

/**
 * Reads nothing from the stream; clears the trick on the table once it has been seen.
 */
public class PacketListener implements PacketCodec<DataWriter> {

	@Override
	public void read(DataReader reader) {
		
	}

	@Override
	public void apply(DataWriter packet) {
		packet.refresh();
	}
}
