package evnovik.app;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.evnovik.client.android.util.widget.QuoteMessageView;
import ir.evnovik.client.core.model.modules.buddyList.messaging.ReplyMessageInfo;
import ir.evnovik.common.buddylist.model.MediaType;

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

    /**
     * The row id is the message id, so the list keeps each message's row across rebinds.
     */
    @Override
    public long getIdentifier() {
        return message.getId();
    }

    @Override
    public void bindViewHolderWithPayloads(MessageHolder holder, List<Object> payloads) {
        super.bindViewHolderWithPayloads(holder, payloads);
        // GONE rather than INVISIBLE, so a row without a name takes no room.
        holder.sender.setVisibility(showSender ? View.VISIBLE : View.GONE);
        holder.sender.setText(resolver.resolve(message.getFrom()));
        holder.time.setText(BanFormatter.format(message.getDate()));
        ReplyMessageInfo reply = message.getReplyMessage();
        // Rows are recycled, so the quote is hidden whenever there is no answered message. An
        // answered image or voice message shows its label instead of its text.
        if (reply == null) holder.quote.hide();
        else holder.quote.show(reply.getMessageId(), resolver.resolve(reply.getFrom()), reply.getMediaType() == MediaType.None
                ? reply.getMessage() : holder.itemView.getContext().getString(reply.getMediaType() == MediaType.Image ? R.string.message_preview_image : R.string.message_preview_voice));
        // the user's own messages show how far they got; an edited one says so
        String status = message.isFromBuddy() ? "" : holder.itemView.getContext().getString(STATES[message.getStatus().getCode()]);
        // When status is empty, as for a buddy's message, trim drops the leading space and leaves
        // just the edited label.
        if (message.isEdited()) status = (status + " " + holder.itemView.getContext().getString(R.string.message_edited)).trim();
        holder.status.setText(status);
    }

    /**
     * Indexed by the status code, so codes must run 0 to 3: sending, sent, delivered, seen. Any
     * other code is out of bounds and throws.
     */
    public static final int[] STATES = {R.string.message_state_sending, R.string.message_state_sent, R.string.message_state_delivered, R.string.message_state_seen};

    public static class MessageHolder extends RecyclerView.ViewHolder {
        public final TextView sender, time, text, status;
        public final QuoteMessageView quote;

        public MessageHolder(View view) {
            super(view);
            sender = view.findViewById(R.id.sender);
            time = view.findViewById(R.id.time);
            text = view.findViewById(R.id.text);
            status = view.findViewById(R.id.status);
            quote = view.findViewById(R.id.quote);
        }
    }
}
