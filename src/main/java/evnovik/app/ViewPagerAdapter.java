/*
 * Pager adapter with exactly two pages: position 0 gets the first tab icon and any other position
 * gets the other icon. The value 5 is passed to PagerBase unchanged.
 */
package evnovik.app;

public class ViewPagerAdapter extends PagerBase {
	public ViewPagerAdapter(final ServiceRegistry fragmentManager) {
		super(fragmentManager, 5);
	}

	@Override
	public int getCount() {
		return 2;
	}

	@Override
	public int getIconRes(final int position) {
		if (position == 0) {
			return DrawableIds.tab_icon_first;
		}
		return DrawableIds.tab_icon_other;
	}
}
