/*
 * Supplies a list of list items to a caller.
 */
package evnovik.app;

import java.util.List;

public interface ItemsProvider {

    List<? extends ListItem> getItems();
}
