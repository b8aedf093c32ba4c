/*
 * A node built by passing null to its superclass constructor.
 */
package evnovik.app;

public final class NullSourceWrapper extends Node {

    public NullSourceWrapper(NodeSource source) {
        super(null);
    }
}
