/*
 * Packet that, after the base fields, reads two int lists in order: ids first, then otherIds.
 */
package evnovik.app;

import java.util.List;

public class PlayerRoomData extends OptionalShortPacket {
    public List<Integer> ids;
    public List<Integer> otherIds;

    @Override  // evnovik.app.OptionalShortPacket
    public int computeDefaultValue() {
        // Supplies the constant 610 as this packet's default value.
        return 610;
    }

    public List<Integer> getIds() {
        return this.ids;
    }

    public List<Integer> getOtherIds() {
        return this.otherIds;
    }

    @Override  // evnovik.app.OptionalShortPacket
    public void readFrom(DataReader dataReader) {
        // Base fields come first in the stream, so super must read before the lists.
        super.readFrom(dataReader);
        this.ids = dataReader.readIntList();
        this.otherIds = dataReader.readIntList();
    }
}
