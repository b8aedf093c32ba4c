/*
 * Stands between a wrapped Emitter and its own listeners, passing data, flow control and end of
 * stream through while counting bytes for a progress listener. setEmitter has to come before
 * getEventLoop, pause, resume or isPaused, because those dereference source without a check. It
 * takes over the new emitter's data and end callbacks and detaches the old emitter. handle then
 * re-emits each BufferList through EmitterUtil.emitAll and reports the running total.
 */
package evnovik.app;

public class ForwardingSource extends EmitterBase implements Emitter, DataHandler, TrackingEmitter
{
    public Emitter source;
    public TrackingEmitter.ProgressListener progressListener;
    /**
     * Bytes passed downstream so far: it rises by what arrives and falls by whatever is left
     * unconsumed after emitting.
     */
    public int progressTotal;
    public boolean closed;
    
    public ForwardingSource() {
        super();
    }
    
    @Override
    public EventLoop getEventLoop() {
        return this.source.getEventLoop();
    }
    
    @Override
    public void close() {
        // Set before the source is closed, so any buffers that still arrive are recycled instead
        // of forwarded.
        this.closed = true;
        final Emitter source = this.source;
        if (source != null) {
            source.close();
        }
    }
    
    @Override
    public void resume() {
        this.source.resume();
    }
    
    @Override
    public String getCharset() {
        // Null until an emitter is attached; the charset is read from the current source on every
        // call.
        final Emitter source = this.source;
        String charset;
        if (source == null) {
            charset = null;
        }
        else {
            charset = source.getCharset();
        }
        return charset;
    }
    
    @Override
    public void setEmitter(final Emitter emitter) {
        final Emitter previous = this.source;
        if (previous != null) {
            previous.setDataHandler(null);
        }
        this.source = emitter;
        emitter.setDataHandler(this);
        // Forward the wrapped emitter's end to our own listeners.
        this.source.setEndCallback(new CompletionCallback() {
            @Override
            public void onCompleted(final Exception e) {
                ForwardingSource.this.reportEnd(e);
            }
        });
    }
    
    @Override
    public void setProgressListener(final TrackingEmitter.ProgressListener progressListener) {
        this.progressListener = progressListener;
    }
    
    @Override
    public void pause() {
        this.source.pause();
    }
    
    @Override
    public boolean isPaused() {
        return this.source.isPaused();
    }
    
    @Override
    public void handle(final Emitter emitter, final BufferList buffers) {
        if (this.closed) {
            buffers.recycle();
            return;
        }
        // With 100 bytes arriving and 60 consumed downstream, the total rises by 100 and then
        // falls by the 40 left, a net gain of 60.
        if (buffers != null) {
            this.progressTotal += buffers.remaining();
        }
        EmitterUtil.emitAll(this, buffers);
        if (buffers != null) {
            this.progressTotal -= buffers.remaining();
        }
        final TrackingEmitter.ProgressListener progressListener = this.progressListener;
        // The listener gets the cumulative total, not this chunk's size, and only when a buffer
        // list was given.
        if (progressListener != null) {
            if (buffers != null) {
                progressListener.onProgress(this.progressTotal);
            }
        }
    }
}
