// Stand-in for FastAdapter's IExpandable/ISelectable parts of an item: whether it is expanded, and the
// click listeners it brings (pre and post click).
package evnovik.app;

public interface SelectableItemSource<Item extends ListItem> {
    AdapterBase.ItemClickListener<Item> getSecondaryItems();

    boolean isExpanded();

    AdapterBase.ItemClickListener<Item> getPrimaryItems();
}
