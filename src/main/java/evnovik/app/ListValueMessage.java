package evnovik.app;

import java.util.ArrayList;
import java.util.List;

/**
 * A typed value: a list of ints (a short count, then the ints), type id 10 (TypedValueFactory).
 */
public class ListValueMessage implements Streamable {
    public List<Integer> value = new ArrayList<>();

    public ListValueMessage() {
    }

    public ListValueMessage(List<Integer> value) {
        this.value = value;
    }

    /**
     * Must match the id TypedValueFactory uses for this type.
     */
    @Override
    public int getType() {
        return 10;
    }

    public List<Integer> getValue() {
        return value;
    }

    @Override
    public void read(DataReader reader) {
        value = reader.readIntList();
    }

    @Override
    public void write(ByteWriter writer) {
        // The count goes out as a short ahead of the ints; read expects that same layout back.
        writer.writeShort((short) value.size());
        for (int item : value) writer.writeInt(item);
    }
}
