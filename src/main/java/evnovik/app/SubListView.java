/*
 * An iterator over an ElementList that begins at the given index and reads each element from the
 * list by position.
 */
package evnovik.app;

public final class SubListView<E> extends IndexedIterator3<E> {

    public final ElementList<E> list;


    public SubListView(ElementList<E> list, int index) {
        super(list.size(), index);
        this.list = list;
    }

    @Override
    public final E elementAt(int index) {
        return list.get(index);
    }
}
