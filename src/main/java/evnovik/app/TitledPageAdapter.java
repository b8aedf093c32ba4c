/*
 * Pager adapter whose page count comes from the value provider inherited from PagerBase, and which
 * shows one icon for the first page and another for all later pages.
 */
package evnovik.app;

public class TitledPageAdapter extends PagerBase {
    public TitledPageAdapter(ServiceRegistry fm) {
        // The base receives 10.
        super(fm, 10);
    }

    @Override
    public int getIconRes(int position) {
        switch(position) {
            case 0:
                return DrawableIds.firstPage;
            default:
                return DrawableIds.otherPage;
        }
    }

    @Override
    public int getCount() {
        // A provider value below 5 gives 2 pages, 5 to 9 gives 1, and 10 or more gives 0; for
        // example, 7 gives 1.
        int v = provider.get().compareTo(5);
        if (v < 0) {
            return 2;
        } else {
            v = provider.get().compareTo(10);
            return v < 0 ? 1 : 0;
        }
    }
}
