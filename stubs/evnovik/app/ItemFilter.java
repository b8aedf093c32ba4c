// Stand-in for FastAdapter's ItemFilter: the predicate that decides which items a filter text hides.
package evnovik.app;

public class ItemFilter<Item extends ListItem> {
    public Predicate<Item> predicate;

    public void setPredicate(Predicate<Item> predicate) {
        this.predicate = predicate;
    }

    public interface Predicate<Item extends ListItem> {
        /** True when the item does NOT match the text and is to be hidden. */
        boolean accept(Item item, CharSequence constraint);
    }
}
