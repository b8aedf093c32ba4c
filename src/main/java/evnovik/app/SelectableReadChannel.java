/*
 * Base for readable channels over a selectable channel, which is switched to non-blocking mode on
 * construction. close and isOpen delegate to that channel, and subclasses supply pending-data
 * handling and scattered reads; isReadyNow is false unless overridden.
 */
package evnovik.app;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.ReadableByteChannel;
import java.nio.channels.ScatteringByteChannel;
import java.nio.channels.spi.AbstractSelectableChannel;

public abstract class SelectableReadChannel implements ReadableByteChannel, ScatteringByteChannel {
   public AbstractSelectableChannel channel;

   public SelectableReadChannel(AbstractSelectableChannel channel) throws IOException {
      // If configureBlocking throws IOException, the constructor passes it on and the field is
      // never set.
      channel.configureBlocking(false);
      this.channel = channel;
   }

   public boolean isReadyNow() {
      return false;
   }

   @Override
   public void close() throws IOException {
      this.channel.close();
   }

   @Override
   public boolean isOpen() {
      return this.channel.isOpen();
   }

   public abstract boolean hasPendingData();

   public abstract void flushPending();

   public abstract int readScattered(ByteBuffer[] buffers) throws IOException;
}
