// Stand-in for androidx.viewpager.widget.PagerAdapter: how many pages a ViewPager has and their titles.
package androidx.viewpager.widget;

public abstract class PagerAdapter {
    public abstract int getCount();

    public CharSequence getPageTitle(int position) {
        return null;
    }
}
