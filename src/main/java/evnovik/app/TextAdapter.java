/*
 * Lists the entries of strings that begin with typed text, ignoring case. getFilter computes the
 * matches and publishResults swaps them into items, which getCount, getItem and getView read.
 * items starts empty, so no row appears before a non-empty query has been filtered. getView reuses
 * rows through ViewHolder, which puts the optional drawable on each new row's icon.
 */
package evnovik.app;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class TextAdapter extends BaseAdapter implements Filterable {

    public LayoutInflater inflater;
    public ArrayList<String> items;
    public String[] strings;
    public Drawable drawable;
    public boolean singleLine;

    public TextAdapter(Context context, String[] strings, Drawable drawable, boolean singleLine) {
        this.inflater = LayoutInflater.from(context);
        this.items = new ArrayList<>();

        this.strings = strings;
        this.drawable = drawable;
        this.singleLine = singleLine;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public Filter.FilterResults performFiltering(CharSequence charSequence) {
                Filter.FilterResults results = new Filter.FilterResults();

                // A null or empty query leaves values null, so publishResults keeps the current
                // items instead of clearing them.
                if (!TextUtils.isEmpty(charSequence)) {
                    ArrayList<String> filteredItems = new ArrayList<>();
                    for (String s : strings) {
                        // Both sides are lowercased, so query "Ab" matches "abc" and "ABD" but not
                        // "cab".
                        if (s.toLowerCase().startsWith(charSequence.toString().toLowerCase())) {
                            filteredItems.add(s);
                        }
                    }
                    results.values = filteredItems;
                    results.count = filteredItems.size();
                }

                return results;
            }

            @Override
            public void publishResults(CharSequence charSequence, Filter.FilterResults results) {
                if (results.values != null) {
                    // A query with no match still yields an empty list, which empties the view.
                    items = (ArrayList<String>) results.values;
                    notifyDataSetChanged();
                }
            }
        };
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is the position, so it changes whenever a new filter result reorders items.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Only new rows are inflated and tagged with a holder; recycled rows get theirs back from
        // the tag.
        if (view == null) {
            view = inflater.inflate(Layouts.list_item, viewGroup, false);
            viewHolder = this.new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        String item = (String) getItem(i);
        viewHolder.textView.setText(item);
        // singleLine is fixed when the adapter is built, so every row gets the same setting.
        if (singleLine) {
            viewHolder.textView.setSingleLine();
            viewHolder.textView.setEllipsize(TextUtils.TruncateAt.END);
        }
        return view;
    }

    public class ViewHolder {

        public TextView textView;
        public ImageView imageView;

        public ViewHolder(View view) {
            textView = (TextView) view.findViewById(
                    ViewIds.item_text);
            // Without a drawable the icon is never looked up, and imageView stays null.
            if (drawable != null) {
                imageView = (ImageView) view.findViewById(ViewIds.item_icon);
                imageView.setImageDrawable(drawable);
            }
        }
    }
}
