package evnovik.app;

import android.app.Dialog;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The users of the current room, the host marked; a tap opens a user's actions.
 */
public class UsersDialog extends ObservingFragment {
    public ItemAdapter<UserListItem> adapter;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(getContext());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ItemAdapter<>();
        adapter.setOnItemClickListener((v, a, item, position) -> {
            RoomUser user = item.getUser();
            CommandSpec game = bus.getRoom().getRoomSettings().getGame();
            // The current game's label is passed along with the user.
            UserActionFragment.create(user.getId(), user.getName(), game.getLabel()).show(getFragmentManager(), "user_action");
            // The list closes once the user's actions are opened.
            dismiss();
            return true;
        });
        list.setAdapter(adapter);
        List<UserListItem> items = new ArrayList<>();
        // Filled once when the dialog is built, so users who join later do not show.
        for (RoomUser user : bus.getRoom().getPlayers()) items.add(new UserListItem(user));
        adapter.replaceItems(items);
        return new AlertDialog.Builder(getContext())
                .title(R.string.room_users)
                .customView(list, false)
                .positiveText(R.string.dialog_ok)
                .build();
    }
}
