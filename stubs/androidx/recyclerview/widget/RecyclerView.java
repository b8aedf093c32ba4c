// Stand-in for androidx.recyclerview.widget.RecyclerView: a ScrollView that lays
// out every row of its adapter in one LinearLayout (the layout manager's orientation) and binds them all again
// on each change.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ScrollView {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;
    final LinearLayout rows;
    private Adapter adapter;
    private LayoutManager layoutManager;
    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private final List<OnItemTouchListener> touchListeners = new ArrayList<>();

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        rows.setOrientation(layoutManager.getOrientation() == LinearLayoutManager.HORIZONTAL ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        layoutManager.recyclerView = this;
    }

    public void setItemAnimator(ItemAnimator animator) {
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        touchListeners.add(listener);
    }

    /** The stand-in draws no decorations. */
    public void addItemDecoration(ItemDecoration decoration) {
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Each scroll step reports state 0 to the layout manager, and no listener's
        // onScrollStateChanged is called, unlike RecyclerView.
        if (layoutManager != null) layoutManager.onScrollStateChanged(0);
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) listener.onScrolled(this, l - oldl, t - oldt);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A listener that intercepts never gets onTouchEvent here, unlike RecyclerView, which
        // sends it the rest of the gesture.
        for (OnItemTouchListener listener : touchListeners) if (listener.onInterceptTouchEvent(this, ev)) return true;
        return super.onInterceptTouchEvent(ev);
    }

    /** The index of the first row showing at the current scroll. */
    int firstVisible() {
        for (int i = 0; i < rows.getChildCount(); i++) if (rows.getChildAt(i).getBottom() > getScrollY()) return i;
        return rows.getChildCount();
    }

    /** The index of the last row showing at the current scroll. */
    int lastVisible() {
        int bottom = getScrollY() + getHeight();
        for (int i = rows.getChildCount() - 1; i >= 0; i--) if (rows.getChildAt(i).getTop() < bottom) return i;
        return NO_POSITION;
    }

    int rowCount() {
        return rows.getChildCount();
    }

    public abstract static class OnScrollListener {
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }

        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);

        void onTouchEvent(RecyclerView rv, MotionEvent e);

        void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept);
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.attached.remove(this);
        this.adapter = adapter;
        if (adapter != null) adapter.attached.add(this);
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void scrollToPosition(int position) {
        View row = position >= 0 && position < holders.size() ? holders.get(position).itemView : null;
        if (row != null) post(() -> scrollTo(0, row.getTop()));
    }

    public void smoothScrollToPosition(int position) {
        View row = position >= 0 && position < holders.size() ? holders.get(position).itemView : null;
        if (row != null) post(() -> smoothScrollTo(0, row.getTop()));
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        // Every row has a holder, so any position in range gives one; RecyclerView gives null for
        // rows not laid out.
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    @SuppressWarnings("unchecked")
    void rebuild() {
        boolean reverse = layoutManager instanceof LinearLayoutManager && ((LinearLayoutManager) layoutManager).getReverseLayout();
        if (reverse) {
            // a reversed layout keeps its place from the bottom, where its first row is
            int fromBottom = Math.max(0, rows.getHeight() - getScrollY() - getHeight());
            post(() -> scrollTo(0, rows.getHeight() - getHeight() - fromBottom));
        }
        rows.removeAllViews();
        holders.clear();
        if (adapter == null) return;
        int count = adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            ViewHolder holder = adapter.onCreateViewHolder(rows, adapter.getItemViewType(i));
            holder.position = i;
            holder.owner = this;
            adapter.onBindViewHolder(holder, i);
            holders.add(holder);
            // a reversed layout shows the first row last
            rows.addView(holder.itemView, reverse ? 0 : rows.getChildCount());
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // the layout manager hears of each layout pass once the rows are laid out
        if (layoutManager != null) layoutManager.onLayoutCompleted(new State());
    }

    public static class State {
    }

    public abstract static class ItemDecoration {
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> attached = new ArrayList<>();
        final List<AdapterDataObserver> observers = new ArrayList<>();

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            observers.add(observer);
        }

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return -1;
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView view : attached) view.rebuild();
            for (AdapterDataObserver observer : observers) observer.onChanged();
        }

        public final void notifyItemChanged(int position) {
            notifyDataSetChanged();
        }

        public final void notifyItemRangeChanged(int start, int count) {
            notifyDataSetChanged();
        }
    }

    /** How rows animate when they change; the stand-in rebinds them without animating. */
    public abstract static class ItemAnimator {
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;
        RecyclerView owner;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
        RecyclerView recyclerView;

        public void onScrollStateChanged(int state) {
        }

        public void onLayoutCompleted(State state) {
        }

        int getOrientation() {
            return LinearLayoutManager.VERTICAL;
        }
    }
}
