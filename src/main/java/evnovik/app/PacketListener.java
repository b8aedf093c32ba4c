package evnovik.app;

/**
 * Reads nothing from the stream; clears the trick on the table once it has been seen.
 */
public class PacketListener implements PacketCodec<MutableHokmState> {

	@Override
	public void read(DataReader reader) {
		
	}

	@Override
	public void apply(MutableHokmState packet) {
		packet.refresh();
	}
}
