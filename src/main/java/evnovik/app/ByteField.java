/*
 * An inbound packet holding one value read as a single byte from a DataReader; handling and
 * dispatch go through PacketDefaults.
 */
package evnovik.app;

public class ByteField implements InboundPacket {

    /**
     * Stays 0 until read has been called.
     */
    public int value;

    @Override
    public void handleWith(PacketHandler protocolData) {
        PacketDefaults.handleWith(this, protocolData);
    }

    @Override
    public void dispatchTo(PacketSink data) {
        PacketDefaults.dispatchTo(this, data);
    }

    public int getValue() {
        return value;
    }

    @Override
    public void read(DataReader data) {
        this.value = data.readByte();
    }

}
