package evnovik.app;

/**
 * Receives byte data and flag values.
 */
public interface DataSink {

    /**
     * Writes a sequence of bytes.
     */
    void writeBytes(int offset, int length, byte[] bytes);

    /**
     * Sets a flag value.
     */
    void setFlag(int offset, boolean flag);
}
