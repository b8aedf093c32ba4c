package evnovik.app;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;

/** Stream over a {@link SocketChannel}. */
public class SocketChannelStream extends SelectableReadChannel {
  /** The channel to read from and write to. */
  public SocketChannel channel2;

  public SocketChannelStream(SocketChannel channel) throws IOException {
    super(channel);
    this.channel2 = channel;

  }

  @Override
  public boolean hasPendingData() {
    // Returns true for as long as the channel is connected.
    return channel2.isConnected();
  }

  @Override
  public void flushPending() {
    // Shuts down only the output side and leaves input open. Any exception, such as one from a
    // socket that is already closed, is swallowed.
    try {
      channel2.socket().shutdownOutput();
    } catch (Exception e) {
      // Ignore.
    }
  }

  @Override
  public int read(ByteBuffer buffer) throws IOException {
    // Returns the number of bytes read, or -1 at end of stream, as SocketChannel does.
    int ret = channel2.read(buffer);
    return ret;
  }

  @Override
  public long read(ByteBuffer[] buffers) throws IOException {
    long ret = channel2.read(buffers);
    return ret;
  }

  @Override
  public long read(ByteBuffer[] buffers, int offset, int length) throws IOException {
    long ret = channel2.read(buffers, offset, length);
    return ret;
  }

  @Override
  public int readScattered(ByteBuffer[] buffers) throws IOException {
    long ret = channel2.read(buffers);
    return (int) ret;
  }
}
