package evnovik.app;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A buddy request the user received: who sent it, with accept, reject and block buttons.
 */
public class IncomingItem extends AdapterItem<IncomingItem, IncomingItem.Holder> {
    /**
     * The buddy becomes the item's info, which the bind reads back as a Buddy.
     */
    public IncomingItem(Buddy buddy) {
        super(buddy);
    }

    @Override
    public int getType() {
        return R.id.buddy_request_incoming_item;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.lst_buddy_request_in;
    }

    @Override
    public Holder createViewHolderFromView(View v) {
        return new Holder(v);
    }

    @Override
    public void bindViewHolderWithPayloads(Holder holder, List<Object> payloads) {
        super.bindViewHolderWithPayloads(holder, payloads);
        // The cast holds because the constructor only takes a Buddy.
        holder.name.setText(((Buddy) info).getDisplayName());
    }

    /**
     * Looks the name view up once per row view, not on every bind.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name;

        public Holder(View view) {
            super(view);
            name = view.findViewById(R.id.username);
        }
    }
}
