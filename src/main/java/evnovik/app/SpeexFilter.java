/*
 * Wraps another AudioStream. Each read pulls frameSize samples into a private buffer and passes
 * them to encoder.b together with the caller's array. All other stream calls are forwarded to the
 * source.
 */
package evnovik.app;

import se.lublin.humla.audio.javacpp.Speex;

public class SpeexFilter implements AudioStream {
   public AudioStream source;
   public Speex.d encoder;
   public final int quality;
   public final int frameSize;
   public final short[] buffer;
   public final int channels;

   public SpeexFilter(AudioStream source, int sampleRate, int channels, int frameSize, int quality) {
      this.source = source;
      this.channels = channels;
      this.quality = quality;
      this.frameSize = frameSize;
      this.buffer = new short[this.frameSize];
      // The Speex.d is created with the sample rate, channel count, quality and a fixed 3.
      this.encoder = new Speex.d(sampleRate, this.channels, this.quality, 3);
   }

   @Override
   public boolean isReady() {
      return this.source.isReady();
   }

   @Override
   public int bufferSize() {
      return this.source.bufferSize();
   }

   @Override
   public void start() throws AudioException {
      this.source.start();
   }

   @Override
   public int read(short[] b, int len) throws AudioException {
      // The source fills the internal buffer first, then the encoder writes into the caller's array;
      // len is ignored and frameSize is always read.
      int read = this.source.read(this.buffer, this.frameSize);
      this.encoder.b(this.buffer, b);
      // Returns the source's sample count, not any value produced by encoder.b.
      return read;
   }

   @Override
   public void setListener(AudioBuffer listener) {
      this.source.setListener(listener);
   }

   @Override
   public void destroy() {
      // encoder.a runs before the source is destroyed; both fields are then nulled, so any later
      // call throws NullPointerException.
      this.encoder.a();
      this.source.destroy();
      this.encoder = null;
      this.source = null;
   }
}
