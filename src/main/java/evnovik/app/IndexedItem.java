/*
 * Extends PageState with a single getIndex method that returns an int.
 */
package evnovik.app;

public interface IndexedItem extends PageState {
    int getIndex();
}
