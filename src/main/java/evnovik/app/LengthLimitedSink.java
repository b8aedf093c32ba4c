/*
 * Forwards at most contentLength bytes to the parent sink and then finishes. onWrite passes only
 * the remaining allowance through its own buffer and counts what the parent consumed. When the
 * count reaches the limit it calls fail(null). fail turns any early end without an error into an
 * EndOfDataException.
 */
package evnovik.app;

/**
 * A data sink that reads a limited number of bytes from source
 */
public class LengthLimitedSink extends ForwardingSource {

    public long bytesRead;
    public Buffer buffer = new Buffer();
    public long contentLength;

    /**
     * Constructor
     *
     * @param length the number of bytes to read
     */
    public LengthLimitedSink(final long length) {
        contentLength = length;
    }


    @Override
    public void fail(Exception exception) {
        // A null exception means normal end; it becomes an error only when the count differs from
        // contentLength, e.g. 7/10.
        if (exception == null && bytesRead != contentLength) {
            exception = new EndOfDataException("End of data reached before content length was read: "
                    + bytesRead + "/"
                    + contentLength
                    + " Paused: "
                    + isPaused());
        }

        super.fail(exception);
    }


    @Override
    public void onWrite(final RequestContext context,
                        final Buffer source) {
        // Example: contentLength 10, bytesRead 7, source 5 bytes: writeAmount is 3. If the parent
        // consumes 2, bytesRead becomes 9 and 1 byte goes back to source.
        int writeAmount = (int) Math.min(contentLength - bytesRead, source.size());
        source.moveTo(buffer, writeAmount);
        final int last = buffer.size();
        super.onWrite(context, buffer);
        bytesRead += last - buffer.size();
        buffer.moveAllTo(source);

        if (bytesRead == contentLength) {
            fail(null);
        }
    }
}
