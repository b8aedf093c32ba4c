/*
 * A type-1 packet that reads the base fields, then an int list, then the nested StateData, from
 * one reader in that fixed order. values stays null until readFrom runs.
 */
package evnovik.app;

import java.util.List;

public class ValueRecord extends BasePacket {
    public List<Integer> values;
    public final StateData state = new StateData();

    @Override
    public int getType() {
        return 1;
    }

    public StateData getDelegate() {
        return state;
    }

    public List<Integer> getValues() {
        return values;
    }

    @Override
    public void readFrom(DataReader reader) {
        super.readFrom(reader);
        this.values = reader.readIntList();
        this.state.readFrom(reader);
    }
}
