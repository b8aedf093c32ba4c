package evnovik.app;

public class IntPayload implements PacketCodec<PacketWriter> {

    public int value;

    @Override
    public void writeTo(PacketWriter packetWriter) {
        // Writes the same value under keys 0 and 1, while readFrom reads only one int.
        packetWriter.put(0, value);
        packetWriter.put(1, value);
    }

    @Override
    public void readFrom(DataReader packetReader) {
        value = packetReader.readInt();
    }
}
