package evnovik.app;

/**
 * Bytes to be sent as the body of a request.
 */
public abstract class RequestBody {

  /** Returns null, or the request's content type. */
  public abstract ContentType contentType();

  /**
   * Returns the number of bytes that {@link #writeTo} writes.
   */
  public abstract long contentLength();

  /** Writes the content of this request to {@code sink}. */
  public abstract void writeTo(ByteSink sink);

  public static RequestBody create(ContentType contentType, byte[] content) {
    // Sends the whole array: a 10-byte array is written from offset 0 with 10 bytes.
    return create(contentType, content, 0, content.length);
  }

  public static RequestBody create(
      final ContentType contentType,
      final byte[] content,
      int offset,
      final int byteCount) {
    if (content == null) throw new NullPointerException("content == null");
    // Offset and count are checked against the array before it is captured. The array is not
    // copied, so changes made to it before writeTo change what is written.
    Checks.checkOffsetAndCount(content.length, offset, byteCount);
    return new RequestBody() {
      @Override
      public ContentType contentType() {
        return contentType;
      }

      @Override
      public long contentLength() {
        return byteCount;
      }

      @Override
      public void writeTo(ByteSink sink) {
        sink.write(content, offset, byteCount);
      }
    };
  }
}
