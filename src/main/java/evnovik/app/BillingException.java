/*
 * An EventContext subtype built from a message string alone, which it passes unchanged to its
 * parent.
 */
package evnovik.app;

public class BillingException extends EventContext {
    public BillingException(String message) {
        super(message);
    }
}
