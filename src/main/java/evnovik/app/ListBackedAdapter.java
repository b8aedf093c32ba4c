/*
 * An indexed iterator that reads its elements from an IndexedList. Its size is taken from the list
 * at construction.
 */
package evnovik.app;

public final class ListBackedAdapter extends IndexedIteratorBase {

    public final IndexedList items;

    public ListBackedAdapter(IndexedList items, int i) {
        super(items.size(), i);
        this.items = items;
    }

    @Override
    public final Object getAt(int index) {
        return this.items.get(index);
    }
}
