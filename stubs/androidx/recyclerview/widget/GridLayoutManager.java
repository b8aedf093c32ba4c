// Stand-in for androidx.recyclerview.widget.GridLayoutManager: rows in a grid of spanCount columns; the
// stand-in RecyclerView lays every row along the orientation, one per line.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    public final int spanCount;

    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
        this.spanCount = spanCount;
    }
}
