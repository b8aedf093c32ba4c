package evnovik.app;

public class ItemHolder {
    public Item item;

    public ItemHolder(Item item) {
        this.item = item;
    }

    public Item getItem() {
        return this.item;
    }
}
