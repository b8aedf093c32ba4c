/*
 * Declares a reader over its own Buffer2 that pulls primitives, byte strings, byte arrays and
 * UTF-8 text from it, and can also act as a Source, a NIO ReadableByteChannel and, through
 * inputStream, an InputStream.
 */
package evnovik.app;

import java.io.EOFException;
import java.io.InputStream;
import java.nio.channels.ReadableByteChannel;

public interface BufferedSource extends Source, ReadableByteChannel {
    Buffer2 getBuffer();

    /**
     * These fixed-size reads and require declare EOFException, while readUtf8, readUtf8Line,
     * readAll, skip and the other members declare no checked exception.
     */
    byte readByte() throws EOFException;

    int readUnsignedByte() throws EOFException;

    short readShort() throws EOFException;

    short readShortValue() throws EOFException;

    int readInt() throws EOFException;

    long readLong() throws EOFException;

    long readLongLe() throws EOFException;

    ByteString readByteString(long byteCount) throws EOFException;

    void readFully(byte[] bArr) throws EOFException;

    byte[] readByteArray(long byteCount) throws EOFException;

    String readUtf8(long byteCount);

    String readUtf8Line();

    long readAll(Sink sink);

    long indexOf(byte bytes);

    byte[] toByteArray();

    void skip(long byteCount);

    void require(long byteCount) throws EOFException;

    boolean exhausted();

    boolean rangeEquals(long offset, ByteString bytes);

    InputStream inputStream();
}
