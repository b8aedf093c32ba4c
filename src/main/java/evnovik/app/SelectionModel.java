/*
 * Holds a list of items with integer ids and the id of the selected item. select asks the current
 * item for its successor under a lock and stores that successor as the new selection.
 */
package evnovik.app;

import java.util.ArrayList;
import java.util.List;

public class SelectionModel {
    public List<Item> items;
    public Object lock;
    public int selected;

    public void createItems(int count) {
        for (int i = 0; i < count; i++) {
            // Ids run from 0 to count-1, so the default selection of 0 refers to the first created
            // item.
            addItem(i);
        }
    }

    public SelectionModel() {
        items = new ArrayList<>();
        lock = new Object();
    }

    public void addItem(int item) {
        Item i = new Item();
        i.setId(item);
        items.add(i);
    }

    public void updateItem(int id, int weight, int value) {
        Item item = findItem(id);
        // Passes value before weight to link, in the reverse of this method's parameter order.
        item.link(value, weight);
    }

    public int select(int item) {
        synchronized (lock) {
            int selected = this.selected;
            // The current selection must be an existing id, because findItem returns null for
            // unknown ids and the result is used directly.
            this.selected = findItem(selected).next(item);
            return this.selected;
        }
    }

    public final Item findItem(int id) {
        for (Item item : items) {
            if (id == item.getId()) {
                return item;
            }
        }
        // Scans linearly and returns the first match, so with duplicate ids the earliest added
        // item wins.
        return null;
    }

    public int getSelected() {
        synchronized (lock) {
            return selected;
        }
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
