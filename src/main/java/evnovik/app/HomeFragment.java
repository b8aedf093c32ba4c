/*
 * Home screen list of game categories. onCreateView inflates the layout, creates the adapter,
 * wires the profile header and then fills the list. That order matters because filling the list
 * needs the adapter. Four colored headers are built, and every non-optional game from services is
 * filed under the header whose id matches its category. Headers that AppHelper reports as
 * unsubscribed are then dropped. Clicks toggle a header's expansion or open a game's lobby, while
 * EventBus events and onVisible keep the avatar, name, VIP line and per-game points current.
 */
package evnovik.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.evnovik.client.android.App;
import ir.evnovik.client.android.main.MainActivity;
import ir.evnovik.client.android.pardakht.PardakhtActivity;
import ir.evnovik.client.android.settings.avatar.AvatarActivity;

import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.Subscribe;

public class HomeFragment extends BasePageFragment implements
        AdapterBase.ItemClickListener<ListItem>, StringListener {

    /**
     * These header views stay null until bindViews runs from createContentView.
     */
    public ImageView avatarView;

    public TextView usernameView;

    public TextView vipView;

    public ImageView starView;

    /**
     * Created in setupRecyclerView. loadCategories and updatePoints dereference it, so they need
     * onCreateView to have run first.
     */
    public ItemAdapter<ListItem> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createContentView(inflater, container);
    }

    public final View createContentView(LayoutInflater inflater, ViewGroup container) {

        View view = inflater.inflate(R.layout.fragment_home, container, false);

        // setupRecyclerView must come before loadCategories, which calls adapter.getItemCount and
        // would throw on a null adapter.
        setupRecyclerView(view);
        bindViews(view);
        loadCategories();

        return view;
    }

    public final void loadCategories() {

        List<ListItem> categories = new ArrayList<>();

        ((App) getContext().getApplicationContext()).getSyncManager();

        // Each header starts with an empty, non-null list. onItemClick treats only a null list as
        // coming soon, so these headers toggle instead.
        categories.add(new HomeGameHeaderItem().setHeaderId(GameMode.Multiplayer.getValue()).setTitle(getString(R.string.category_many_player))
                .setBackgroundColor(R.color.evnovik_green).setItems(new ArrayList<>()));

        categories.add(new HomeGameHeaderItem().setHeaderId(GameMode.TwoPlayer.getValue()).setTitle(getString(R.string.category_2_player))
                .setBackgroundColor(R.color.evnovik_red).setItems(new ArrayList<>()));

        categories.add(new HomeGameHeaderItem().setHeaderId(GameMode.Board.getValue()).setTitle(getString(R.string.category_board))
                .setBackgroundColor(R.color.evnovik_orange).setItems(new ArrayList<>()));

        categories.add(new HomeGameHeaderItem().setHeaderId(GameMode.Card.getValue()).setTitle(getString(R.string.category_card))
                .setBackgroundColor(R.color.evnovik_purple).setItems(new ArrayList<>()));

        // Entries arrive as Object and are cast to CommandSpec; an entry of any other type throws
        // ClassCastException here.
        for (Object entry : services.getGames()) {

            CommandSpec command = (CommandSpec) entry;

            if (command.isOptional())
                continue;

            // Games are filed under the header whose id matches this category; -1 leaves them out
            int category = -1;

            // The checks run in order and the first match wins. A game accepting both board and
            // card lands in 2, and an index-2 game that accepts card lands in 3, not 1. A
            // DelegatingContext takes its category from its config and skips the tag checks.
            if (command instanceof DelegatingContext) {
                category = ((DelegatingContext) command).getConfig().getValue();
            } else if (command.accepts("variable-players")) {
                category = 0;
            } else if (command.accepts("board")) {
                category = 2;
            } else if (command.accepts("card")) {
                category = 3;
            } else if (command.getIndex() == 2) {
                category = 1;
            }

            if (category >= 0) {

                // Points come from the account, looked up by the game's label.
                GameItem item = new GameItem(command, services.getAccount().getPoints(command.getLabel()), true);

                // These games offer a player-count choice; the chosen extra key comes back
                // through onValue as a game name.
                if (command.getLabel().equals("shelem"))
                    item.putExtra("shelem", "۴ نفره").putExtra("shelem2", "۲ نفره").setListener(this);

                if (command.getLabel().equals("hokm"))
                    item.putExtra("hokm", "۴ نفره").putExtra("hokm2", "۲ نفره").setListener(this);

                if (command.getLabel().equals("simorq"))
                    item.putExtra("simorq", "۴ نفره").putExtra("simorq2", "۲ نفره").setListener(this);

                // The item is added to every header with a matching id. With no match it appears
                // under none, and two headers sharing an id would both show it.
                for (ListItem i : categories) {

                    if (!(i instanceof HomeGameHeaderItem))
                        continue;

                    HomeGameHeaderItem header = (HomeGameHeaderItem) i;

                    if (header.getHeaderId() == category) {
                        List<Object> items = header.getItems();
                        items.add(item);
                    }
                }
            }
        }

        if (adapter.getItemCount() > 0)
            adapter.clear();

        adapter.replaceItems(categories);

        // Runs after replaceItems because it walks adapter.getItems(), not the local categories
        // list.
        removeUnsubscribedGames();
    }

    /**
     * Returns true whichever branch runs, including for items that are neither headers nor games.
     */
    @Override
    public boolean onItemClick(View v, ViewHolder<ListItem> holder, ListItem item, int position) {

        if (item instanceof HomeGameHeaderItem) {
            HomeGameHeaderItem category = (HomeGameHeaderItem)item;
            // A header whose item list is null shows the coming-soon dialog. Any other header has
            // its expanded flag flipped through AppHelper, keyed by header id.
            if (category.getItems() == null) {
                showComingSoonDialog();
            }
            else
                AppHelper.get(getContext()).setExpanded(category.getHeaderId(), !category.isExpanded());
            
        } else if (item instanceof GameItem) {
            GameItem i = (GameItem) item;
            // A game row opens its lobby only when isExpanded is true, otherwise the coming-soon
            // dialog shows. getActivity() is cast to MainActivity, so this fragment must be hosted
            // there.
            if (i.isExpanded()) {
                ((MainActivity) getActivity()).openLobby(i.getGame());
            }
            else
                showComingSoonDialog();
        }

        return true;
    }

    /**
     * Receives the chosen extra key as a game name. For example, picking the two-player hokm entry
     * passes hokm2, which is looked up in services.getGames().
     */
    @Override
    public void onValue(String game) {
        ((MainActivity) getActivity()).openLobby(services.getGames().find(game));
    }

    @Override
    public void onVisible() {
        super.onVisible();
        // Not from the account that a lost connection cleared: the screen's dialog takes over.
        if (services.getConnection().isAlive()) refreshHeader();
    }

    /**
     * Drops every header whose id AppHelper reports as not subscribed, together with the games
     * filed under it; non-header rows are kept.
     */
    public final void removeUnsubscribedGames() {

        List<ListItem> categories = adapter.getItems();

        // The loop counts down, so a removeItem never shifts an item that is still to be checked.
        for (int i = categories.size() - 1; i >= 0; i--) {

            ListItem item = categories.get(i);
            if (item instanceof HomeGameHeaderItem) {
                HomeGameHeaderItem header = (HomeGameHeaderItem) item;
                if (!AppHelper.get(getContext()).isSubscribed(header.getHeaderId()))
                    adapter.removeItem(i);
            }
        }
    }

    public final void setupRecyclerView(View view) {

        RecyclerView listView = view.findViewById(R.id.list);

        adapter = new ItemAdapter<>();
        // Stable ids matter because updatePoints finds rows with adapter.indexOfId.
        adapter.setHasStableIds(true);
        adapter.setSelectable(false);
        adapter.setExpandable(false);
        adapter.setOnItemClickListener(this);

        listView.setAdapter(adapter);

        LinearLayoutManager layout = new LinearLayoutManager(getContext());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(layout);

        RecyclerView.ItemAnimator animator = new ListItemAnimator();
        listView.setItemAnimator(animator);

    }

    public final void bindViews(View view) {

        avatarView = view.findViewById(R.id.avatar);
        usernameView = view.findViewById(R.id.username);
        vipView = view.findViewById(R.id.vip);
        starView = view.findViewById(R.id.star);

        avatarView.setOnClickListener(v -> openAvatar(v));
        // Both vipView and the star open PardakhtActivity. The star's listener is set on a fresh
        // findViewById lookup of the same R.id.star view.
        vipView.setOnClickListener(v -> openPardakht(v));
        view.findViewById(R.id.star).setOnClickListener(v -> openPardakhtFromStar(v));
    }

    public final void openAvatar(View view) {
        Intent intent = new Intent(getActivity(), AvatarActivity.class);
        startActivity(intent);
    }

    public final void openPardakht(View view) {
        Intent intent = new Intent(getActivity(), PardakhtActivity.class);
        startActivity(intent);
    }

    public final void openPardakhtFromStar(View view) {
        Intent intent = new Intent(getActivity(), PardakhtActivity.class);
        startActivity(intent);
    }

    /**
     * time is compared with the current epoch milliseconds, so it is an absolute expiry. Now plus
     * one hour shows the remaining time and the star, while 0 or any past value shows not_vip and
     * hides the star with GONE.
     */
    public final void showVipStatus(long time) {

        if (time > System.currentTimeMillis()) {
            vipView.setText(String.format(getString(R.string.vip_remaining_time), BanFormatter.format(time)));
            starView.setVisibility(View.VISIBLE);
        } else {
            vipView.setText(getString(R.string.not_vip));
            starView.setVisibility(View.GONE);
        }
    }

    /**
     * Rows are found by the id game.getLabel().hashCode(). A negative index leaves the list
     * untouched, and a found row is cast to GameItem, so that id must belong to a game row.
     */
    public final void updatePoints(CommandSpec game, int points) {

        int index = adapter.indexOfId(game.getLabel().hashCode());

        if (index >= 0) {
            GameItem item = (GameItem) adapter.getItem(index);
            item.setPoints(points);
            // Only the changed row is redrawn with its new points.
            adapter.notifyItemChanged(index);
        }
    }

    public final void setUsername(String name) {
        usernameView.setText(name);
    }

    public final void loadAvatar(String url) {
        AppHelper.getImageLoader(getContext()).load(url, avatarView);
    }

    /**
     * The handlers below run when EventBus delivers the matching event, and each one updates a
     * single part of the header or list.
     */
    @Subscribe
    public void onMyImage(MyImageEvent e) {
        loadAvatar(e.getUrl());
    }

    @Subscribe
    public void onMyName(MyNicknameEvent e) {
        setUsername(e.getNickname());
    }

    @Subscribe
    public void onMyPoints(PointChangedEvent e) {
        updatePoints(e.getGame(), e.getPoints());
    }

    /**
     * getMillis goes straight to showVipStatus, which compares it with the current time, so it
     * must be an expiry instant, not a duration.
     */
    @Subscribe
    public void onVip(TimeSpan e) {
        showVipStatus(e.getMillis());
    }

    /**
     * Reads avatar URL, nickname and VIP expiry from the account in one pass. onVisible calls it
     * only while the connection is alive.
     */
    private void refreshHeader() {

        loadAvatar(services.getAccount().getAvatarUrl());
        setUsername(services.getAccount().getNickname());
        showVipStatus(services.getAccount().getVipExpiry());
    }

    /**
     * Builds and shows a new dialog on each call; no reference to it is kept.
     */
    public final void showComingSoonDialog() {
        new AlertDialog.Builder(getContext())
                .title(R.string.game_comming_soon_title)
                .content(R.string.game_comming_soon_content)
                .positiveText(R.string.dialog_ok).build().show();
    }
}
