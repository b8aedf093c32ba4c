/*
 * Mutable state of one channel: a channel number, two registers, a level, a phase and 24 slots,
 * filled from a DataReader. The constructor allocates the slot and register arrays, and readFrom
 * relies on them already existing. readFrom reads the channel, one byte per slot in order, both
 * registers, then phase and level. Getters and setters index the arrays directly, so slot keys
 * outside 0–23 or register keys outside 0–1 throw ArrayIndexOutOfBoundsException.
 */
package evnovik.app;

public class ChannelState extends BaseEntity implements ChannelModel {
    public ChannelHeader header = new ChannelHeader(this);

    public int channel;
    public int[] registers;
    public int level;
    public int phase;
    public SlotState[] slots;

    @Override
    public int getPhase() {
        return phase;
    }

    @Override
    public void readFrom(DataReader stream) {
        channel = stream.readByte();
        // Reads one byte for each of the 24 slots, so the stream layout depends on the slot count
        // set in the constructor.
        for (SlotState slot : slots) {
            var key = stream.readByte();
            slot.setValue(key);
        }
        registers[0] = stream.readByte();
        registers[1] = stream.readByte();
        phase = stream.readByte();
        level = stream.readByte();
    }

    @Override
    public void togglePhase() {
        // Alternates between 0 and 1, e.g. phase 1 becomes (1 + 1) % 2 = 0.
        phase = (phase + 1) % 2;
    }
    public ChannelState() {
        slots = new SlotState[24];
        for (var s = 0; s < slots.length; s++)
            slots[s] = new SlotState();
        registers = new int[2];
    }

    @Override
    public int getChannel() {
        return channel;
    }

    @Override
    public ChannelHeader getHeader() {
        return header;
    }

    @Override
    public int getRegister(int key) {
        return registers[key];
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public SlotState getSlot(int key) {
        return slots[key];
    }

    @Override
    public void decrementRegister(int key) {
        registers[key]--;
    }

    @Override
    public void setChannel(int channel) {
        this.channel = channel;
    }

    @Override
    public void setRegister(int key, int value) {
        registers[key] = value;
    }
}
