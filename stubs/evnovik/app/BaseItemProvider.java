// Stand-in for FastAdapter's ClickEventHook: a click listener on a view inside each row (getItemView),
// told the row's position, adapter and item.
package evnovik.app;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseItemProvider<Item extends ListItem> {
    public View getItemView(RecyclerView.ViewHolder viewHolder) {
        return viewHolder.itemView;
    }

    /** The views in a row this hook hears; by default the one getItemView gives. */
    public java.util.List<View> getItemViews(RecyclerView.ViewHolder viewHolder) {
        return java.util.Collections.singletonList(getItemView(viewHolder));
    }

    public abstract void onClick(View view, int position, AdapterBase<Item> adapter, Item item);
}
