/*
 * Callback interface that receives output one byte at a time.
 */
package evnovik.app;

public interface ByteConsumer {
    void writeByte(byte b);
}
