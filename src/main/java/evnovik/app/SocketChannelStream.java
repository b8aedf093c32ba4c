/*
 * Stream over a SocketChannel that sends every read form straight to the channel. hasPendingData
 * reports whether the channel is connected, and flushPending half-closes the output side of the
 * socket.
 */
package evnovik.app;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;

/** Stream over a {@link SocketChannel}. */
public class SocketChannelStream extends SelectableReadChannel {
  /** The channel to read from and write to. */
  public SocketChannel socketChannel;

  public SocketChannelStream(SocketChannel channel) throws IOException {
    super(channel);
    this.socketChannel = channel;

  }

  @Override
  public boolean hasPendingData() {
    // This reflects only the connection state; it does not check whether any bytes are buffered.
    return socketChannel.isConnected();
  }

  @Override
  public void flushPending() {
    try {
      // Shutting down output signals end of stream to the peer while reads can continue. Any
      // failure here is swallowed, so flushPending never throws.
      socketChannel.socket().shutdownOutput();
    } catch (Exception e) {
      // Ignore.
    }
  }

  @Override
  public int read(ByteBuffer buffer) throws IOException {
    return socketChannel.read(buffer);
  }

  @Override
  public long read(ByteBuffer[] buffers) throws IOException {
    return socketChannel.read(buffers);
  }

  @Override
  public long read(ByteBuffer[] buffers, int offset, int length) throws IOException {
    return socketChannel.read(buffers, offset, length);
  }

  @Override
  public int readScattered(ByteBuffer[] buffers) throws IOException {
    // The channel returns a long count that is narrowed to int here; a count above
    // Integer.MAX_VALUE would wrap.
    return (int) socketChannel.read(buffers);
  }
}
