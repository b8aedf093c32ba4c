/*
 * Wraps a byte array that is read from or written to a data stream, and decodes it to text through
 * TextCodec only on first request, caching the result in text so later calls reuse it.
 */
package evnovik.app;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class ByteString extends ByteBase {
    public final byte[] data;
    public String text;

    public ByteString(byte[] data) {
        this.data = data;
    }

    public static ByteString readBytes(DataInputStream stream, int length) throws IOException {
        byte[] data = new byte[length];
        // readFully fills all length bytes or throws EOFException if the stream ends first.
        stream.readFully(data);
        return new ByteString(data);
    }

    @Override
    public void write(DataOutputStream stream) throws IOException {
        stream.write(data);
    }

    public String getText() {
        if (text == null) {
            text = TextCodec.decode(data);
        }
        return text;
    }

    @Override
    public String toString() {
        return getText();
    }
}
