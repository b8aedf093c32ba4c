/*
 * Expandable, non-selectable header row for a RecyclerView-based adapter. Callers configure it
 * through chained setters for title, header id and background colour. Binding paints the colour
 * and title and snaps the icon to 90 degrees when expanded or 0 when collapsed. The click listener
 * returned by getExpandListener animates the icon to those same two angles, so a bound row and an
 * animated row end up matching.
 */
package evnovik.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class HomeGameHeaderItem extends AbstractItem<HomeGameHeaderItem, HomeGameHeaderItem.HeaderViewHolder> {

    public String title;
    /**
     * Identifier returned by getHeaderId; this item never reads it itself.
     */
    public int headerId;
    /**
     * Passed to ColorUtils.getColor with the view's context when binding, not applied as a raw
     * colour.
     */
    public int backgroundColor;

    public HomeGameHeaderItem setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public int getType() {
        return R.id.lst_home_game_header_item;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.lst_home_game_header;
    }

    public int getHeaderId() {
        return headerId;
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public TextView titleView;
        public ImageView iconView;

        public HeaderViewHolder(View view) {
            super(view);
            // These ids must exist in lst_home_game_header, otherwise findViewById yields null and
            // binding fails when it touches the view.
            rootView = view.findViewById(R.id.root);
            titleView = view.findViewById(R.id.title);
            iconView = view.findViewById(R.id.icon);
        }
    }

    public HomeGameHeaderItem setHeaderId(int headerId) {
        this.headerId = headerId;
        return this;
    }

    public HomeGameHeaderItem setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    @Override
    public void bindViewHolderWithPayloads(HeaderViewHolder holder, List<Object> payloads) {
        super.bindViewHolderWithPayloads(holder, payloads);

        holder.rootView.setBackgroundColor(ColorUtils.getColor(holder.itemView.getContext(), backgroundColor));
        holder.titleView.setText(title);

        // Setting the angle directly instead of animating keeps a recycled row from showing the
        // previous item's rotation.
        if (isExpanded()) {
            ViewHelper.setRotation(holder.iconView, 90.0F);
        } else {
            ViewHelper.setRotation(holder.iconView, 0.0F);
        }
    }

    // Rotates the header icon to reflect the expanded state
    public final AdapterBase.ItemClickListener<HomeGameHeaderItem> expandListener = (view, adapter, item, position) -> {
        // A header with no sub-items leaves its icon where it is.
        if (item.getSubItems() != null) {
            if (item.isExpanded()) {
                ViewHelper.animate(view.findViewById(R.id.icon)).rotation(90.0F).start();
            } else {
                ViewHelper.animate(view.findViewById(R.id.icon)).rotation(0.0F).start();
            }
        }
        return false;
    };

    @Override
    public AdapterBase.ItemClickListener<HomeGameHeaderItem> getExpandListener() {
        return expandListener;
    }

    @Override
    public HeaderViewHolder createViewHolderFromView(View view) {
        return new HeaderViewHolder(view);
    }

}
