// Stand-in for the SmartFox client's SFSArray: a positional list of typed values (user, room and
// variable arrays on the wire); its binary form is written by Params.
package evnovik.app;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ValueList {
    final List<Object> values = new ArrayList<>();

    public ValueList() {
    }

    public ValueList(Collection<?> items) {
        values.addAll(items);
    }

    public ValueList add(Object value) {
        values.add(value);
        return this;
    }

    public int size() {
        return values.size();
    }

    public Object getElement(int index) {
        return values.get(index);
    }

    public Boolean getBool(int index) {
        return (Boolean) values.get(index);
    }

    public Byte getByte(int index) {
        return ((Number) values.get(index)).byteValue();
    }

    public Short getShort(int index) {
        return ((Number) values.get(index)).shortValue();
    }

    public Integer getInt(int index) {
        return ((Number) values.get(index)).intValue();
    }

    public String getString(int index) {
        return (String) values.get(index);
    }

    public ValueList getArray(int index) {
        return (ValueList) values.get(index);
    }

    public Params getObject(int index) {
        return (Params) values.get(index);
    }

    @Override
    public String toString() {
        return Params.json(this);
    }
}
