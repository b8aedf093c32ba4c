package evnovik.app;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A tap on a message that answers another scrolls to the message it answers.
 */
public class MessageClickHandler extends BaseItemProvider<MessageItem> {
    public final RecyclerView list;

    public MessageClickHandler(RecyclerView list) {
        this.list = list;
    }

    @Override
    public void onClick(View view, int position, AdapterBase<MessageItem> adapter, MessageItem item) {
        BuddyMessage message = item.getMessage();
        // Only replies jump, and only when the adapter can find rows by id.
        if (!message.isReply() || !(adapter instanceof ViewHolder)) return;
        int target = ((ViewHolder<?>) adapter).indexOfId(message.getReplyMessage().getMessageId());
        // A negative index means the answered message is not in the list, so nothing scrolls.
        if (target >= 0) list.scrollToPosition(target);
    }
}
