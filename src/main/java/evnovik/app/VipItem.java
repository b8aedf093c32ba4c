/*
 * List item for one VIP plan. It names its layout, and when bound it styles the row by the plan's
 * tier and fills the title, price and discount from the plan. The drawable and color are looked up
 * by name each time a row is bound, so each tier needs resources with matching names. The
 * ViewHolder finds the four views once for each inflated row.
 */
package evnovik.app;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class VipItem extends AbstractItem<VipItem, VipItem.ViewHolder> {

    public Plan info;

    public VipItem(Plan info) {
        this.info = info;
    }


    //The unique ID for this type of item
    @Override
    public int getType() {
        return 0;
    }

    //The layout to be used for this type of item
    @Override
    public int getLayoutRes() {
        return R.layout.lst_payment;
    }

    //The logic to bind your data to the view
    @Override
    public void bindViewHolderWithPayloads(VipItem.ViewHolder viewHolder, List<Object> payloads) {

        super.bindViewHolderWithPayloads(viewHolder, payloads);
        Context context = viewHolder.itemView.getContext();

        // For tier 2 this looks up the drawable bg_vip_item_2, and getIdentifier gives 0 when no
        // resource has that name.
        viewHolder.itemView.setBackgroundResource(context.getResources().getIdentifier(
                "bg_vip_item_" + info.getTier(), "drawable",
                context.getPackageName()));

        // The color name has no underscore, so tier 2 looks up vip_color2.
        viewHolder.triangle.setBackgroundColor(ColorUtils.getColor(
                context, context.getResources().getIdentifier("vip_color" + info.getTier(), "color",
                        context.getPackageName())));

        // The day count and the price are formatted into their string resources using the default
        // locale.
        viewHolder.title.setText(String.format(context.getString(R.string.vip_item_title), info.getDays()));

        viewHolder.price.setText(String.format(context.getString(R.string.vip_item_price), info.getPrice()));

        // A discount of zero shows a dash instead of a formatted value.
        if (info.getDiscount() == 0) {
            viewHolder.discount.setText("-");
        } else
            viewHolder.discount.setText(String.format(context.getString(R.string.vip_item_discount), info.getDiscount()));

    }

    public Plan getInfo() {
        return info;
    }

    @Override
    public VipItem.ViewHolder createViewHolderFromView(View view) {
        return new VipItem.ViewHolder(view);
    }

    //The viewHolder used for this item.
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView triangle;

        public TextView title;

        public TextView price;

        public TextView discount;

        /**
         * As an inner class, each holder keeps a reference to the VipItem that created it; its
         * four views are found once here.
         */
        public ViewHolder(View view) {
            super(view);
            triangle = view.findViewById(R.id.triangle);
            title = view.findViewById(R.id.title);
            price = view.findViewById(R.id.price);
            discount = view.findViewById(R.id.discount);
        }
    }

}
