/*
 * Supplies a RecyclerView section of BuddyMessage rows, each showing the message date formatted by
 * BanFormatter. Each row is inflated from lst_buddy_sys_message, and its holder caches the text
 * view. getSortKey orders rows by date, and the section reports order -100. Lookups by position or
 * id return null and -1.
 */
package evnovik.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class SystemMessageAdapter extends ItemSection<BuddyMessage> implements DataSource<SystemMessageAdapter.SystemMessageViewHolder> {


    @Override
    public void bindViewHolder(SystemMessageAdapter.SystemMessageViewHolder holder, int position) {
        SystemMessageViewHolder.getMessageView(holder).setText(
                BanFormatter.format(
                    getItem(position).getDate()));
    }

    @Override
    public SystemMessageAdapter.SystemMessageViewHolder createViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row itself and rejects a view that
        // already has a parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lst_buddy_sys_message, parent, false);
        return new SystemMessageAdapter.SystemMessageViewHolder(view);
    }

    @Override
    public BuddyMessage findItem(int position) {
        return null;
    }

    @Override
    public int findPosition(long id) {
        return -1;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public long getSortKey(int position) {
        // The sort key is the message date in milliseconds from getTime, the same date
        // bindViewHolder displays.
        return getItem(position).getDate().getTime();
    }

    @Override
    public int getOrder() {
        return -100;
    }

    public static class SystemMessageViewHolder extends RecyclerView.ViewHolder {

        public final TextView messageView;

        public SystemMessageViewHolder(View itemView) {
            super(itemView);
            // The row layout must contain a view with id text; otherwise messageView is null and
            // binding fails.
            messageView = itemView.findViewById(R.id.text);
        }

        public static TextView getMessageView(SystemMessageViewHolder systemMessageViewHolder) {
            return systemMessageViewHolder.messageView;
        }
    }


}
