// Stand-in for FastAdapter's FastAdapter: a RecyclerView adapter over items (ListItem) that make and
// bind their own view holders, with item click listeners.
package evnovik.app;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AdapterBase<Item extends ListItem> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ItemClickListener<Item extends ListItem> {
        boolean onItemClick(View v, ViewHolder<Item> adapter, Item item, int position);
    }

    public interface ItemLongClickListener<Item extends ListItem> {
        boolean onItemLongClick(View v, ViewHolder<Item> adapter, Item item, int position);
    }
}
