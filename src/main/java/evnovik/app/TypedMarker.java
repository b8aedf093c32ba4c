package evnovik.app;

/**
 * Adds no members to ChainableFuture2<T>.
 */
public interface TypedMarker<T> extends ChainableFuture2<T> {
}
