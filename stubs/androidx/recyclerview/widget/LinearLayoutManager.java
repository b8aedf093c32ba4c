// Stand-in for androidx.recyclerview.widget.LinearLayoutManager: the orientation of the RecyclerView's rows and whether the
// first row shows last.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    private int orientation;
    private boolean reverseLayout;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
    }

    @Override
    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
        if (recyclerView != null) recyclerView.setLayoutManager(this);
    }

    /** The rows laid out, which are all of them. */
    public int getChildCount() {
        return recyclerView == null ? 0 : recyclerView.rowCount();
    }

    public int getItemCount() {
        return recyclerView == null || recyclerView.getAdapter() == null ? 0 : recyclerView.getAdapter().getItemCount();
    }

    public int findFirstVisibleItemPosition() {
        // With no rows or no view this gives 0, where LinearLayoutManager gives NO_POSITION.
        return recyclerView == null ? 0 : recyclerView.firstVisible();
    }

    /** The stand-in RecyclerView lays out every row, from the start. */
    public void setStackFromEnd(boolean stackFromEnd) {
    }

    public void setReverseLayout(boolean reverseLayout) {
        this.reverseLayout = reverseLayout;
        if (recyclerView != null) recyclerView.rebuild();
    }

    public int findLastVisibleItemPosition() {
        return recyclerView == null ? RecyclerView.NO_POSITION : recyclerView.lastVisible();
    }

    public boolean getReverseLayout() {
        return reverseLayout;
    }
}
