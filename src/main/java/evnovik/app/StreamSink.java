/*
 * Writes buffered bytes to an OutputStream and reports either the first failure or the close to an
 * ErrorListener. write drains a ByteBufferList into the stream and end closes the stream. Both
 * report through fail, which runs only once.
 */
package evnovik.app;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public class StreamSink implements DataSink {
   public ResourceContext config;
   public Exception error;
   public ErrorListener listener;
   public DataCallback dataSink;

   public OutputStream stream;

   public boolean closed;

   public StreamSink(ResourceContext config) {
      this(config, null);
   }

   @Override
   public ResourceContext getConfig() {
      return config;
   }

   public OutputStream getStream() throws FileNotFoundException {
      return this.stream;
   }

   /**
    * Only the first call records the error and notifies the listener; the closed flag makes later
    * calls do nothing. end passes null, so after a normal close the listener receives null.
    */
   public void fail(Exception e) {
      if (closed) return;
      closed = true;
      error = e;
      if (listener != null)
         listener.onError(e);
   }

   public StreamSink(ResourceContext config, OutputStream stream) {
      this.config = config;
      setStream(stream);
   }

   public void setStream(OutputStream stream) {
      this.stream = stream;
   }

   @Override
   public void end() {
      try {
         if (this.stream != null)
            this.stream.close();
         fail(null);
      } catch (IOException e) {
         fail(e);
      }
   }

   @Override
   public void setDataSink(final DataCallback dataSink) {
      this.dataSink = dataSink;
   }

   @Override
   public void setErrorListener(ErrorListener errorListener) {
      this.listener = errorListener;
   }

   @Override
   public void write(ByteBufferList bb) {
      try {
         while (bb.available() > 0) {
            ByteBuffer b = bb.remove();
            // Writes straight from each buffer's backing array, starting at arrayOffset + position
            // for the remaining bytes. Buffers therefore need to be array-backed.
            getStream().write(b.array(), b.arrayOffset() + b.position(), b.remaining());
            ByteBufferList.recycle(b);
         }
      } catch (IOException e) {
         fail(e);
      } finally {
         // bb is released whether or not a write failed.
         bb.release();
      }
   }

}
