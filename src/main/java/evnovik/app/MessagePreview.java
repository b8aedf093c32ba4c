package evnovik.app;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import ir.evnovik.common.buddylist.model.MediaType;

/**
 * A chat message in one line (a buddy's last message, the message answered): its text, or what
 * kind of media it carries.
 */
public final class MessagePreview {
    public static String formatPlain(Context context, BuddyMessage message) {
        // A null content shows as empty. Newlines become spaces to keep the preview on one line.
        return message.getContent() == null ? "" : message.getContent().replace('\n', ' ');
    }

    public static String formatSpecial(Context context, BuddyMessage message) {
        // Any media that is not an image is labelled as voice.
        return context.getString(message.getMedia().getType() == MediaType.Image ? R.string.message_preview_image : R.string.message_preview_voice);
    }

    public static String getSummary(Context context, BuddyMessage message) {
        return message.isSpecial() ? formatSpecial(context, message) : formatPlain(context, message);
    }

    /** Media previews are set in italics. */
    public static void applyStyle(TextView view, BuddyMessage message) {
        // A null message gets the normal style.
        view.setTypeface(null, message != null && message.isSpecial() ? Typeface.ITALIC : Typeface.NORMAL);
    }
}
