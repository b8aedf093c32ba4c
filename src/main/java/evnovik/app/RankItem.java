package evnovik.app;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A row of a weekly ranking: the rank, the user's nickname and his points that week.
 */
public class RankItem extends AbstractItem<RankItem, RankItem.RankViewHolder> {
    public final CommandSpec game;
    public final int rank;
    public final RankingEntry entry;

    public RankItem(CommandSpec game, int rank, RankingEntry entry) {
        this.game = game;
        this.rank = rank;
        this.entry = entry;
    }

    public RankingEntry getEntry() {
        return entry;
    }

    @Override
    public long getIdentifier() {
        // The row's identity is the user id's hash, so one user keeps the same row when the list
        // is rebuilt.
        return entry.getUserId().hashCode();
    }

    @Override
    public int getType() {
        return R.id.ranking_item;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.lst_rank;
    }

    @Override
    public RankViewHolder createViewHolderFromView(View v) {
        return new RankViewHolder(v);
    }

    @Override
    public void bindViewHolderWithPayloads(RankViewHolder holder, List<Object> payloads) {
        super.bindViewHolderWithPayloads(holder, payloads);
        // The rank shown is the one passed in, not taken from the entry, so the list decides the
        // numbering.
        holder.rank.setText(String.valueOf(rank));
        holder.username.setText(entry.getUsername());
        holder.points.setText(String.valueOf(entry.getPoints()));
    }

    /**
     * Looks up the row's three text views once, so binding does not search the layout again.
     */
    public static class RankViewHolder extends RecyclerView.ViewHolder {
        public final TextView rank, username, points;

        public RankViewHolder(View view) {
            super(view);
            rank = view.findViewById(R.id.rank);
            username = view.findViewById(R.id.username);
            points = view.findViewById(R.id.points);
        }
    }
}
