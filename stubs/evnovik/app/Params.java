// Stand-in for the SmartFox client's SFSObject (shrunk name vi2): a typed map of short keys, with the
// binary form that the stand-in client and the stand-in game server (stubs/server) put on the wire.
package evnovik.app;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Params implements ResponseMap {
    // Type codes of the binary form: one byte before each value.
    static final int NULL = 0, BOOL = 1, BYTE = 2, SHORT = 3, INT = 4, LONG = 5, DOUBLE = 7, STRING = 8,
            BYTES = 10, ARRAY = 17, OBJECT = 18;

    final Map<String, Object> values = new LinkedHashMap<>();

    public static Params parse(byte[] bytes) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes));
        Object value = read(in);
        if (!(value instanceof Params)) throw new IOException("not an object");
        return (Params) value;
    }

    @Override
    public byte[] toBytes() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try {
            write(new DataOutputStream(bytes), this);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    static void write(DataOutputStream out, Object v) throws IOException {
        if (v == null) {
            out.writeByte(NULL);
        } else if (v instanceof Boolean) {
            out.writeByte(BOOL);
            out.writeBoolean((Boolean) v);
        } else if (v instanceof Byte) {
            out.writeByte(BYTE);
            out.writeByte((Byte) v);
        } else if (v instanceof Short) {
            out.writeByte(SHORT);
            out.writeShort((Short) v);
        } else if (v instanceof Integer) {
            out.writeByte(INT);
            out.writeInt((Integer) v);
        } else if (v instanceof Long) {
            out.writeByte(LONG);
            out.writeLong((Long) v);
        } else if (v instanceof Double || v instanceof Float) {
            out.writeByte(DOUBLE);
            out.writeDouble(((Number) v).doubleValue());
        } else if (v instanceof String) {
            byte[] s = ((String) v).getBytes(StandardCharsets.UTF_8);
            out.writeByte(STRING);
            out.writeInt(s.length);
            out.write(s);
        } else if (v instanceof byte[]) {
            out.writeByte(BYTES);
            out.writeInt(((byte[]) v).length);
            out.write((byte[]) v);
        } else if (v instanceof ValueList) {
            ValueList list = (ValueList) v;
            out.writeByte(ARRAY);
            out.writeInt(list.size());
            for (int i = 0; i < list.size(); i++) write(out, list.getElement(i));
        } else if (v instanceof Params) {
            Params map = (Params) v;
            out.writeByte(OBJECT);
            out.writeInt(map.values.size());
            for (Map.Entry<String, Object> e : map.values.entrySet()) {
                out.writeUTF(e.getKey());
                write(out, e.getValue());
            }
        } else {
            throw new IOException("no wire form for " + v.getClass().getName());
        }
    }

    static Object read(DataInputStream in) throws IOException {
        int type = in.readByte();
        switch (type) {
            case NULL: return null;
            case BOOL: return in.readBoolean();
            case BYTE: return in.readByte();
            case SHORT: return in.readShort();
            case INT: return in.readInt();
            case LONG: return in.readLong();
            case DOUBLE: return in.readDouble();
            case STRING:
            case BYTES: {
                byte[] b = new byte[in.readInt()];
                in.readFully(b);
                return type == STRING ? new String(b, StandardCharsets.UTF_8) : b;
            }
            case ARRAY: {
                ValueList list = new ValueList();
                for (int n = in.readInt(); n > 0; n--) list.add(read(in));
                return list;
            }
            case OBJECT: {
                Params map = new Params();
                for (int n = in.readInt(); n > 0; n--) {
                    String key = in.readUTF();
                    map.values.put(key, read(in));
                }
                return map;
            }
            default:
                throw new IOException("unknown type " + type);
        }
    }

    public Object getValue(String key) {
        return values.get(key);
    }

    @Override
    public Boolean getBoolean(String key) {
        return (Boolean) values.get(key);
    }

    @Override
    public Byte getByte(String key) {
        Number n = (Number) values.get(key);
        return n == null ? null : n.byteValue();
    }

    @Override
    public Short getShort(String key) {
        Number n = (Number) values.get(key);
        return n == null ? null : n.shortValue();
    }

    @Override
    public Integer getInt(String key) {
        Number n = (Number) values.get(key);
        return n == null ? null : n.intValue();
    }

    @Override
    public Long getLong(String key) {
        Number n = (Number) values.get(key);
        return n == null ? null : n.longValue();
    }

    @Override
    public String getString(String key) {
        return (String) values.get(key);
    }

    @Override
    public byte[] getBytes(String key) {
        return (byte[]) values.get(key);
    }

    @Override
    public ResponseMap getChild(String key) {
        return (ResponseMap) values.get(key);
    }

    @Override
    public ValueList getOption(String key) {
        return (ValueList) values.get(key);
    }

    @Override
    public Collection<Integer> getIntList(String key) {
        List<Integer> out = new ArrayList<>();
        for (Object o : ((ValueList) values.get(key)).values) out.add(((Number) o).intValue());
        return out;
    }

    @Override
    public Collection<Long> getLongList(String key) {
        List<Long> out = new ArrayList<>();
        for (Object o : ((ValueList) values.get(key)).values) out.add(((Number) o).longValue());
        return out;
    }

    @Override
    public Collection<String> getStringList(String key) {
        List<String> out = new ArrayList<>();
        for (Object o : ((ValueList) values.get(key)).values) out.add((String) o);
        return out;
    }

    @Override
    public KeyValuePair get(String key) {
        return values.containsKey(key) ? new KeyValuePair(key, values.get(key)) : null;
    }

    @Override
    public void putValue(String key, KeyValuePair value) {
        values.put(key, value.getValue());
    }

    @Override
    public void putChild(String key, ResponseMap child) {
        values.put(key, child);
    }

    @Override
    public void putInt(String key, int value) {
        values.put(key, value);
    }

    @Override
    public void putLong(String key, long value) {
        values.put(key, value);
    }

    @Override
    public void putString(String key, String value) {
        values.put(key, value);
    }

    @Override
    public void putByte(String key, byte value) {
        values.put(key, value);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        values.put(key, value);
    }

    public void putShort(String key, short value) {
        values.put(key, value);
    }

    public void putBytes(String key, byte[] value) {
        values.put(key, value);
    }

    public void putOption(String key, ValueList value) {
        values.put(key, value);
    }

    public void putLongList(String key, Collection<Long> value) {
        values.put(key, new ValueList(value));
    }

    public void putStringList(String key, Collection<String> value) {
        values.put(key, new ValueList(value));
    }

    @Override
    public Set<String> keys() {
        return values.keySet();
    }

    @Override
    public int size() {
        return values.size();
    }

    @Override
    public boolean containsKey(String key) {
        return values.containsKey(key);
    }

    @Override
    public boolean removeKey(String key) {
        return values.remove(key) != null;
    }

    @Override
    public String toJson() {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, Object> e : values.entrySet()) {
            if (sb.length() > 1) sb.append(',');
            sb.append(json(e.getKey())).append(':').append(json(e.getValue()));
        }
        return sb.append('}').toString();
    }

    static String json(Object v) {
        if (v instanceof String) return '"' + ((String) v).replace("\\", "\\\\").replace("\"", "\\\"") + '"';
        if (v instanceof Params) return ((Params) v).toJson();
        if (v instanceof byte[]) return json(java.util.Base64.getEncoder().encodeToString((byte[]) v));
        if (v instanceof ValueList) {
            StringBuilder sb = new StringBuilder("[");
            for (Object o : ((ValueList) v).values) sb.append(sb.length() > 1 ? "," : "").append(json(o));
            return sb.append(']').toString();
        }
        return String.valueOf(v);
    }

    /** The binary form as hex rows; with addLength the rows are headed by the byte count. */
    @Override
    public String encode(boolean addLength) {
        String dump = HexDump.hexDump(toBytes());
        return addLength ? dump : dump.substring(dump.indexOf('\n') + 1);
    }

    @Override
    public String describe() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> e : values.entrySet())
            sb.append("  ").append(e.getKey()).append(": ").append(json(e.getValue())).append('\n');
        return sb.toString();
    }

    @Override
    public String toString() {
        return toJson();
    }
}
