package evnovik.app;

import java.util.List;

/**
 * Bundles the item lists, their card tags and a count, as given to the constructor.
 */
public class ItemBundle {
    public List<TotalizedList> items;
    public List<Card> tags;
    public int count;

    public ItemBundle(List<TotalizedList> list, List<Card> list2, int i) {
        items = list;
        tags = list2;
        count = i;
    }

    public int getCount() {
        return count;
    }

    public List<TotalizedList> getItems() {
        return items;
    }

    public List<Card> getTags() {
        return tags;
    }
}
