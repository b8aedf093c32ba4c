/*
 * Holds a two-sided settings state. It keeps values, levels and masks for indexes 0 and 1, plus a
 * list of SlotEntry cells, a phase flag and a pending count. Setters and getters index straight
 * into the arrays, so an index beyond 1 throws. read replaces the whole state from a DataReader in
 * one fixed field order.
 */
package evnovik.app;

import java.util.ArrayList;
import java.util.List;

public class DeviceSettings extends BaseEntity implements SettingsModel {

    public int pendingCount;
    public int phase;
    public List<SlotEntry> entries = new ArrayList<>();
    public int[] values = new int[2];
    public byte[] levels = new byte[2];
    public byte[][] masks = new byte[][]{new byte[2], new byte[2]};
    public BoardAnalyzer peer = new BoardAnalyzer(this);

    @Override
    public int getPendingCount() {
        return pendingCount;
    }

    @Override
    public void setValue(int i, int i2) {
        this.values[i] = i2;
    }

    @Override
    public void setLevel(int i, int i2) {
        // Stored as a signed byte, so getLevel returns 200 as -56.
        this.levels[i] = (byte) i2;
    }

    @Override
    public int getPhase() {
        return phase;
    }

    @Override
    public void setEntries(List<Integer> list) {
        entries.clear();
        for (Integer next : list) {
            this.entries.add(new SlotEntry(next));
        }
    }

    @Override
    public BoardAnalyzer getPeer() {
        return peer;
    }

    @Override
    public byte[] getMask(int i) {
        // Returns the stored array itself, so a caller's changes alter this object.
        return this.masks[i];
    }

    @Override
    public void togglePhase() {
        int i = 0;
        if (this.phase == 0) {
            i = 1;
        }
        this.phase = i;
    }

    @Override
    public void setMask(int i, byte[] b) {
        this.masks[i] = b;
    }

    @Override
    public void read(DataReader reader) {
        this.entries.clear();
        byte count = reader.readByte();
        for (int i = 0; i < count; i++) {
            SlotEntry slotBar = new SlotEntry(reader.readByte(), reader.readBool(), reader.readByte(), reader.readBool());
            this.entries.add(slotBar);
        }
        this.pendingCount = reader.readInt();
        this.values[0] = reader.readInt();
        this.values[1] = reader.readInt();
        this.phase = reader.readByte();
        // These arrays are replaced by what readBytes returns, so their lengths follow the data
        // rather than the initial 2.
        this.levels = reader.readBytes();
        this.masks[0] = reader.readBytes();
        this.masks[1] = reader.readBytes();
    }

    @Override
    public SlotEntry getCell(int i) {
        return entries.get(i);
    }

    @Override
    public int getLevel(int i) {
        return this.levels[i];
    }

    @Override
    public int getCellCount() {
        return this.entries.size();
    }

    @Override
    public int getValue(int i) {
        return this.values[i];
    }

    @Override
    public void setPendingCount(int pendingCount) {
        this.pendingCount = pendingCount;
    }
}
