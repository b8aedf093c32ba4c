package evnovik.app;

public class IntPayload implements PacketCodec<PacketWriter> {

    public int value;

    @Override
    public void apply(PacketWriter packetWriter) {
        // Writes the same value under keys 0 and 1, while read reads only one int.
        packetWriter.put(0, value);
        packetWriter.put(1, value);
    }

    @Override
    public void read(DataReader packetReader) {
        value = packetReader.readInt();
    }
}
