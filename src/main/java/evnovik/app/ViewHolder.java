/*
 * Read-only access to list items by position or id, plus an order value.
 */
package evnovik.app;

public interface ViewHolder<Item extends ListItem> {
    public int size();

    public Item getItem(int index);

    public int getOrder();

    public int indexOfId(long id);
}
