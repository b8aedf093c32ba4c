/*
 * Wraps another audio stream and forwards readiness, buffer size, start and listener calls to it.
 * Each read fills the buffer from the wrapped stream and then hands that same buffer to a Speex
 * object created from the sample rate and size, which the constructor configures with a fixed
 * series of integer requests.
 */
package evnovik.app;

import com.googlecode.javacpp.IntPointer;

import se.lublin.humla.audio.javacpp.Speex;

public class SpeexFilter2 implements AudioStream {
    public AudioStream delegate;
    public Speex.c speex;

    public SpeexFilter2(AudioStream audioSource, int sampleRate, int sampleSize) {
        this.delegate = audioSource;
        this.speex = new Speex.c(sampleRate, sampleSize);
        // each control request reads the value currently held by the pointer
        IntPointer intPointer = new IntPointer(1);

        intPointer.put(0);
        speex.a(4, intPointer);

        intPointer.put(1);
        speex.a(2, intPointer);
        speex.a(0, intPointer);
        speex.a(8, intPointer);
        intPointer.put(30000);
        speex.a(46, intPointer);
        intPointer.put(99);
        speex.a(15, intPointer);

    }

    @Override
    public boolean isReady() {
        return delegate.isReady();
    }

    @Override
    public int bufferSize() {
        return delegate.bufferSize();
    }

    @Override
    public void start() throws CodecException {
        delegate.start();
    }

    @Override
    public void setListener(PacketReader listener) {
        delegate.setListener(listener);
    }

    @Override
    public void destroy() {
        // The Speex object is released before the wrapped stream is destroyed. Both fields are
        // then cleared, so the instance cannot be used afterwards.
        speex.b();
        delegate.destroy();
        speex = null;
        delegate = null;
    }

    @Override
    public int read(short[] data, int size) throws CodecException {
        // The count returned is the wrapped stream's count, whatever the Speex step does with the
        // buffer.
        int read = delegate.read(data, size);
        speex.c(data);
        return read;
    }
}
