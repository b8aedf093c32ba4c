package evnovik.app;

/**
 * Node that links a child to its owner and forwards failures between them.
 * Implements the {@link ChildLink} interface.
 */
public final class ErrorDelegate extends CancellingNode implements ChildLink {
    public final EventSubscriber target;

    /**
     * Constructor for the ErrorDelegate.
     *
     * @param target Target object that is notified with this node's owner.
     */
    public ErrorDelegate(EventSubscriber target) {
        this.target = target;
    }

    /**
     * Notifies the target with this node's owner.
     *
     * @param th The cause passed to this node.
     */
    @Override
    public void invoke(Throwable th) {
        // The cause is ignored; only the owner is passed to the target.
        target.onUpdate(getOwner());
    }

    /**
     * Passes a child's failure on to the owner.
     *
     * @param th The child's failure.
     * @return the owner's result for the failure.
     */
    @Override
    public boolean onChildFailed(Throwable th) {
        // The child's failure is decided by the owner's childFailed result, not handled here.
        return getOwner().childFailed(th);
    }
}
