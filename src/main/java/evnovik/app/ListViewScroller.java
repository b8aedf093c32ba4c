/*
 * Adapts a ListView to the scroller base. It reports whether the list can still move in the
 * direction given by the sign of a value, and it scrolls the list vertically by a pixel offset.
 */
package evnovik.app;

import android.widget.ListView;

public class ListViewScroller extends ScrollerBase {
    public final ListView listView;

    public ListViewScroller(ListView listView) {
        super(listView);
        this.listView = listView;
    }

    @Override
    public boolean canScrollUp(int yThreshold) {
        // Reports no upward scroll for any threshold.
        return false;
    }

    @Override
    public boolean canScrollDown(int yThreshold) {
        ListView lv = this.listView;
        int count = lv.getCount();
        if (count == 0) {
            return false;
        }
        int visibleCount = lv.getChildCount();
        int firstVisible = lv.getFirstVisiblePosition();
        // A positive value checks for movement toward the end. The result is false once the last
        // item is attached and its bottom fits in the list height; for example, count 10, first
        // visible 7 and 3 children gives 7+3 >= 10.
        if (yThreshold > 0) {
            if (firstVisible + visibleCount >= count &&
                    lv.getChildAt(visibleCount - 1).getBottom() <= lv.getHeight()) {
                return false;
            }
        } else if (yThreshold < 0) {
            // A negative value checks for movement toward the start. The result is false when
            // position 0 is first and its top is not above the list.
            if (firstVisible <= 0 &&
                    lv.getChildAt(0).getTop() >= 0) {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void scrollBy(int dx, int dy) {
        // Only the vertical offset is used; dx is ignored.
        this.listView.scrollListBy(dy);
    }
}
