/*
 * Settable future that create() makes empty; set just passes the value on to BaseFuture.
 */
package evnovik.app;

public final class ConcurrentValueQueue<V> extends BaseFuture<V> {

  public static <V> ConcurrentValueQueue<V> create() {
    return new ConcurrentValueQueue<>();
  }

  @Override
  public boolean set(V toAdd) {
    return super.set(toAdd);
  }
}
