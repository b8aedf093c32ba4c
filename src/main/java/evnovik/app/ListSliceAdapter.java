/*
 * Presents a ReadOnlyList through IndexedIterator, passing the list's size and the distance value
 * to the superclass and reading each element from the list by index.
 */
package evnovik.app;

public final class ListSliceAdapter extends IndexedIterator {

    public final ReadOnlyList items;

    public ListSliceAdapter(ReadOnlyList list, int distance) {
        super(list.size(), distance);

        this.items = list;
    }

    @Override
    public final Object getElement(int order) {
        return items.get(order);
    }
}
