/*
 * Keeps the item list for one section of a larger adapter and converts between global adapter
 * positions and local list indexes. Each mutator may first assign ids through ItemIdAssigner, then
 * changes the list, registers the item types, and tells the owning adapter which global range
 * changed. The offset comes from getPreItemCount or getPreItemCountByOrder, which count items
 * placed before this section. When a comparator is set, appends re-sort the list and report a full
 * data set change instead of a range. Filtering goes through an ItemFilter that is given this
 * list.
 */
package evnovik.app;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ItemAdapterList<Item extends ListItem> extends BaseItemAdapter<Item> implements FilterableList<Item> {

    public List<Item> items = new ArrayList<Item>();

    /**
     * When true, add, appendItems, setItem and setNewList first pass their items to
     * ItemIdAssigner.
     */
    public boolean validateItems = true;

    /**
     * Null keeps insertion order; otherwise appendItems and setNewList sort the whole list with
     * it.
     */
    public Comparator<Item> comparator;

    public ItemFilter<Item> itemFilter = new ItemFilter<>(this);

    @Override
    public ItemAdapterList<Item> add(int position, List<Item> items) {
        if (validateItems) {
            ItemIdAssigner.assignIds(items);
        }

        // A null or empty list leaves the items unchanged and sends no notification.
        if (items != null && items.size() > 0) {
            // position is global; subtracting the items before this section gives the local index,
            // e.g. global 7 with 3 earlier items inserts at local 4.
            this.items.addAll(position - this.getAdapter().getPreItemCountByOrder(getOrder()), items);
            registerItemTypes(items);
            this.getAdapter().notifyAdapterItemRangeInserted(position, items.size());
        }

        return this;
    }

    public ItemAdapterList<Item> appendItems(List<Item> items) {
        if (validateItems) {
            ItemIdAssigner.assignIds(items);
        }

        // The old size is read before adding, so the inserted range starts after it, e.g. 5
        // existing items and 2 earlier ones notify from global 7.
        int size = this.items.size();

        this.items.addAll(items);
        registerItemTypes(items);

        if (comparator == null) {
            this.getAdapter().notifyAdapterItemRangeInserted(size + this.getAdapter().getPreItemCountByOrder(getOrder()), items.size());
        } else {
            // Sorting can move old rows as well as new ones, so only a full data set change
            // describes the result.
            Collections.sort(this.items, comparator);
            this.getAdapter().notifyAdapterDataSetChanged();
        }
        return this;
    }

    @SafeVarargs
    public final ItemAdapterList<Item> appendVarargs(Item... items) {
        return appendItems(Arrays.asList(items));
    }

    public ItemAdapterList<Item> clearItems() {
        int size = items.size();

        items.clear();

        // Reports removal from the section's first global position over the whole old size.
        getAdapter().notifyAdapterItemRangeRemoved(getAdapter().getPreItemCountByOrder(getOrder()), size);
        return this;
    }

    public void filterItems(CharSequence constraint) {
        this.itemFilter.filter(constraint);
    }

    public List<Item> getItems() {
        return items;
    }

    @Override
    public int getOrder() {
        // Fixed order value passed to getPreItemCountByOrder to find where this section starts
        // globally.
        return 500;
    }

    public Comparator<Item> getComparator() {
        return comparator;
    }

    public ItemFilter<Item> getItemFilter() {
        return itemFilter;
    }

    @Override
    public ItemAdapterList<Item> remove(int position) {
        // Converts the global position to a local index for the removal, but reports the global
        // position to the adapter.
        items.remove(position - getAdapter().getPreItemCount(position));
        getAdapter().notifyAdapterItemRemoved(position);
        return this;
    }

    @Override
    public ItemAdapterList<Item> subList(int position, int itemCount) {
        int size = items.size();
        int relative = getAdapter().getPreItemCount(position);
        // Caps the count at the items left from the local start, e.g. size 10, local start 8 and a
        // request of 5 remove only 2.
        int count = Math.min(itemCount, size - position + relative);
        for (int i = 0; i < count; i++) {
            // Each removal shifts later items down, so removing at the same index takes the next
            // item every time.
            items.remove(position - relative);
        }
        getAdapter().notifyAdapterItemRangeRemoved(position, count);
        return this;
    }

    public ItemAdapterList<Item> setItem(int position, Item item) {
        if (validateItems) {
            ItemIdAssigner.assignId(item);
        }

        // Replaces one item in place, so only that single row is reported as changed.
        this.items.set(position - this.getAdapter().getPreItemCount(position), item);
        registerItemType(item);

        this.getAdapter().notifyAdapterItemChanged(position);
        return this;
    }

    public ItemAdapterList<Item> setNewList(List<Item> items, boolean deleteOld) {
        if (validateItems) {
            ItemIdAssigner.assignIds(items);
        }

        // When the old list is dropped while a filter constraint is set, the filter is run with a
        // null constraint first.
        if (deleteOld && getItemFilter() != null && getItemFilter().getConstraint() != null) {
            getItemFilter().performFiltering(null);
        }

        // Collapses through the adapter before the global start is read below, so that position is
        // taken afterwards.
        this.getAdapter().collapse(false);

        int newItemsSize = items.size();
        int oldItemsSize = this.items.size();
        int globalOldPosition = this.getAdapter().getPreItemCountByOrder(getOrder());

        // If the caller passed this very list, it is kept; clearing it first would also empty the
        // source before addAll.
        if (items != this.items) {
            if (!this.items.isEmpty()) {
                this.items.clear();
            }
            this.items.addAll(items);
        }

        registerItemTypes(items);

        if (comparator != null) {
            Collections.sort(this.items, comparator);
        }

        // Notifies by comparing sizes: 3 to 5 items changes 3 rows and inserts 2; 5 to 2 changes 2
        // and removes 3; 5 to 0 removes all 5.
        if (newItemsSize > oldItemsSize) {
            if (oldItemsSize > 0) {
                this.getAdapter().notifyAdapterItemRangeChanged(globalOldPosition, oldItemsSize);
            }
            this.getAdapter().notifyAdapterItemRangeInserted(globalOldPosition + oldItemsSize, newItemsSize - oldItemsSize);
        } else if (newItemsSize > 0) {
            this.getAdapter().notifyAdapterItemRangeChanged(globalOldPosition, newItemsSize);
            if (newItemsSize < oldItemsSize) {
                this.getAdapter().notifyAdapterItemRangeRemoved(globalOldPosition + newItemsSize, oldItemsSize - newItemsSize);
            }
        } else if (newItemsSize == 0) {
            this.getAdapter().notifyAdapterItemRangeRemoved(globalOldPosition, oldItemsSize);
        } else {
            this.getAdapter().notifyAdapterDataSetChanged();
        }

        return this;
    }

    @Override
    public int indexOfId(long id) {
        // Linear scan returning the local index of the first item with that id, or -1 when none
        // matches.
        for (int j = 0, size = items.size(); j < size; j++) {
            if (items.get(j).getIdentifier() == id) {
                return j;
            }
        }
        return -1;
    }

    public ItemAdapterList<Item> setComparator(Comparator<Item> comparator) {
        // Setting a comparator this way sorts the list and notifies at once.
        return setComparatorSorted(comparator, true);
    }

    @Override
    public int size() {
        return items.size();
    }

    public ItemAdapterList<Item> setComparatorSorted(Comparator<Item> comparator, boolean sortList) {
        this.comparator = comparator;

        // A null comparator or sortList false only stores the value, without sorting or notifying.
        if (this.items != null && comparator != null && sortList) {

            Collections.sort(this.items, comparator);

            getAdapter().notifyAdapterDataSetChanged();
        }
        return this;
    }

    @Override
    public Item getItem(int position) {
        // Here position is a local index into this list, not a global adapter position.
        return items.get(position);
    }

}
