/*
 * Declares a list of ListItem entries whose sublist, bulk-add and remove calls each return a
 * FilterableList, plus a per-item match test.
 */
package evnovik.app;

import java.util.List;

public interface FilterableList<Item extends ListItem> extends ViewHolder<Item> {

    interface ItemFilter<Item extends ListItem> {

        boolean matches(Item item, CharSequence value);

    }

    FilterableList<Item> subList(int count, int startIndex);

    FilterableList<Item> addAll(int size, List<Item> items);

    FilterableList<Item> remove(int index);

}
