package evnovik.app;

/**
 * Menu group that supplies a title string id, an icon id and an entry array built once, when the
 * class is initialized.
 */
public final class MenuItemGroup implements ItemGroup {
    public static final GroupEntry[] items = EntryArrays.fromList(GroupEntries.list());

    @Override
    public int getTitle() {
        return Strings.menuGroupTitle;
    }

    @Override
    public GroupEntry[] getItems() {
        // Returns the same shared array every time, so a caller that changes it changes it for
        // every caller.
        return items;
    }

    @Override
    public int getIcon() {
        return Drawables.menuGroupIcon;
    }
}
