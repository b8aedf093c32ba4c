// Stand-in for androidx.recyclerview.widget.LinearLayoutManager (shrunk members E2 = setOrientation,
// G2 = setStackFromEnd, F2 = setReverseLayout): the orientation of the RecyclerView's rows and whether the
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

    /** getChildCount: the rows laid out, which are all of them */
    public int L() {
        return recyclerView == null ? 0 : recyclerView.rowCount();
    }

    /** getItemCount */
    public int a0() {
        return recyclerView == null || recyclerView.getAdapter() == null ? 0 : recyclerView.getAdapter().getItemCount();
    }

    /** findFirstVisibleItemPosition */
    public int c2() {
        return recyclerView == null ? 0 : recyclerView.firstVisible();
    }

    /** setOrientation */
    public void E2(int orientation) {
        setOrientation(orientation);
    }

    /** setStackFromEnd: the stand-in RecyclerView lays out every row, from the start */
    public void G2(boolean stackFromEnd) {
    }

    /** setReverseLayout */
    public void F2(boolean reverseLayout) {
        this.reverseLayout = reverseLayout;
        if (recyclerView != null) recyclerView.rebuild();
    }

    /** findLastVisibleItemPosition */
    public int e2() {
        return recyclerView == null ? RecyclerView.NO_POSITION : recyclerView.lastVisible();
    }

    public boolean getReverseLayout() {
        return reverseLayout;
    }
}
