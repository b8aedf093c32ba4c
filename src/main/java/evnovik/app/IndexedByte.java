/*
 * Mutable pair of an int index and a byte flag, exposed through public fields and getters.
 */
package evnovik.app;

public class IndexedByte {
    public int index;
    public byte flag;

    public IndexedByte(int index, byte flag) {
        this.index = index;
        this.flag = flag;
    }

    public byte getFlag() {
        return flag;
    }

    public int getIndex() {
        return this.index;
    }
}
