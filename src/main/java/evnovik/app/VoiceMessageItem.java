package evnovik.app;

import ir.evnovik.client.android.widget.voiceplayer.VoicePlayerView;

import java.util.List;

/** A chat row of a voice note: its player (fetched on the first tap) with its length. */
public class VoiceMessageItem extends MessageItem<VoiceMessageItem> {
    /**
     * Handed to the row's player view at each bind; the item holds no audio of its own.
     */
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
    public int getLayoutRes() {
        return R.layout.lst_buddy_voice_message;
    }

    @Override
    public void bindViewHolderWithPayloads(MessageHolder holder, List<Object> payloads) {
        super.bindViewHolderWithPayloads(holder, payloads);
        holder.text.setText(message.getContent());
        VoicePlayerView player = holder.itemView.findViewById(R.id.voice_player);
        // Every voice row binds to the one shared VoicePlayback.player, which tells notes apart by
        // path, so only one note plays across all rows.
        player.bind(message.getMedia().getMediaFullPath(), message.getMedia().getDuration(), mediaLoader, VoicePlayback.player);
    }
}
