/*
 * A catalog section made of the base items followed by the bonus items, with a fixed title id and
 * icon id.
 */
package evnovik.app;

public final class ItemCatalog implements CatalogSection {

    /**
     * The array is built once when the class loads. Every call returns that same array.
     */
    public static final CatalogItem[] items = ArrayUtils.concat(BaseItems.list(), new CatalogItem[][]{BonusItems.list()});

    @Override
    public final int getTitle() {
        return TextIds.catalogTitle;
    }

    @Override
    public final CatalogItem[] getItems() {
        return items;
    }

    @Override
    public final int getIcon() {
        return IconIds.catalogIcon;
    }

}
