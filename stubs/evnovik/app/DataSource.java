// Stand-in for the sticky-header adapter's header source: a header row per group of rows (here a date per
// day of messages), how it is made and bound, and which rows it stands over.
package evnovik.app;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface DataSource<VH extends RecyclerView.ViewHolder> {
    void bindViewHolder(VH holder, int position);

    VH createViewHolder(ViewGroup parent);

    Object findItem(int position);

    int findPosition(long id);

    int getViewType();

    long getSortKey(int position);

    int getOrder();
}
