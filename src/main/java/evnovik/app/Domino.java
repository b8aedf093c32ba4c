package evnovik.app;

/**
 * A domino tile: its two ends, 0 to 6 pips each. On the wire it is one byte, the high nibble one end
 * and the low nibble the other; 7 and 7 is a tile lying face down, NONE no tile at all.
 */
public class Domino {
    public static final Domino NONE = new Domino(15, 15);
    public static final Domino FACE_DOWN = new Domino(7, 7);

    public final int head;
    public final int tail;

    public Domino(int head, int tail) {
        this.head = head;
        this.tail = tail;
    }

    public static Domino fromRaw(byte raw) {
        // Masking after the shift keeps a negative byte's sign out, so NONE's 0xFF gives 15 and
        // 15. Likewise 0x36 gives head 3 and tail 6.
        return new Domino((raw >> 4) & 15, raw & 15);
    }

    public static Domino read(DataReader reader) {
        return fromRaw(reader.readByte());
    }

    public void write(ByteWriter writer) {
        writer.writeByte(getRaw());
    }

    public byte getRaw() {
        // The inverse of fromRaw: head 3 and tail 6 give 0x36. An end above 15 would spill into
        // the other nibble.
        return (byte) (head << 4 | tail);
    }

    public int getHead() {
        return head;
    }

    public int getTail() {
        return tail;
    }

    public boolean hasValue(int value) {
        return head == value || tail == value;
    }

    /** The same tile turned round. */
    public Domino reversed() {
        return new Domino(tail, head);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Domino)) return false;
        Domino other = (Domino) o;
        // Tiles are equal either way round, so 3|6 equals 6|3.
        return head == other.head && tail == other.tail || head == other.tail && tail == other.head;
    }

    @Override
    public int hashCode() {
        // The smaller end comes first, so 3|6 and 6|3 both hash to 3*16+6 = 54, keeping the hash
        // in line with equals.
        return Math.min(head, tail) * 16 + Math.max(head, tail);
    }
}
