/*
 * Contract for one row of a RecyclerView list. The row reports its view type, creates and binds
 * its own ViewHolder type VH with or without payloads, and hears attach, detach and failed-recycle
 * events. It also reports selection, enablement, selectability and span size.
 */
package evnovik.app;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public interface ListItem<T, VH extends RecyclerView.ViewHolder>
        extends ItemBase<T> {

    int getType();

    void bindViewHolder(VH viewHolder);

    void bindViewHolderWithPayloads(VH viewHolder, List<Object> payloads);

    VH createViewHolder(ViewGroup parent);

    boolean onFailedToRecycle(VH viewHolder);

    void onViewDetached(VH viewHolder);

    void onViewAttached(VH viewHolder);

    boolean isSelected();

    T getItemData(boolean includeExpanded);

    boolean isEnabled();

    boolean isSelectable();

    int getSpanSize();
}
