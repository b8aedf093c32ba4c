/*
 * Wrapper around a list of Integers that starts empty and is replaced as a whole by readValues.
 */
package evnovik.app;

import java.util.ArrayList;
import java.util.List;

public class IntList {



    public List<Integer> values;

    public IntList() {
        this.values = new ArrayList<>();
    }


    public void readValues(DataReader reader) {
        // The old list is replaced by the reader's list rather than appended to.
        this.values = reader.readIntList();
    }

    public List<Integer> getValues() {
        return values;
    }
}
