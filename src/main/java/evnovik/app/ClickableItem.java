/*
 * Supplies two click listeners for an item, one named pre-click.
 */
package evnovik.app;

public interface ClickableItem<Item extends ListItem> {
    ItemAdapter.ClickListener<Item> getPreClickListener();

    ItemAdapter.ClickListener<Item> getClickListener();
}
