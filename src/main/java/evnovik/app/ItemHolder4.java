/*
 * Holds a list of cards and returns that same list reference.
 */
package evnovik.app;

import java.util.List;

public class ItemHolder4 {

    public List<Card> items;

    public ItemHolder4(List<Card> items) {
        this.items = items;
    }

    public List<Card> getItems() {
        return items;
    }
}
