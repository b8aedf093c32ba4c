/*
 * Callback that is told a list item changed, with a flag that says whether the change can be
 * cancelled.
 */
package evnovik.app;

public interface ItemCallback<Item extends ListItem> {
    void onItemChanged(Item item, boolean canCancel);
}
