/*
 * Subclassable base over BuddyUpdatedEvent, always constructed with a null argument.
 */
package evnovik.app;

public class BaseView extends BuddyUpdatedEvent {

    protected BaseView() {
        super(null);
    }
}
