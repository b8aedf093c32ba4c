/*
 * Holds a byte array and a separate length, stored as passed.
 */
package evnovik.app;

public class SizedBytes {
    public final byte[] data;
    public final int length;

    public SizedBytes(int length, byte[] bytes) {
        this.length = length;
        this.data = bytes;
    }
}
