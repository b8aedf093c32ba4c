/*
 * Shows the room list for one selected game: a themed header, a floating action menu and a grid of
 * rooms. onCreateView restores the game, either from the saved "gameId" or as the game at index 0,
 * then builds the views. onStart re-themes the header and the menu and empties the list, and
 * reloadRooms refills it when a LobbyOpenedEvent arrives. EventBus handlers add, remove and update
 * single rooms and keep the header count in step. onStop closes the lobby. Taps on rooms and menu
 * buttons become lobby calls, dialogs or a new activity.
 */
package evnovik.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import ir.evnovik.client.android.ranking.RankingActivity;
import ir.evnovik.client.android.util.widget.LevelView;

import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;

public class LobbyFragment
        extends BasePageFragment
        implements AdapterBase.ItemClickListener<RoomItem>, RoomSettingsFragment.SettingsListener, AdapterBase.ItemLongClickListener<RoomItem> {

    /**
     * Created in createLobbyView. Until onCreateView has run, it and the two holders are null.
     */
    public ItemAdapter<RoomItem> roomAdapter;
    public LobbyHeaderHolder headerViews;
    public LobbyFabHolder fabViews;
    /**
     * Set by setGame or restoreGame. Its label serves as the lobby id, the saved-state value and
     * the ranking extra.
     */
    public CommandSpec game;

    /**
     * The inner holder classes reach the game and services through these static accessors. The
     * three services getters return the same object.
     */
    public static CommandSpec gameOf(
            LobbyFragment model) {
        return model.game;
    }

    public static AppServices getRoomStateForJoin(
            LobbyFragment model) {
        return model.services;
    }

    public static AppServices getRoomStateForClick(
            LobbyFragment model) {
        return model.services;
    }

    public static AppServices getRoomState(
            LobbyFragment model) {
        return model.services;
    }

    public class LobbyHeaderHolder {

        public ImageView iconView;
        public TextView titleView;
        public TextView userCountView;
        public LevelView levelView;
        public RelativeLayout headerView;

        public LobbyHeaderHolder(View view) {
            headerView = view.findViewById(R.id.header);
            iconView = view.findViewById(R.id.icon);
            titleView = view.findViewById(R.id.title);
            userCountView = view.findViewById(R.id.user_count);
            levelView = view.findViewById(R.id.level);
            // Only the level view gets this listener. Tapping it opens the profile for the
            // account's username and this game's label.
            levelView.setOnClickListener(LobbyFragment.LobbyHeaderHolder.this::onHeaderClick);
        }

        public void applyTheme() {
            // Reads game, so game must be set before onStart calls refreshAll.
            GameTheme theme = AppHelper.getGameTheme(getContext(), gameOf(LobbyFragment.this));
            headerView.setBackgroundColor(theme.getColor());
            iconView.setImageDrawable(theme.getIcon());
            titleView.setText(theme.getTitle());
            titleView.setTextColor(theme.getTextColor());
            userCountView.setTextColor(theme.getTextColor());
            // The points come from the account for this game's label and are looked up again on
            // every theme pass.
            int points = getRoomState(LobbyFragment.this).getAccount().getPoints(gameOf(LobbyFragment.this).getLabel());
            setPoints(points);
        }

        public final void onHeaderClick(View view) {
            getRoomStateForClick(LobbyFragment.this)
                    .getNavigator()
                    .showProfile(getRoomStateForJoin(LobbyFragment.this)
                    .getAccount()
                    .getUsername(), gameOf(LobbyFragment.this).getLabel());
        }

        public void setPoints(int points) {
            levelView.setPoints(points);
        }

        public void setUserCount(int count) {
            // Formats the number into a fixed label. Callers pass the adapter's row count, which
            // is the number of rooms.
            userCountView.setText(String.format("تعداد اتاق ها : %s", count));
        }
    }

    public class LobbyFabHolder {

        public FloatingActionMenu menu;
        public FloatingActionButton[] buttons;
        /**
         * buttons is filled in this order, so buttons[i] is always the view for fabIds[i].
         */
        public final int[] fabIds = new int[] { R.id.fab_new_room, R.id.fab_new_room_settings, R.id.fab_ranking, R.id.fab_learn };

        public LobbyFabHolder(View view) {
            menu = view.findViewById(R.id.fam);
            menu.setClosedOnTouchOutside(true);
            buttons = new FloatingActionButton[fabIds.length];
            for (int i = 0; i < fabIds.length; i++) {
                buttons[i] = view.findViewById(fabIds[i]);
                buttons[i].setOnClickListener(LobbyFabHolder.this::onFabClicked);
            }
        }

        public final void onFabClicked(View menuItem) {
            // Closes the menu first, then hands the tapped view to onFabClick, which branches on
            // its id.
            menu.close(false);
            dispatchFabClick(LobbyFragment.this, menuItem);
        }

        public void applyTheme() {
            GameTheme theme = AppHelper.getGameTheme(getContext(), gameOf(LobbyFragment.this));
            menu.setMenuButtonColorNormal(theme.getColor());
            menu.setMenuButtonColorPressed(theme.getColor());
            menu.setImageTint(theme.getTextColor());
            for (FloatingActionButton button : buttons) {
                // The mini buttons' images take the theme colour, while the main button's image
                // uses the text colour.
                button.setImageTint(theme.getColor());
            }
        }
    }

    public static void dispatchFabClick(
            LobbyFragment model, View v) {
        model.onFabClick(v);
    }

    @Override
    public void saveGameSelection() {
        super.saveGameSelection();
        // Enters the lobby under the game's label. The room list itself is refilled by reloadRooms
        // when a LobbyOpenedEvent comes in.
        String roomId = game.getLabel();
        services.getLobby().enterLobby(roomId);
    }

    @Override
    public void onSettingsSaved(RoomSettings room) {
        // Called back by the settings dialog opened from the second menu button, with the settings
        // to create a room from.
        services.getLobby().createRoom(room);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // restoreGame runs before the views are built and keeps a game already set through
        // setGame.
        restoreGame(savedInstanceState);
        View lobbyView = createLobbyView(inflater, container);
        return lobbyView;
    }

    @Subscribe
    public void onLobbyOpen(LobbyOpenedEvent event) {
        reloadRooms();
    }

    @Subscribe
    public void onMyPoint(PointChangedEvent event) {
        // Points for other games are ignored. The event's game is compared with equals.
        if (event.getGame().equals(game)) {
            headerViews.setPoints(event.getPoints());
        }
    }

    @Subscribe
    public void onReconnect(ReconnectEvent event) {
        services.getLobby().enterLobby(game.getLabel());
    }

    @Subscribe
    public void onRoomAdd(RoomAddedEvent event) {
        // A room is added only while the lobby's current game id equals this game's label. If the
        // lobby reports "x" and this fragment shows "y", the room is dropped.
        if (services.getLobby().getCurrentGameId().equals(game.getLabel())) {
            roomAdapter.addItem(new RoomItem(game,
                    event.getRoom()));
            headerViews.setUserCount(roomAdapter.getItemCount());
        }
    }

    @Subscribe
    public void onRoomRemove(RoomRemovedEvent event) {
        // A negative position means the room isn't listed, and the event is ignored. The count
        // changes only after a real removal.
        int pos = roomAdapter.indexOfId(event.getRoom().getId());
        if (pos >= 0) {
            roomAdapter.removeItem(pos);
            headerViews.setUserCount(roomAdapter.getItemCount());
        }
    }

    @Subscribe
    public void onRoomUpdate(RoomUpdatedEvent event) {
        int pos = roomAdapter.indexOfId(event.getRoom().getId());
        if (pos >= 0) {
            // Replaces the row in place, so the count stays the same.
            roomAdapter.setItem(pos,
                    new RoomItem(game, event.getRoom()));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (game != null) {
            // Saved under "gameId", the key restoreGame reads back. With no game, nothing is
            // stored.
            outState.putString("gameId", game.getLabel());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-themes on every start and empties the list until new lobby events fill it.
        refreshAll();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Closes the lobby each time the fragment stops.
        closeConnection();
    }

    public final View createLobbyView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_lobby, container, false);
        headerViews = new LobbyHeaderHolder(view);
        fabViews = new LobbyFabHolder(view);
        RecyclerView recyclerView = view.findViewById(R.id.list);
        roomAdapter = new ItemAdapter<>();
        // Stable ids let the RecyclerView track rows by id across add, remove and set.
        roomAdapter.setHasStableIds(true);
        roomAdapter.setOnItemClickListener(this);
        roomAdapter.setOnItemLongClickListener(this);
        recyclerView.setAdapter(roomAdapter);
        // The column count comes from an integer resource, with a vertical, non-reversed layout.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),
                getResources().getInteger(R.integer.lobby_column_count), GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        return view;
    }

    public CommandSpec getGame() {
        return game;
    }

    public final void reloadRooms() {
        // Builds the full list first, then clears the adapter only if it holds rows, then adds all
        // rows at once.
        List<RoomItem> itemDataList = new ArrayList<>();
        for (ItemData itemData : services.getLobby().getRooms()) {
            itemDataList.add(new RoomItem(game, itemData));
        }
        if (roomAdapter.getItemCount() > 0) {
            roomAdapter.clear();
        }
        roomAdapter.addAll(itemDataList);
        // The count shown is the size of the fresh list. Five rooms show 5.
        headerViews.setUserCount(itemDataList.size());
    }

    @Override
    public boolean onItemClick(View view, ViewHolder<RoomItem> holder, RoomItem itemData, int position) {
        // Joins by room name. Returning true marks the click as handled.
        services.getLobby().joinRoom(itemData.getRoom().getName());
        return true;
    }

    public final void closeConnection() {
        services.getLobby().close();
    }

    @Override
    public boolean onItemLongClick(View view, ViewHolder<RoomItem> holder, RoomItem itemData, int position) {
        // The report dialog gets the room name with "!" in front. A room "Alpha" becomes "!Alpha".
        String name = "!" + itemData.getRoom().getName();
        ReportDialog.showReportDialog(getActivity(), name);
        return true;
    }

    public final void onFabClick(View v) {
        switch (v.getId()) {
            case R.id.fab_new_room:
                // Quick create uses the settings stored for this game. The settings button opens a
                // dialog whose result comes back through onSettingsSaved.
                RoomSettings room = AppHelper.getRoomSettingsStore(getContext()).getRoomSettings(game);
                services.getLobby().createRoom(room);
                break;
            case R.id.fab_new_room_settings:
                RoomSettingsFragment.newInstance(getContext(), game, this).show(getFragmentManager(), "new_room");
                break;
            case R.id.fab_learn:
                // The tutorial opens only when isDirty() returns false.
                DelegatingContext delegatingContext = (DelegatingContext) game;
                if (!delegatingContext.isDirty()) {
                    AppHelper.showTutorial(getContext(), delegatingContext.getTutorial().getLink());
                }
                break;
            case R.id.fab_ranking:
                // The ranking screen receives the game's label under the extra key "g".
                startActivity(new Intent(getContext(), RankingActivity.class).putExtra("g", game.getLabel()));
                break;
        }
    }

    public final void refreshAll() {
        headerViews.applyTheme();
        // The list is emptied between the header and menu theming, on every call.
        roomAdapter.clear();
        fabViews.applyTheme();
    }

    // Falls back to the first game when there is no saved state.
    public final void restoreGame(Bundle savedInstanceState) {
        // Runs only when no game is set yet.
        if (game == null) {
            if (savedInstanceState != null) {
                game = services.getGames().findById(savedInstanceState.getString("gameId"));
            } else {
                game = services.getGames().get(0);
            }
        }
    }

    public void setGame(CommandSpec game) {
        this.game = game;
    }

}
