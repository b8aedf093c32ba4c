/*
 * Item view provider for a recycler view: message holders expose their quote message view and
 * other holders their whole item view. Room message items are located by message id, and any other
 * item gives position -1.
 */
package evnovik.app;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GameListHelper extends ItemViewProvider<RecyclerView.ViewHolder, FeatureItem> {

    public GameListHelper(RecyclerView recyclerView) {
        super(recyclerView);
    }

    @Override
    public View getItemView(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof RoomMessageItem.MessageViewHolder) {
            return ((RoomMessageItem.MessageViewHolder) viewHolder).quoteMessageView;
        }
        return viewHolder.itemView;
    }

    @Override
    public int getItemPosition(AdapterBase<FeatureItem> adapter, FeatureItem item) {
        if (item instanceof RoomMessageItem) {
            return adapter.findPosition(((RoomMessageItem) item).getModel().getMessage().getId());
        }
        return -1;
    }
}
