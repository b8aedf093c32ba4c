package evnovik.app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class AbstractItem<Item extends ListItem & SelectableItemSource, VH extends RecyclerView.ViewHolder> implements ListItem<Item, VH>, SelectableItemSource<Item> {

    /**
     * defines the identifier for this listItem
     */
    public long identifier = -1;
    /**
     * defines if the item is enabled
     */
    public boolean enabled = true;
    /**
     * defines if the item is selected
     */
    public boolean selected = false;
    /**
     * defines if the item is selectable
     */
    public boolean draggable = true;
    /**
     * listener returned by getPrimaryItems()
     */
    public AdapterBase.ItemClickListener<Item> subItemList;
    /**
     * listener returned by getSecondaryItems()
     */
    public AdapterBase.ItemClickListener<Item> parentItemList;
    /**
     * the sub items of an expandable item (a header and the rows under it)
     */
    public List<Object> subItems;

    /**
     * creates the ViewHolder for this item inside the given parent
     *
     * @param parent the parent viewGroup
     * @return the ViewHolder for this Item
     */
    @Override
    public VH createViewHolder(ViewGroup parent) {
        return createViewHolderFromView(createView(parent.getContext(), parent));
    }

    @Override
    public void bindViewHolder(VH viewHolder) {

    }

    public View createView(Context ctx, ViewGroup parent) {
        return LayoutInflater.from(ctx).inflate(getLayoutRes(), parent, false);
    }

    public abstract VH createViewHolderFromView(View v);

    /**
     * the layout of this item's row
     */
    public abstract int getLayoutRes();

    /**
     * sets the sub items of this expandable item
     */
    public Item setItems(List<Object> items) {
        this.subItems = items;
        return (Item) this;
    }

    public List<Object> getItems() {
        return subItems;
    }

    public List<Object> getSubItems() {
        return subItems;
    }

    /**
     * the listener an expandable item runs before the adapter handles a click on it
     */
    public AdapterBase.ItemClickListener<Item> getExpandListener() {
        return null;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public int getSpanSize() {
        return 1;
    }

    /**
     * marks the item view as selected when this item is selected
     *
     * @param viewHolder
     */
    @Override
    public void bindViewHolderWithPayloads(VH viewHolder, List<Object> payloads) {
        viewHolder.itemView.setSelected(isExpanded());
    }

    @Override
    public Item withIdentifier(long identifier) {
        this.identifier = identifier;
        return (Item) this;
    }


    @Override
    public Item getItemData(boolean selected) {
        this.selected = selected;
        return (Item) this;
    }

    @Override
    public long getIdentifier() {
        return identifier;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AbstractItem that = (AbstractItem) o;
        return identifier == that.identifier;
    }

    @Override
    public int hashCode() {
        return Long.valueOf(identifier).hashCode();
    }

    /**
     * defines if the item is enabled
     *
     * @return true if the item is enabled
     */
    @Override
    public boolean isEnabled() {
        return enabled;
    }

    /**
     * get the current parentItemList
     *
     * @return
     */
    @Override
    public AdapterBase.ItemClickListener<Item> getSecondaryItems() {
        return parentItemList;
    }

    /**
     * defines if the item is selected
     *
     * @return true if the item is currently selected
     */
    @Override
    public boolean isExpanded() {
        return selected;
    }

    /**
     * defines if the item is selectable
     *
     * @return true if the item is selectable
     */
    @Override
    public boolean isSelectable() {
        return draggable;
    }

    /**
     * get the current subItemList
     *
     * @return
     */
    @Override
    public AdapterBase.ItemClickListener<Item> getPrimaryItems() {
        return subItemList != null ? subItemList : getExpandListener();
    }


    /**
     * does nothing by default
     *
     * @param holder the viewHolder for this item
     */
    @Override
    public void onViewAttached(VH holder) {

    }

    /**
     * returns false by default
     *
     * @param holder the viewHolder for this item
     */
    @Override
    public boolean onFailedToRecycle(VH holder) {
        return false;
    }

    /**
     * does nothing by default
     *
     * @param holder the viewHolder for this item
     */
    @Override
    public void onViewDetached(VH holder) {
    }
}
