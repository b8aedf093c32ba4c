/*
 * A packet whose body is a list of ints, read after the base packet's fields; its default value is
 * fixed at 900.
 */
package evnovik.app;

import java.util.List;

public class IntegerListMessage extends OptionalShortPacket {

    public List<Integer> integers;

    @Override
    public int computeDefaultValue() {
        return 900;
    }

    public List<Integer> getIntegers() {
        return integers;
    }

    @Override
    public void readFrom(DataReader input) {
        super.readFrom(input);
        integers = input.readIntList();
    }

}
