package evnovik.app;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A row of a buddy chat: one message, its sender's name shown when the direction changes, its
 * status and time.
 */
public abstract class MessageItem<Item extends MessageItem> extends AbstractItem<Item, MessageItem.MessageHolder> implements HasModel<BuddyMessage> {
    public final BuddyMessage message;
    public final boolean showSender;
    public final StringResolver resolver;

    public MessageItem(BuddyMessage message, boolean showSender, StringResolver resolver) {
        this.message = message;
        this.showSender = showSender;
        this.resolver = resolver;
    }

    public BuddyMessage getMessage() {
        return message;
    }

    @Override
    public BuddyMessage getModel() {
        return message;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.lst_buddy_message;
    }

    @Override
    public MessageHolder createViewHolderFromView(View v) {
        return new MessageHolder(v);
    }

    @Override
    public long getIdentifier() {
        return message.getId();
    }

    @Override
    public void bindViewHolderWithPayloads(MessageHolder holder, List<Object> payloads) {
        super.bindViewHolderWithPayloads(holder, payloads);
        holder.sender.setVisibility(showSender ? View.VISIBLE : View.GONE);
        holder.sender.setText(resolver.resolve(message.getFrom()));
        holder.time.setText(BanFormatter.format(message.getDate()));
    }

    public static class MessageHolder extends RecyclerView.ViewHolder {
        public final TextView sender, time, text;

        public MessageHolder(View view) {
            super(view);
            sender = view.findViewById(R.id.sender);
            time = view.findViewById(R.id.time);
            text = view.findViewById(R.id.text);
        }
    }
}
