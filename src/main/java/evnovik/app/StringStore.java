/*
 * Store of text keyed by string index, with lookup, append and removal.
 */
package evnovik.app;

public interface StringStore {
    public void put(String index, String text);

    public int indexOf(String text);

    public void add(String text);

    public void remove(String index);

    public void removeAll();
}
