package evnovik.app;

/**
 * Removes a task source from its owner once a result arrives.
 */
public final class ListenerRemover implements OnResultListener {
    public final ClientCallbacks owner;
    public final TaskSource listener;
    
    public ListenerRemover(final ClientCallbacks owner, final TaskSource listener) {
        this.owner = owner;
        this.listener = listener;
    }
    
    @Override
    public final void onResult(final Result result) {
        // Runs once per result, dropping this listener's source from the owner's pending set so it
        // is not tracked after completion.
        ClientCallbacks.getPendingSources(this.owner).remove(this.listener);
    }
}
