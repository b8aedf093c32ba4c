/*
 * A stateless singleton coroutine context element; get, fold, minusKey and plus all defer to
 * CoroutineContext.Element.DefaultImpls. Because getKey returns the instance itself, INSTANCE
 * works as the lookup key for finding or removing this element in a context.
 */
package evnovik.app;

public final class u33 implements CoroutineContext.Element, CoroutineContext.Key<u33> {
    public static final u33 INSTANCE;

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return CoroutineContext.Element.DefaultImpls.fold(this, initial, operation);
    }

    // the element is its own key
    @Override
    public CoroutineContext.Key<?> getKey() {
        return this;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }

    static {
        INSTANCE = new u33();
    }
}
