/*
 * Decompresses DEFLATE data arriving in BufferLists and emits the inflated bytes onward. Each
 * onData call feeds every incoming buffer to the Inflater, collects its output into heap buffers
 * that double in size as they fill, then emits all collected output. Errors end the inflater and
 * go to the superclass fail, wrapped when compressed input is still left unconsumed.
 */
package evnovik.app;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.zip.Inflater;

/**
 * Inflates incoming DEFLATE data and passes the result on.
 */
public class InflaterSink extends ForwardingSource {
    public Inflater inflater;

    /**
     * Holds inflated buffers until emitAll passes them on.
     */
    public BufferList output = new BufferList();

    public InflaterSink() {
        this(new Inflater());
    }

    public InflaterSink(Inflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public void fail(Exception exception) {
        // Wraps only a real error that arrives while compressed input remains unconsumed.
        if (exception != null && inflater.getRemaining() > 0) {
            exception = new WrappedException("data still remaining in inflater", exception);
        }

        // Frees the inflater's native resources; it cannot be used after this.
        inflater.end();

        super.fail(exception);
    }

    @Override
    public void onData(RequestContext emitter, BufferList data) {

        try {
            // The first output buffer is twice the pending compressed size; for example, 1000
            // input bytes give a 2000-byte buffer.
            ByteBuffer outByteBuffer = BufferList.obtain(data.remaining() * 2);
            while (data.size() > 0) {
                // Decompress the compressed data.
                ByteBuffer bb = data.remove();
                if (!bb.hasRemaining()) {
                    BufferList.reclaim(bb);
                    continue;
                }

                // Works on the backing arrays directly, so incoming and outgoing buffers must be
                // array-backed.
                inflater.setInput(bb.array(), bb.arrayOffset() + bb.position(), bb.remaining());

                do {
                    int written =
                            inflater.inflate(
                                    outByteBuffer.array(),
                                    outByteBuffer.arrayOffset() + outByteBuffer.position(),
                                    outByteBuffer.remaining());

                    ((Buffer) outByteBuffer).position(outByteBuffer.position() + written);

                    // A full buffer is flipped and queued, and the next one doubles in size, for
                    // example 2000 then 4000.
                    if (!outByteBuffer.hasRemaining()) {
                        ((Buffer) outByteBuffer).flip();
                        output.add(outByteBuffer);
                        outByteBuffer =
                                BufferList.obtain(outByteBuffer.capacity() * 2);
                    }
                } while (!inflater.needsInput() && !inflater.finished());

                BufferList.reclaim(bb);
            }
            ((Buffer) outByteBuffer).flip();
            // The last, partly filled buffer is flipped and queued even if nothing was written to
            // it.
            output.add(outByteBuffer);
            DataEmitters.emitAll(this, output);
        } catch (Exception e) {
            fail(e);
        }
    }
}
