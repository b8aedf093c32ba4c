/*
 * Wraps one mutable ItemData reference with a getter.
 */
package evnovik.app;

public class ItemHolder2 {
    public ItemData item;

    public ItemHolder2(ItemData item) {
        this.item = item;
    }

    public ItemData getItem() {
        return item;
    }
}
