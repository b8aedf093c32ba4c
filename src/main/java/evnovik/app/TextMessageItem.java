package evnovik.app;

import java.util.List;

/** A chat row of a text message. */
public class TextMessageItem extends MessageItem<TextMessageItem> {
    public TextMessageItem(BuddyMessage message, boolean showSender, StringResolver resolver) {
        super(message, showSender, resolver);
    }

    @Override
    public int getType() {
        return R.id.message_text_item;
    }

    @Override
    public void bindViewHolderWithPayloads(MessageHolder holder, List<Object> payloads) {
        super.bindViewHolderWithPayloads(holder, payloads);
        // Set after the base binding, so the text is filled with or without payloads.
        holder.text.setText(message.getContent());
    }
}
