// Stand-in for androidx.fragment.app.FragmentPagerAdapter under the name the code gives it: pages that
// are fragments, each put into the pager when its page shows.
package evnovik.app;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public abstract class BasePagerAdapter extends PagerAdapter implements ViewPager.PageHost {
    public final FragmentManager fragmentManager;

    public BasePagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract Fragment getItem(int position);

    @Override
    public void showPage(ViewPager pager, int position) {
        // getItem runs on every show; FragmentPagerAdapter reuses fragments by tag.
        fragmentManager.beginTransaction().replace(pager.getId(), getItem(position)).commitAllowingStateLoss();
    }
}
