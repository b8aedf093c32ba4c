/*
 * Byte-pair list: each entry is a ShortValue built from two consecutive bytes, and toBytes writes
 * the entries back in the same order.
 */
package evnovik.app;

public class PairList extends CardList {
    public static PairList fromBytes(byte[] bytes) {
        PairList pairs = new PairList();
        // A leading -1 is a marker meaning the next byte is a count of empty entries: {-1, 3}
        // gives three EMPTY values. The count is a signed byte, so values above 127 read as
        // negative and add nothing.
        if (bytes.length > 0 && bytes[0] == -1) {
            pairs.resize(bytes[1]);
            return pairs;
        }
        // An odd trailing byte is ignored: 5 bytes give 2 pairs.
        for (int i = 0; i < bytes.length / 2; i++) {
            pairs.add(new ShortValue(bytes[i * 2], bytes[(i * 2) + 1]));
        }
        return pairs;
    }

    @Override
    public CardList resize(int length) {
        clear();
        for (int i = 0; i < length; i++) {
            add(ShortValue.EMPTY);
        }
        return this;
    }

    @Override
    public byte[] toBytes() {
        // A list built from the -1 form is written back as plain pairs, not as the marker form.
        byte[] bytes = new byte[size() * 2];
        for (int i = 0; i < size(); i++) {
            bytes[i * 2] = ((ShortValue) get(i)).firstByte();
            bytes[(i * 2) + 1] = ((ShortValue) get(i)).secondByte();
        }
        return bytes;
    }
}
