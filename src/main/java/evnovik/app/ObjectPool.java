/*
 * A pool of T: acquire yields an instance, and offer hands one back, returning a boolean.
 */
package evnovik.app;

public interface ObjectPool<T> {

    T acquire();

    boolean offer(T t);

}
