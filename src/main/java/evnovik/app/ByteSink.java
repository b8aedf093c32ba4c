/*
 * Byte sink that is also a Sink and a WritableByteChannel, exposing its Buffer2 and write methods
 * for raw bytes, ints, shorts, UTF-8 text and hex or decimal longs; every write and emit returns a
 * ByteSink, so calls can be chained.
 */
package evnovik.app;

import java.nio.channels.WritableByteChannel;

public interface ByteSink
  extends Sink, WritableByteChannel
{
  public abstract Buffer2 buffer();
  
  @Override
  public abstract void flush();
  
  public abstract ByteSink emit();
  
  public abstract ByteSink write(byte[] paramArrayOfByte);
  
  public abstract ByteSink write(byte[] paramArrayOfByte, int paramInt1, int paramInt2);
  
  public abstract ByteSink writeByte(int paramInt);
  
  public abstract ByteSink writeInt(int paramInt);
  
  public abstract ByteSink writeShort(int paramInt);
  
  public abstract ByteSink writeUtf8(String paramString);
  
  public abstract ByteSink writeHexLong(long paramLong);
  
  public abstract ByteSink writeDecimalLong(long paramLong);
}
