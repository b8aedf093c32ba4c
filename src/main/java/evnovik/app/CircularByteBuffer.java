/*
 * Keeps a fixed ring of byte values with a rotating start position and an offset from it. write
 * stores a value at the current slot, then moves the offset past slots holding 80. reset fills
 * every slot with 50 and rewinds the offset. Writing the marker value (40 when extended, else 33)
 * turns every slot holding neither 80 nor the marker into 80. lastValue records the last write
 * other than 80, and resetLastValue sets it to one below TimingTable.getBase for the current mode.
 */
package evnovik.app;

public class CircularByteBuffer {
    public byte[] values;
    public byte startIndex;
    public byte offset;
    public byte lastValue;
    public boolean wrapped;
    public boolean extended;

    public CircularByteBuffer(int capacity) {
        values = new byte[capacity];
        resetLastValue();
        reset();
    }

    public void advanceStart() {
        // Moving the start also moves currentIndex by one, since currentIndex is startIndex +
        // offset modulo capacity.
        startIndex = (byte) ((startIndex + 1) % values.length);
        resetLastValue();
    }

    // Advances the offset until the current slot no longer holds 80.
    public final void skipOccupied() {
        // Returns early, leaving the offset unchanged, when one slot holds a value other than 50
        // and every other slot holds 80.
        if (hasSingleRemaining()) {
            return;
        }
        // The offset steps at least once before the slot is tested, and stepping back round to 0
        // clears wrapped.
        do {
            offset = (byte) ((offset + 1) % values.length);
            if (offset == 0) {
                wrapped = false;
            }
        } while (values[currentIndex()] == 80);
    }

    public void reset() {
        for (int i = 0; i < values.length; i++) {
            values[i] = 50;
        }
        offset = 0;
        wrapped = true;
    }

    public void readFrom(DataReader reader) {
        values = reader.readBytes();
        startIndex = reader.readByte();
        offset = reader.readByte();
        lastValue = reader.readByte();
    }

    public byte findFirstGap() {
        // Counts from index 0 rather than from startIndex, and returns 0 both for a first slot
        // that is not 80 and when every slot holds 80.
        for (int i = 0; i < values.length; i = (byte) ++i) {
            if (values[i] != 80) {
                return (byte) i;
            }
        }

        return 0;
    }

    public byte getLastValue() {
        return lastValue;
    }

    public final byte getMarkerValue() {
        return (byte) (extended ? 40 : 33);
    }

    public byte getValueAt(int index) {
        return values[index];
    }

    public boolean hasSingleRemaining() {
        int empty = 0;
        int occupied = 0;
        for (byte oneByte : values) {
            if (oneByte == 80) {
                empty++;
            } else if (oneByte != 50) {
                occupied++;
            }
        }

        // Slots holding 50 count as neither; with four slots, three 80s and one 33 give true, but
        // three 80s and one 50 give false.
        return empty == values.length - 1 && occupied == 1;
    }

    public void write(byte oneByte) {
        values[currentIndex()] = oneByte;
        // Writing 80 leaves lastValue unchanged.
        if (oneByte != 80) {
            lastValue = oneByte;
        }

        // The check runs after the store, so the new slot survives; not extended, with slots [50,
        // 12, 80] and current index 0, writing 33 gives [33, 12, 80], then [33, 80, 80], and
        // skipOccupied then returns early.
        if (oneByte == getMarkerValue()) {
            for (int i = 0; i < values.length; i++) {
                if (values[i] != 80 && values[i] != oneByte) {
                    values[i] = 80;
                }
            }
        }

        skipOccupied();
    }

    public final void resetLastValue() {
        lastValue = (byte) (TimingTable.getBase(extended) - 1);
    }

    public int currentIndex() {
        return (startIndex + offset) % values.length;
    }

    public void setExtended(boolean extended) {
        this.extended = extended;
        // Switching to extended raises lastValue to at least one below the extended base, while
        // switching back leaves it alone.
        if (extended && lastValue < TimingTable.getBase(true) - 1) {
            resetLastValue();
        }
    }
}
