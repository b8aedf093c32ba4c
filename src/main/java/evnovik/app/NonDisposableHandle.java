package evnovik.app;

/** A handle whose disposal does nothing and which never handles a child's cancellation. */
public final class NonDisposableHandle implements DisposableHandle, ChildHandle {
    /**
     * A stateless singleton; share INSTANCE rather than creating new instances.
     */
    public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

    @Override
    public boolean childCancelled(Throwable cause) {
        return false;
    }

    @Override
    public void dispose() {
    }

    @Override
    public String toString() {
        return "NonDisposableHandle";
    }
}
