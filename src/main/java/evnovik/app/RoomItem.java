package evnovik.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A row of the lobby: one room of the game, with its name, its users, the level it asks for, whether
 * it is locked or playing, and its game parameters.
 */
public class RoomItem extends AbstractItem<RoomItem, RoomItem.RoomViewHolder> {
    public final CommandSpec game;
    public final ItemData room;

    public RoomItem(CommandSpec game, ItemData room) {
        this.game = game;
        this.room = room;
    }

    public ItemData getRoom() {
        return room;
    }

    @Override
    public long getIdentifier() {
        // The room id keeps each room's row across list updates.
        return room.getId();
    }

    @Override
    public int getType() {
        return R.id.lobby_room_item;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.lst_room;
    }

    @Override
    public RoomViewHolder createViewHolderFromView(View v) {
        return new RoomViewHolder(v);
    }

    @Override
    public void bindViewHolderWithPayloads(RoomViewHolder holder, List<Object> payloads) {
        super.bindViewHolderWithPayloads(holder, payloads);
        // The game's theme decides how the parameters are written.
        GameTheme theme = AppHelper.getGameTheme(holder.itemView.getContext(), game);
        holder.title.setText(room.getName());
        // Users over capacity, for example 3/4.
        holder.users.setText(room.getCount() + "/" + room.capacity);
        // Level 0 means the room asks for no level and shows "-".
        holder.level.setText(room.settings.getLevel() == 0 ? "-" : String.valueOf(room.settings.getLevel()));
        holder.lock.setImageResource(room.settings.isLocked() ? R.drawable.lock_close : R.drawable.lock_open);
        // The compact form, to fit the row.
        holder.params.setText(theme.formatCompact(room.settings.getParams()));
        // GONE rather than INVISIBLE, so a room not playing leaves no gap.
        holder.playing.setVisibility(room.started ? View.VISIBLE : View.GONE);
    }

    public static class RoomViewHolder extends RecyclerView.ViewHolder {
        public final TextView title, users, level, params, playing;
        public final ImageView lock;

        public RoomViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            users = view.findViewById(R.id.users);
            level = view.findViewById(R.id.level);
            params = view.findViewById(R.id.params);
            playing = view.findViewById(R.id.playing);
            lock = view.findViewById(R.id.lock);
        }
    }
}
