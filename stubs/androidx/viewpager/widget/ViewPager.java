// Stand-in for androidx.viewpager.widget.ViewPager: shows one page of its adapter at a time; a
// FragmentPagerAdapter's pages are fragments that it puts into this view.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
    PagerAdapter adapter;
    int current;
    final List<Runnable> listeners = new ArrayList<>();

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getId() == NO_ID) setId(generateViewId());
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        current = -1;
        setCurrentItem(0);
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        // Out-of-range items are ignored here; ViewPager clamps them to the first or last page.
        if (adapter == null || item == current || item < 0 || item >= adapter.getCount()) return;
        current = item;
        if (adapter instanceof PageHost) ((PageHost) adapter).showPage(this, item);
        for (Runnable listener : listeners) listener.run();
    }

    /** Told when the page shown changes (the TabLayout selects its tab). */
    public void addPageListener(Runnable listener) {
        listeners.add(listener);
    }

    /** An adapter that puts its own pages into the pager. */
    public interface PageHost {
        void showPage(ViewPager pager, int position);
    }
}
