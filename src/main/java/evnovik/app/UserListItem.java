/*
 * A list item wrapping one RoomUser. The ViewHolder finds the avatar, username, host and level
 * views once. bindViewHolderWithPayloads fills them from the user and loads the avatar through
 * AppHelper's image loader. The identifier comes from the user's hashCode, while type and layout
 * are fixed resource ids.
 */
package evnovik.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class UserListItem extends AbstractItem<UserListItem, UserListItem.ViewHolder> {
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatarView;
        public TextView hostView;
        public TextView levelView;
        public TextView usernameView;

        public ViewHolder(View view) {
            super(view);
            this.avatarView = ((ImageView)view.findViewById(R.id.avatar));
            this.usernameView = ((TextView)view.findViewById(R.id.username));
            this.hostView = ((TextView)view.findViewById(R.id.host));
            this.levelView = ((TextView)view.findViewById(R.id.level));
        }
    }

    public RoomUser user;

    public UserListItem(RoomUser user) {
        super();
        this.user = user;
    }

    @Override
    public void bindViewHolderWithPayloads(ViewHolder holder, List<Object> list) {
        // The base binding runs first, then this item's fields fill the views.
        super.bindViewHolderWithPayloads(holder, list);
        AppHelper.getImageLoader(holder.itemView.getContext()).load(this.user.getAvatar(), holder.avatarView);
        holder.usernameView.setText(this.user.getName());
        // 0 is View.VISIBLE and 8 is View.GONE, so the host label shows only for the host and
        // takes no space otherwise.
        int visibility = this.user.isHost() ? 0 : 8;
        holder.hostView.setVisibility(visibility);
        // Converted to a String so setText doesn't treat the int as a resource id.
        holder.levelView.setText(String.valueOf(this.user.getLevel()));
    }

    @Override
    public ViewHolder createViewHolderFromView(View view) {
        return new ViewHolder(view);
    }

    @Override
    public long getIdentifier() {
        // Two users with equal hashCode values get the same identifier.
        return (long)this.user.hashCode();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.lst_room_user_item;
    }

    @Override
    public int getType() {
        return R.id.fastAdapter_users_item_id;
    }

    public RoomUser getUser() {
        return this.user;
    }
}
