package evnovik.app;

/**
 * A buddy request the user sent: to whom, with a button to cancel it.
 */
public class OutgoingItem extends IncomingItem {
    public OutgoingItem(Buddy buddy) {
        super(buddy);
    }

    @Override
    public int getType() {
        // Its own type and layout in place of those of IncomingItem.
        return R.id.buddy_request_outgoing_item;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.lst_buddy_request_out;
    }
}
