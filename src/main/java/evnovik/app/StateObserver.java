/*
 * Interface that joins Sink and StateSource and adds no members of its own.
 */
package evnovik.app;

public interface StateObserver extends Sink, StateSource {
}
