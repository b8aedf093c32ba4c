package evnovik.app;

import ir.evnovik.games.mafia.client.view.MafiaView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/**
 * Shows one type of the game server's messages on the action panel's line: the message's first
 * getCount() values in its text (getText), with the icon of its first value (getIconRes).
 */
public abstract class PagerBase extends NoOpListener {
    public final ServiceRegistry services;
    public final int type;
    public Device message;
    /** The shown message's first value as a number (0 when it has none). */
    public final Supplier<Integer> provider = () -> message == null || message.getValues().isEmpty() ? 0 : valueOf(message.getValues().get(0));

    public PagerBase(ServiceRegistry services, int type) {
        this.services = services;
        this.type = type;
    }

    @Override
    public void onDeviceConnected(Device message) {
        // Stored before the text is built, because getCount reads this field, not the argument.
        this.message = message;
        MafiaView view = services.getService(MafiaView.class);
        StatusView status = view.getActionPanel().getOrCreate(ViewIds.list_view, StatusView::new);
        status.setText(getText(view, message));
        // Only the first value's icon shows. 0 leaves the line without a drawable.
        status.label.setCompoundDrawablesWithIntrinsicBounds(getIconRes(0), 0, 0, 0);
    }

    @Override
    public void onReset() {
        // provider gives 0 from here on. getCount needs a message and must not run until the next
        // one comes.
        message = null;
    }

    /** The message's values the text shows: all by default. */
    public int getCount() {
        return message.getValues().size();
    }

    /** The icon beside the value at the position; none by default. */
    public int getIconRes(int position) {
        return 0;
    }

    public String getText(MafiaView view, Device message) {
        List<String> values = new ArrayList<>();
        // The min keeps a larger count in range. A count of 3 with two values shows two.
        for (int i = 0; i < Math.min(getCount(), message.getValues().size()); i++) values.add(String.valueOf(valueOf(message.getValues().get(i))));
        // Values 5 and 2 fill the string's placeholder as "5, 2".
        return view.getContext().getString(R.string.mafia_message, String.join(", ", values));
    }

    /** A typed value's number: a byte's, a short's, an int's, a bool's 1 or 0; else its type. */
    public static int valueOf(Streamable value) {
        // The first type that matches decides. A bool reads as 1 or 0.
        if (value instanceof ByteValue) return ((ByteValue) value).getValue();
        if (value instanceof IntValueMessage) return ((IntValueMessage) value).getValue();
        if (value instanceof DefaultCallbacks) return ((DefaultCallbacks) value).getValue();
        if (value instanceof BoolValueMessage) return ((BoolValueMessage) value).getValue() ? 1 : 0;
        if (value instanceof BytePacket) return ((BytePacket) value).getValue();
        if (value instanceof ByteValueMessage2) return ((ByteValueMessage2) value).getValue();
        // Two different values of another kind both read as the same type number.
        return value.getType();
    }
}
