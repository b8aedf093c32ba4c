/*
 * Buddy item provider that returns each holder's follow view, so every holder must be a
 * BuddyViewHolder.
 */
package evnovik.app;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseItemViewProvider extends BaseItemProvider<BuddyItem> {

    @Override
    public View getItemView(RecyclerView.ViewHolder viewHolder) {
        return ((BuddyItem.BuddyViewHolder) viewHolder).followView;
    }
}
