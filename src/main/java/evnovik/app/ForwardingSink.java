/*
 * Abstract base that passes writes, d(), flush and close straight to a non-null delegate, so
 * subclasses override only the calls they change; toString wraps the delegate's text, e.g.
 * subclass Counting around X prints "Counting(X)".
 */
package evnovik.app;

/**
 * A {@link oq2} which forwards all its method calls to another {@link
 * oq2}.
 */
public abstract class ForwardingSink implements oq2 {
    public final oq2 delegate;

    public ForwardingSink(oq2 delegate) {
        if (delegate == null) throw new IllegalArgumentException("delegate == null");
        this.delegate = delegate;
    }

    @Override
    public void Y(fj source, long byteCount) {
        delegate.Y(source, byteCount);
    }

    @Override
    public void close() {
        delegate.close();
    }

    @Override
    public cz2 d() {
        return delegate.d();
    }

    @Override
    public void flush() {
        delegate.flush();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(" + delegate.toString() + ")";
    }
}
