package evnovik.app;

/** Supplies a value. */
public interface ValueSupplier<T> {
  /** Returns a result. */
  T get();
}
