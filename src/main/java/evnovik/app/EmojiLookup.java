/*
 * Interface to resolve, store and clear NavItem emoji entries.
 */
package evnovik.app;

public interface EmojiLookup {
    NavItem resolve(NavItem emoji);

    void store(NavItem emoji);

    void clear();
}
