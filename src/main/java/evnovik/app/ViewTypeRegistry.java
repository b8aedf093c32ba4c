/*
 * Maps integer keys 0 to 3 to view type classes, filled by the instance initializer each time a
 * registry is created.
 */
package evnovik.app;

public class ViewTypeRegistry extends TypeMap<ViewType> {
    {
        put(0, TextViewType.class);
        put(1, ImageViewType.class);
        put(2, ButtonViewType.class);
        put(3, ListViewType.class);
    }
}
