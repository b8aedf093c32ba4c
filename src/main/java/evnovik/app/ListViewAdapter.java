/*
 * Adapter over an in-memory list that leaves view creation to getView. getView returns the view it
 * is given and, when the ListView has an item click listener, wires the row's click to it.
 * measureHeight resizes the ListView to fit every row. setSelectedPosition records the choice and
 * also saves it in SettingsStore under key when both exist.
 */
package evnovik.app;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public class ListViewAdapter<T> extends BaseAdapter {
    public String key;
    public ListView listView;
    public int selectedPosition = -1;
    public final List<T> items = new ArrayList();

    public ListViewAdapter(ListView listView2) {
        this.listView = listView2;
    }

    public List<T> getItems() {
        return this.items;
    }

    public ListView getListView() {
        return this.listView;
    }

    public String getKey() {
        return this.key;
    }

    public void setKey(String key2) {
        this.key = key2;
    }

    public void addAll(List<T> items2) {
        // notifyDataSetChanged makes an attached list view refresh after the append.
        this.items.addAll(items2);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ListView listView2;
        // The click is forwarded only for a non-null view and a ListView that already has an item
        // click listener at bind time.
        if (view != null && (listView2 = this.listView) != null && listView2.getOnItemClickListener() != null) {
            final View view2 = view;
            final int i = position;
            view2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Positions reported to the listener count the list's header views, so row 0
                    // below two headers is reported as 2. The id stays the unshifted position.
                    ListViewAdapter.this.listView.getOnItemClickListener().onItemClick(ListViewAdapter.this.listView, v, i + ListViewAdapter.this.listView.getHeaderViewsCount(), ListViewAdapter.this.getItemId(i));
                }
            });
        }
        return view;
    }

    public int measureHeight() {
        int h = 0;
        for (int i = 0; i < getCount(); i++) {
            View view = getView(i, (View) null, getListView());
            view.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
            h += view.getMeasuredHeight();
        }
        // Rows are measured with zero specs and their heights summed, then one divider is added
        // between each pair. Three rows of 40 with a divider of 2 give 124.
        int newHeight = h + (getListView().getDividerHeight() * (getCount() - 1));
        ViewGroup.LayoutParams params = getListView().getLayoutParams();
        params.height = newHeight;
        getListView().setLayoutParams(params);
        return newHeight;
    }

    public void setSelectedPosition(int selectedPosition2) {
        this.selectedPosition = selectedPosition2;
        SettingsStore settings = SettingsStore.getInstance();
        if (settings != null && this.key != null) {
            settings.putInt(this.key, selectedPosition2);
        }
    }
}
