package evnovik.app;

import java.util.List;

/** A chat row of an image message; a tap shows it in the gallery. */
public class ImageMessageItem extends MessageItem<ImageMessageItem> {
    public final MediaCache mediaLoader;
    public final ImageGallery gallery;

    public ImageMessageItem(BuddyMessage message, boolean showSender, MediaCache mediaLoader, StringResolver resolver, ImageGallery gallery) {
        super(message, showSender, resolver);
        this.mediaLoader = mediaLoader;
        this.gallery = gallery;
    }

    @Override
    public int getType() {
        return R.id.message_image_item;
    }

    @Override
    public void bindViewHolderWithPayloads(MessageHolder holder, List<Object> payloads) {
        super.bindViewHolderWithPayloads(holder, payloads);
        holder.text.setText(MessagePreview.formatSpecial(holder.itemView.getContext(), message));
        holder.itemView.setOnClickListener(v -> gallery.show(message));
    }
}
