package evnovik.app;

import ir.evnovik.client.android.buddy.message.managers.image.ImageMessagePreview;

import java.util.List;

/** A chat row of an image message: the image (its thumbnail until fetched) and its caption; a tap on the image opens the gallery. */
public class ImageMessageItem extends MessageItem<ImageMessageItem> {
    /**
     * mediaLoader fetches the image for the preview.
     */
    public final MediaCache mediaLoader;
    /**
     * The gallery opens when the image is tapped.
     */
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
    public int getLayoutRes() {
        return R.layout.lst_buddy_image_message;
    }

    @Override
    public void bindViewHolderWithPayloads(MessageHolder holder, List<Object> payloads) {
        // The base bind runs first, then the image fields are set.
        super.bindViewHolderWithPayloads(holder, payloads);
        holder.text.setText(message.getContent());
        // The preview is looked up in the row's view on each bind.
        ImageMessagePreview preview = holder.itemView.findViewById(R.id.image_preview);
        preview.bindMedia(message.getMedia(), mediaLoader);
        // The listener captures this item's message, so a reused row opens the gallery at the
        // image it now shows.
        preview.setImageClickListener(() -> gallery.show(message));
    }
}
