/*
 * Turns one RoomMessage into a list item. It supplies the layout, a view type and the message id
 * as identifier, and binds the message text and an optional quoted message into a view holder. The
 * holder looks up its two views once, when it is built from the inflated layout, so binding only
 * sets their content.
 */
package evnovik.app;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.evnovik.client.android.util.widget.QuoteMessageView;

import java.util.List;

public class RoomMessageItem extends AbstractItem<RoomMessageItem, RoomMessageItem.MessageViewHolder> implements HasRoomMessage
{
    public final RoomMessage item;
    
    public RoomMessageItem(final RoomMessage item) {
        this.item = item;
    }
    
    @Override
    public MessageViewHolder createViewHolderFromView(final View view) {
        return new MessageViewHolder(view);
    }
    
    @Override
    public long getIdentifier() {
        return this.item.getId();
    }
    
    @Override
    public RoomMessage getMessage() {
        return this.item;
    }
    
    @Override
    public void bindViewHolderWithPayloads(final MessageViewHolder holder, final List<Object> list) {
        super.bindViewHolderWithPayloads(holder, list);
        final MessageViewHolder messageViewHolder = holder;
        messageViewHolder.messageView.setText(this.item.getText());
        // Holders are reused, so the else branch matters: without hide(), a recycled row would
        // keep showing the previous message's quote.
        if (this.item.getQuote() != null) {
            messageViewHolder.quoteMessageView.show((long)this.item.getQuote().getId(), this.item.getQuote().getSender().getName(), this.item.getQuote().getText());
        }
        else {
            messageViewHolder.quoteMessageView.hide();
        }
    }
    
    @Override
    public int getType() {
        return R.id.room_message_item;
    }
    
    @Override
    public int getLayoutRes() {
        return R.layout.lst_room_message;
    }
    
    /**
     * findViewById returns null when the layout lacks R.id.message or R.id.quote, and binding
     * would then throw on the null view.
     */
    public static class MessageViewHolder extends RecyclerView.ViewHolder
    {
        public TextView messageView;
        public QuoteMessageView quoteMessageView;
        
        public MessageViewHolder(final View view) {
            super(view);
            this.messageView = (TextView)view.findViewById(R.id.message);
            this.quoteMessageView = (QuoteMessageView)view.findViewById(R.id.quote);
        }
    }
}
