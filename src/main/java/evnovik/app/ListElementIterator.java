/*
 * Indexed iterator whose elements come from an ObjectList by position. The size is taken from
 * list.size() once, at construction.
 */
package evnovik.app;

public final class ListElementIterator extends IndexedIterator {
    public final ObjectList list;
    public ListElementIterator(ObjectList list, int index) {
        super(list.size(), index);
        this.list = list;
    }
    @Override
    public final Object elementAt(int index) {
        return list.get(index);
    }

}
