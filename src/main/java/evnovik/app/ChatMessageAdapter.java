package evnovik.app;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ir.evnovik.client.android.util.widget.ReplyInputHeaderView;

/**
 * The room chat's list: its lines, and a line when a user comes in or leaves. A tap on a line opens
 * its writer's actions; a long tap answers it.
 */
public class ChatMessageAdapter {
    public final RecyclerView list;
    public final ReplyInputHeaderView replyHeader;
    public final ItemAdapter<RoomMessageItem> adapter = new ItemAdapter<>();
    public OnUserClickListener userClickListener;

    public interface OnUserClickListener {
        void onUserClick(RoomMessage message);
    }

    public ChatMessageAdapter(RecyclerView list, ReplyInputHeaderView replyHeader) {
        this.list = list;
        this.replyHeader = replyHeader;
        // Stable ids need one unique id per item; addNotice gives notices negative ids for this.
        adapter.setHasStableIds(true);
        adapter.setOnItemClickListener((v, a, item, position) -> {
            RoomMessage message = item.getMessage();
            if (message.getSender() != null && userClickListener != null) userClickListener.onUserClick(message);
            // Notices have no sender, so a tap on one does nothing, yet the tap is still consumed.
            return true;
        });
        adapter.setOnItemLongClickListener((v, a, item, position) -> {
            RoomMessage message = item.getMessage();
            // A long tap on a notice is left unhandled; there is no writer to answer.
            if (message.getSender() == null) return false;
            replyHeader.showReply(message.getId(), message.getSender().getName(), message.getText());
            return true;
        });
        list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        list.setAdapter(adapter);
    }

    public void setOnUserClickListener(OnUserClickListener listener) {
        this.userClickListener = listener;
    }

    public void setMessages(List<RoomMessage> messages) {
        List<RoomMessageItem> items = new ArrayList<>();
        for (RoomMessage message : messages) items.add(new RoomMessageItem(message));
        adapter.replaceItems(items);
        scrollToEnd();
    }

    public void addMessage(RoomMessage message) {
        adapter.addItem(new RoomMessageItem(message));
        scrollToEnd();
    }

    public void onUserEnter(RoomUser user) {
        addNotice(R.string.room_user_entered, user);
    }

    public void onUserExit(RoomUser user) {
        addNotice(R.string.room_user_left, user);
    }

    final void addNotice(int text, RoomUser user) {
        // With 3 items shown, the new notice gets id -4.
        Context context = list.getContext();
        // notices get ids below the chat lines', which the server counts from 1
        addMessage(new RoomMessage(-1 - adapter.getItemCount(), null, String.format(context.getString(text), user.getName()), null));
    }

    final void scrollToEnd() {
        // An empty list has no last position to scroll to.
        if (adapter.getItemCount() > 0) list.scrollToPosition(adapter.getItemCount() - 1);
    }
}
