/*
 * Holds a list of integers plus a mode code and a single value, either filled from a DataReader or
 * set directly.
 */
package evnovik.app;

import java.util.ArrayList;
import java.util.List;

public class ModeState {

    public List<Integer> values = new ArrayList<>();
    public int mode;
    public int value;

    public int getValue() {
        return value;
    }

    public List<Integer> getValues() {
        return values;
    }

    /**
     * Reads in a fixed order, the list and then two bytes, which must match how the data was
     * written.
     */
    public void readFromParcel(DataReader reader) {
        this.values = reader.readIntList();
        this.mode = reader.readByte();
        this.value = reader.readByte();
    }

    public boolean isModeOne() {
        return this.mode == 1;
    }

    public boolean isModeTwo() {
        return this.mode == 2;
    }

    public boolean isModeZero() {
        return this.mode == 0;
    }

    public void reset() {
        this.values.clear();
        this.mode = 0;
        this.value = 0;
    }

    public void setSingleValue(int value) {
        this.values.clear();
        this.mode = 1;
        this.value = value;
    }

    /**
     * Only the mode changes; values and value keep their contents.
     */
    public void setModeTwo() {
        this.mode = 2;
    }
}
