/*
 * Renders one buddy as a list row. The view holder caches the row's child views, and
 * bindViewHolderWithPayloads fills them from the Buddy. The official account gets the launcher
 * icon and fixed strings instead of an avatar, name and presence. The three bind helpers then set
 * the subtext, the unread badge and the stranger marker in that order, so the stranger step can
 * overwrite the message preview.
 */
package evnovik.app;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.evnovik.client.android.util.widget.PresenceView;

import java.util.List;

public class BuddyItem extends AbstractItem<BuddyItem, BuddyItem.BuddyViewHolder> {
    public final Buddy buddy;

    public BuddyItem(Buddy buddy) {
        this.buddy = buddy;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.lst_buddy;
    }

    @Override
    public void bindViewHolderWithPayloads(BuddyItem.BuddyViewHolder viewHolder, List<Object> payloads) {
        super.bindViewHolderWithPayloads(viewHolder, payloads);

        Context context = viewHolder.itemView.getContext();

        // For the official account, presence is set to Online but the view is hidden, so it never
        // shows.
        if (buddy.isOfficial()) {
            viewHolder.avatarView.setImageResource(R.mipmap.ic_launcher_round);
            viewHolder.nameView.setText(R.string.buddy_evnovik_official);
            viewHolder.presenceView.setPresence(ConnectionMode.Online);
            viewHolder.presenceView.setVisibility(View.GONE);
        } else {
            ImageFetcher.get(context).loadAvatar(buddy.getAvatar(), viewHolder.avatarView);
            viewHolder.nameView.setText(buddy.getDisplayName());
            viewHolder.presenceView.setPresence(buddy.getPresence());
            viewHolder.presenceView.setVisibility(View.VISIBLE);
        }

        viewHolder.followView.setVisibility(buddy.isFollowable() ? View.VISIBLE : View.GONE);

        // bindStrangerState must stay after bindSubtext; if it ran earlier, the preview would
        // overwrite its text and color.
        bindSubtext(viewHolder.lastMessageView, buddy.getMessageMetaData().getLastMessage());
        bindUnreadCount(viewHolder.unreadView, buddy.getMessageMetaData().getUnreadCount());
        bindStrangerState(viewHolder.lastMessageView, buddy.isStranger());
    }

    @Override
    public BuddyViewHolder createViewHolderFromView(View v) {
        return new BuddyViewHolder(v);
    }

    public final void bindSubtext(TextView subtextView, BuddyMessage message) {
        final String text;
        // A null last message gives the official subtext for the official account and an empty
        // string otherwise; applyStyle still receives the null.
        if (message != null) {
            if (message.isSpecial()) {
                text = MessagePreview.formatSpecial(subtextView.getContext(), message);
            } else {
                text = MessagePreview.formatPlain(subtextView.getContext(), message);
            }
        } else {
            if (buddy.isOfficial()) {
                text = subtextView.getResources().getString(R.string.buddy_evnovik_official_subtext);
            } else {
                text = "";
            }
        }

        subtextView.setText(text);
        MessagePreview.applyStyle(subtextView, message);
    }

    public final void bindUnreadCount(TextView unreadView, int unreadCount) {
        // Zero hides the badge with INVISIBLE, which keeps its space in the layout. Any other
        // count is shown and capped as text: 7 shows "7" and 150 shows "99+".
        if (unreadCount == 0) {
            unreadView.setVisibility(View.INVISIBLE);
        } else {
            unreadView.setText(unreadCount > 99 ? "99+" : String.valueOf(unreadCount));
            unreadView.setVisibility(View.VISIBLE);
        }
    }

    public final void bindStrangerState(TextView lastMessageView, boolean stranger) {
        if (stranger) {
            lastMessageView.setText(R.string.buddy_is_stranger);
            lastMessageView.setTextColor(ColorUtils.getColor(lastMessageView.getContext(), R.color.evnovik_red));
        } else {
            // Non-strangers only get the normal color and keep the preview text. This also clears
            // red left over on a recycled view.
            lastMessageView.setTextColor(ColorUtils.getColor(lastMessageView.getContext(), R.color.light_text_color));
        }
    }

    @Override
    public long getIdentifier() {
        // The id is the name's int hash widened to long, so buddies with equal names share an id.
        return buddy.getName().hashCode();
    }

    public Buddy getBuddy() {
        return buddy;
    }

    public class BuddyViewHolder extends RecyclerView.ViewHolder {
        public ImageView avatarView;
        public TextView nameView;
        public TextView lastMessageView;
        public TextView unreadView;
        public PresenceView presenceView;
        public View followView;

        public BuddyViewHolder(View view) {
            super(view);
            avatarView = view.findViewById(R.id.avatar);
            nameView = view.findViewById(R.id.username);
            presenceView = view.findViewById(R.id.presence);
            lastMessageView = view.findViewById(R.id.lastMessage);
            unreadView = view.findViewById(R.id.unread_count);
            // Hands the avatar view to the presence view, so presenceView must be found before
            // this call.
            presenceView.setAvatarImageView(avatarView);
            followView = view.findViewById(R.id.follow);
        }
    }
}
