package evnovik.app;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Hears the answer buttons of a buddy request row (accept, reject, cancel, block), each told with
 * its row.
 */
public abstract class OnItemClickListener extends BaseItemProvider<AdapterItem> {
    public static final int[] BUTTONS = {R.id.accept, R.id.reject, R.id.cancel, R.id.block};

    @Override
    public List<View> getItemViews(RecyclerView.ViewHolder viewHolder) {
        List<View> views = new ArrayList<>();
        // Buttons missing from a row's layout are skipped, so each row hears only the ones it has.
        for (int id : BUTTONS) {
            View button = viewHolder.itemView.findViewById(id);
            if (button != null) views.add(button);
        }
        return views;
    }
}
