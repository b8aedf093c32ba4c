/*
 * Message built from one FrameData read from a data stream into the caller's buffer, with read
 * errors surfacing as IOException.
 */
package evnovik.app;

import java.io.DataInputStream;
import java.io.IOException;

public class StreamMessage extends MessageBase {
    public StreamMessage(FrameData wrapper) {
        super(wrapper);
    }

    public static StreamMessage parseFrom(DataInputStream in, byte[] buffer) throws IOException {
        return new StreamMessage(FrameData.read(in, buffer));
    }
}
