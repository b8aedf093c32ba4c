// Stand-in for FastAdapter's FastItemAdapter: holds the items, hands each its view holder, reports
// clicks with the item and position, and filters the items it shows by a text. An item with sub items
// (a header) shows them after itself: always when the adapter is not expandable, else while expanded.
package evnovik.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

@SuppressWarnings({"unchecked", "rawtypes"})
public class ItemAdapter<Item extends ListItem> extends AdapterBase<Item> implements ViewHolder<Item> {
    /** Every item; those the filter hides are left out of what shows. */
    public final List<Item> all = new ArrayList<>();
    public final List<Item> shown = new ArrayList<>();
    public final ItemFilter<Item> itemFilter = new ItemFilter<>();
    public CharSequence constraint;
    public boolean stableIds, selectable, expandable;
    public ItemClickListener<Item> clickListener;
    public ItemLongClickListener<Item> longClickListener;
    public final List<BaseItemProvider<Item>> eventHooks = new ArrayList<>();
    public Comparator<Item> comparator;

    public void setHasStableIds(boolean stableIds) {
        this.stableIds = stableIds;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setExpandable(boolean expandable) {
        this.expandable = expandable;
        refilter();
    }

    public void setOnItemClickListener(ItemClickListener<Item> listener) {
        this.clickListener = listener;
    }

    public void setOnItemLongClickListener(ItemLongClickListener<Item> listener) {
        this.longClickListener = listener;
    }

    public void addEventHook(BaseItemProvider<Item> hook) {
        eventHooks.add(hook);
    }

    /** Keeps the items in this order. */
    public void setComparator(Comparator<Item> comparator) {
        this.comparator = comparator;
        refilter();
    }

    public Comparator<Item> getComparator() {
        return comparator;
    }

    public ItemFilter<Item> getItemFilter() {
        return itemFilter;
    }

    /** Shows only the items the filter's predicate keeps for this text; an empty text shows all. */
    public void filter(CharSequence constraint) {
        this.constraint = constraint;
        refilter();
    }

    final void refilter() {
        if (comparator != null) all.sort(comparator);
        shown.clear();
        for (Item item : all) {
            show(item);
            if (item instanceof AbstractItem && ((AbstractItem) item).getSubItems() != null
                    && (!expandable || ((AbstractItem) item).isExpanded())) {
                for (Object sub : ((AbstractItem) item).getSubItems()) show((Item) sub);
            }
        }
        notifyDataSetChanged();
    }

    final void show(Item item) {
        boolean hide = constraint != null && constraint.length() > 0 && itemFilter.predicate != null
                && itemFilter.predicate.accept(item, constraint);
        if (!hide) shown.add(item);
    }

    public List<Item> getItems() {
        return new ArrayList<>(shown);
    }

    @Override
    public Item getItem(int position) {
        return shown.get(position);
    }

    @Override
    public int size() {
        return shown.size();
    }

    @Override
    public int getOrder() {
        return 0;
    }

    @Override
    public int indexOfId(long id) {
        for (int i = 0; i < shown.size(); i++) if (((ItemBase) shown.get(i)).getIdentifier() == id) return i;
        return -1;
    }

    public void addItem(Item item) {
        all.add(item);
        refilter();
    }

    public void addAll(List<Item> items) {
        all.addAll(items);
        refilter();
    }

    public void addAll(int position, List<Item> items) {
        all.addAll(position, items);
        refilter();
    }

    /** The positions selected; rows of this adapter are not selectable, so none. */
    public java.util.Set<Integer> getSelections() {
        return new java.util.HashSet<>();
    }

    public void replaceItems(List<Item> items) {
        all.clear();
        all.addAll(items);
        refilter();
    }

    /** Where the item shown at the position stands among all (by identity: items equal by identifier may differ). */
    final int indexInAll(int position) {
        Item item = shown.get(position);
        for (int i = 0; i < all.size(); i++) if (all.get(i) == item) return i;
        return -1;
    }

    public void setItem(int position, Item item) {
        all.set(indexInAll(position), item);
        refilter();
    }

    public void removeItem(int position) {
        all.remove(indexInAll(position));
        refilter();
    }

    public void clear() {
        all.clear();
        refilter();
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    @Override
    public int getItemViewType(int position) {
        return shown.get(position).getType();
    }

    @Override
    public long getItemId(int position) {
        return stableIds ? ((ItemBase) shown.get(position)).getIdentifier() : -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        for (Item item : shown) if (item.getType() == viewType) return item.createViewHolder(parent);
        throw new IllegalStateException("no item of view type " + viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Item item = shown.get(position);
        // Items always get an empty payload list here; FastAdapter passes on the payloads of
        // partial rebinds.
        item.bindViewHolderWithPayloads(holder, new ArrayList<>());
        View view = holder.itemView;
        view.setOnClickListener(v -> {
            if (item instanceof SelectableItemSource) {
                ItemClickListener pre = ((SelectableItemSource) item).getPrimaryItems();
                if (pre != null && pre.onItemClick(v, this, item, position)) return;
            }
            if (clickListener != null) clickListener.onItemClick(v, this, item, position);
        });
        if (longClickListener != null) view.setOnLongClickListener(v -> longClickListener.onItemLongClick(v, this, item, position));
        for (BaseItemProvider<Item> hook : eventHooks) {
            for (View target : hook.getItemViews(holder)) {
                if (target != null) target.setOnClickListener(v -> hook.onClick(v, position, this, item));
            }
        }
    }
}
