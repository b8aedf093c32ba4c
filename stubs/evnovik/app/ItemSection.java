// Stand-in for the sticky-header section adapter: wraps a FastAdapter item adapter whose rows carry models,
// gives the model of a row by position and lets observers hear the wrapped adapter's changes. The stand-in
// RecyclerView draws no headers.
package evnovik.app;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemSection<Model> {
    public ItemAdapter<?> adapter;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public <A extends ItemAdapter> A wrap(A adapter) {
        this.adapter = adapter;
        return adapter;
    }

    @SuppressWarnings("unchecked")
    public Model getItem(int position) {
        return ((HasModel<Model>) adapter.getItem(position)).getModel();
    }

    public void registerAdapterDataObserver(RecyclerView.AdapterDataObserver observer) {
        adapter.registerAdapterDataObserver(observer);
    }
}
