package evnovik.app;

import java.util.List;

/** A chat row of a voice note. */
public class VoiceMessageItem extends MessageItem<VoiceMessageItem> {
    public final MediaCache mediaLoader;

    public VoiceMessageItem(BuddyMessage message, boolean showSender, MediaCache mediaLoader, StringResolver resolver) {
        super(message, showSender, resolver);
        this.mediaLoader = mediaLoader;
    }

    @Override
    public int getType() {
        return R.id.message_voice_item;
    }

    @Override
    public void bindViewHolderWithPayloads(MessageHolder holder, List<Object> payloads) {
        super.bindViewHolderWithPayloads(holder, payloads);
        holder.text.setText(MessagePreview.formatSpecial(holder.itemView.getContext(), message));
    }
}
