/*
 * Payload subtype whose getBytes ignores the constructor bytes and returns a newly encoded
 * constant.
 */
package evnovik.app;

public final class EmptyPayload extends Payload {
    public EmptyPayload(byte[] b) {
        super(b);
    }

    @Override
    public final byte[] getBytes() {
        return ByteUtils.encode("");
    }
}
