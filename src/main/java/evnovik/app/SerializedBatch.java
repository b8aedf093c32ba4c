/*
 * AutoValue value type that pairs event records with their serialized bytes. newBuilder returns
 * the generated builder, and build fails if either property was not set.
 */
package evnovik.app;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class SerializedBatch {
  public static SerializedBatch.Builder newBuilder() {
    return new AutoValue_SerializedBatch.Builder();
  }
  public abstract Iterable<EventRecord> getItems();
  public abstract byte[] getBytes();

  /**
   * Builder for {@link SerializedBatch}.
   */
  @AutoValue.Builder
  public abstract static class Builder {
    public abstract SerializedBatch.Builder setItems(Iterable<EventRecord> items);
    public abstract SerializedBatch.Builder setBytes(byte[] bytes);
    public abstract SerializedBatch build();
  }
}
