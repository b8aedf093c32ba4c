/*
 * load(initial) produces a T; getItems, hasNext and isRefreshing report state.
 */
package evnovik.app;

import java.util.List;

public interface ItemSource2<T, Item extends ListItem & ItemTraits> {
    T load(final boolean initial);
    List<Item> getItems();
    boolean hasNext();
    boolean isRefreshing();
}
