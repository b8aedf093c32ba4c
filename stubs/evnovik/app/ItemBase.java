// Stand-in for FastAdapter's IIdentifyable: an item with the id its adapter knows it by.
package evnovik.app;

public interface ItemBase<T> {
    T withIdentifier(long identifier);

    long getIdentifier();
}
