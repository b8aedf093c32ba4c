package evnovik.app;

public final class FutureRunner<V> implements Runnable {

    public final AbstractFuture<V> owner;
    public final ListenableFuture<? extends V> source;

    /**
     * @param owner            the future to complete
     * @param listenableFuture the future whose value is taken over
     */
    public FutureRunner(final AbstractFuture<V> owner, final ListenableFuture<? extends V> listenableFuture) {
        this.owner = owner;
        source = listenableFuture;
    }


    @Override
    public final void run() {
        // Acts only while the owner still waits on this runner. If the owner was cancelled or set
        // otherwise, nothing happens.
        if (owner.valueField == this) {
            // The compare-and-set lets only one completion win.
            if (Future2.casValue(owner, this, AbstractFuture.getFutureValue(source))) {
                AbstractFuture.complete(owner, false);
            }
        }
    }
}
