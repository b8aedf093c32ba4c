/*
 * Builds header views for a RecyclerView on demand and caches them by header id. On a cache miss
 * it creates and binds a holder from the data source, measures the view against the list's size
 * and padding, lays it out at the origin and stores it. invalidate empties the cache so headers
 * are rebuilt after the data changes.
 */
package evnovik.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class ChildViewProvider implements HeaderProvider {

    public final LayoutDirectionProvider layoutDirection;
    public final ViewRecycler<View> viewCache = new ViewRecycler<>();
    public final DataSource dataSource;

    public ChildViewProvider(DataSource dataSource,
                             LayoutDirectionProvider layoutDirection) {
        this.dataSource = dataSource;
        this.layoutDirection = layoutDirection;
    }

    @Override
    public View getHeader(RecyclerView recyclerView, int offset) {
        // Rows that share a header id share one cached view, bound once for the first offset that
        // requested it.
        long id = dataSource.getHeaderId(offset);
        View child = viewCache.get(id);
        if (child == null) {
            RecyclerView.ViewHolder holder = dataSource.createHeaderViewHolder(recyclerView);
            dataSource.bindHeaderViewHolder(holder, offset);
            child = holder.itemView;
            // The measure call below reads the layout params, so a view inflated without a parent
            // gets wrap-content params here.
            if (child.getLayoutParams() == null) {
                child.setLayoutParams(
                        new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT));
            }

            int widthSpec;
            int heightSpec;
            // The cross axis is measured EXACTLY to the list size and the scrolling axis is
            // UNSPECIFIED, so a vertical list gets full-width headers of natural height.
            if (layoutDirection.getOrientation(recyclerView)
                    == RecyclerView.VERTICAL) {
                widthSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(),
                        View.MeasureSpec.EXACTLY);
                heightSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getHeight(),
                        View.MeasureSpec.UNSPECIFIED);
            } else {
                widthSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getWidth(),
                        View.MeasureSpec.UNSPECIFIED);
                heightSpec = View.MeasureSpec.makeMeasureSpec(recyclerView.getHeight(),
                        View.MeasureSpec.EXACTLY);
            }

            // getChildMeasureSpec subtracts the list's padding from the given size before applying
            // the child's own width or height.
            child.measure(
                    ViewGroup.getChildMeasureSpec(
                            widthSpec,
                            recyclerView.getPaddingLeft() + recyclerView.getPaddingRight(),
                            child.getLayoutParams().width),
                    ViewGroup.getChildMeasureSpec(
                            heightSpec,
                            recyclerView.getPaddingTop() + recyclerView.getPaddingBottom(),
                            child.getLayoutParams().height));
            child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
            viewCache.put(id, child);
        }

        return child;
    }

    @Override
    public void invalidate() {
        viewCache.clear();
    }
}
