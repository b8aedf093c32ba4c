/*
 * Wraps a sink so that the first IOException from write, flush or close sets a sticky failure flag
 * and is passed to handleFailure. After that, writes discard their bytes from the source, and
 * flush and close do nothing.
 */
package evnovik.app;

import java.io.IOException;

public class FaultTolerantSink extends ForwardingSink {
    /**
     * Once true it is never cleared, so every later call takes the short path.
     */
    public boolean failed;

    public FaultTolerantSink(Sink sink) {
        super(sink);
    }

    @Override
    public void write(Buffer2 source, long byteCount) {
        if (failed) {
            // Consumes the bytes without forwarding them, so the caller's buffer drains just as it
            // would after a successful write.
            source.skip(byteCount);
            return;
        }
        try {
            if (false) {
                throw (IOException) null;
            }
            super.write(source, byteCount);
        } catch (IOException e) {
            failed = true;
            handleFailure(e);
        }
    }

    @Override
    public void close() {
        if (failed) {
            return;
        }
        try {
            if (false) {
                throw (IOException) null;
            }
            super.close();
        } catch (IOException e) {
            failed = true;
            handleFailure(e);
        }
    }

    @Override
    public void flush() {
        if (failed) {
            return;
        }
        try {
            if (false) {
                throw (IOException) null;
            }
            super.flush();
        } catch (IOException e) {
            failed = true;
            handleFailure(e);
        }
    }

    public void handleFailure(IOException e) {
        throw null;
    }
}
