package evnovik.app;

/**
 * Pager adapter that passes 9 to its base and reports one page.
 */
public class PageTabsAdapter extends PagerBase {

    public PageTabsAdapter(ServiceRegistry fm) {
        super(fm, 9);
    }

    @Override
    public int getIconRes(int position) {
        // Position 0 gets the first-tab icon and any other position gets the other icon.
        if (position == 0) {
            return DrawableIds.tabFirst;
        } else {
            return DrawableIds.tabOther;
        }
    }

    @Override
    public int getCount() {
        return 1;
    }
}
