/*
 * List item that wraps a ListEntry and derives its identifier from the entry's key.
 */
package evnovik.app;

import androidx.recyclerview.widget.RecyclerView;

public abstract class AdapterItem<R extends AdapterItem, V extends RecyclerView.ViewHolder> extends AbstractItem<R, V> {
    public ListEntry info;

    public AdapterItem(ListEntry info) {
        this.info = info;
    }

    public ListEntry getInfo() {
        return info;
    }

    @Override
    public long getIdentifier() {
        // The key's hashCode is widened to long, so two keys with equal hash codes share an
        // identifier.
        return info.getKey().hashCode();
    }
}
