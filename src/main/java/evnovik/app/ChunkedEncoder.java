package evnovik.app;

import java.nio.ByteBuffer;

/**
 * Wraps each written buffer as one HTTP chunk.
 */
public class ChunkedEncoder extends FilteringSink {
    public ChunkedEncoder(final ByteSink channel) {
        super(channel);
    }

    // Prefixes the data with its length in hex and appends the chunk's closing CRLF
    @Override
    public ByteBufferQueue encodeChunk(final ByteBufferQueue src) {
        // The size line counts only the payload, read before the CRLF buffers are added; 26 bytes
        // gives "1a\r\n".
        src.addFirst(ByteBuffer.wrap((Integer.toString(src.remaining(), 16) + "\r\n").getBytes()));
        src.addLast(ByteBuffer.wrap("\r\n".getBytes()));
        return src;
    }

    // Writes the empty chunk that terminates the stream
    @Override
    public void end() {
        // Lifts the buffer limit so the empty terminating chunk is written, then drops it to 0 so
        // nothing more is accepted.
        setMaxBuffer(Integer.MAX_VALUE);
        final ByteBufferQueue last = new ByteBufferQueue();
        write(last);
        setMaxBuffer(0);
    }
}
