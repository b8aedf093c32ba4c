/*
 * Wraps one Buddy given at construction in a public, reassignable field.
 */
package evnovik.app;

public class ItemHolder {
    public Buddy item;

    public ItemHolder(Buddy item) {
        this.item = item;
    }

    public Buddy getItem() {
        return this.item;
    }
}
