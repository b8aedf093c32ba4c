package evnovik.app;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * Computes a decision once and publishes it with a compare-and-set; the first published decision
 * is returned by every later call.
 */
public abstract class ConsensusValue<T> extends Resolvable {

    public abstract Object compute(T expectations);
    public abstract void setResult(T expectations, Object value);

    /**
     * The published decision, or {@link DecisionSentinel#noDecision} while none has been published.
     * Accessed through {@link #UPDATER} by this field name.
     */
    private volatile Object _consensus$volatile;

    public static final AtomicReferenceFieldUpdater UPDATER
            = AtomicReferenceFieldUpdater.newUpdater(ConsensusValue.class, Object.class, "_consensus$volatile");

    public static final AtomicReferenceFieldUpdater getUpdater() {
        return UPDATER;
    }

    public ConsensusValue() {
        _consensus$volatile = DecisionSentinel.noDecision;
    }

    @Override
    public final Object resolve(Object expectations) {

        Object lastDecision = getUpdater().get(this);
        Object value = lastDecision;

        // Several threads may see no decision and each call compute. Only the first published
        // result wins, and every caller passes that winner to setResult. If compute returns
        // DecisionSentinel.noDecision, nothing is published.
        if (value == DecisionSentinel.noDecision) {
            Object decision = compute((T) expectations);
            value = initializeOnce(decision);
        }

        setResult((T) expectations, value);
        return value;
    }

    /**
     * Publishes {@code decision} unless a decision is already published, and returns the published one.
     */
    public final Object initializeOnce(Object decision) {
        // Get current value (fast path check)
        Object current = getUpdater().get(this);
        // A published decision never changes, so a non-sentinel read is returned without the
        // compare-and-set. On a lost race the value is re-read, because another thread published
        // first.
        if (current != DecisionSentinel.noDecision) {
            return current;
        }

        // Try to set the decision atomically
        boolean success = getUpdater().compareAndSet(this, DecisionSentinel.noDecision, decision);

        // Return appropriate value based on result
        return success ? decision : getUpdater().get(this);
    }
}
