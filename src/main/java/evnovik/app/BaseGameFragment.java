/*
 * Hosts one game inside the room screen. onCreateView reads the game from the room settings,
 * builds its controller and view, places each seat view under a rotated seat index, and creates
 * the inner helpers for events, mic, fast messages, chat bar and menu. These helpers share the
 * fragment's rootView, gameScreen, playerViews and roomState, so they are built only after those
 * fields are set. onStart and onStop register and unregister the listeners on the room's event
 * bus. onRoomReady refreshes voice, status, the spectator notice, fast messages, mic and chat
 * preview.
 */
package evnovik.app;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.skydoves.powermenu.PowerMenu;

import ir.evnovik.client.android.room.RoomActivity;

import java.util.List;
import org.greenrobot.eventbus.Subscribe;

public class BaseGameFragment extends BasePageFragment {

    public View rootView;
    public ContentHost gameScreen;
    public ChatBar chatBar;
    public GameEventListener eventListener;
    public GameMenu gameMenu;
    public FastMessageController fastMessageController;
    public PlayerHandle[] playerViews;
    public MicController turnIndicator;
    public View yourTurnView;
    public GameFactory gameConfig;
    public int playerOffset;

    public BaseGameFragment() {
    }

    /**
     * Builds the controller at once from the given game; onCreateView later replaces both fields
     * with values read from roomState.
     */
    public BaseGameFragment(RoomActivity activity, CommandSpec game) {
        gameConfig = (GameFactory) game;
        gameScreen = gameConfig.createController(activity);
    }

    /**
     * Returns the first seat, out of getIndex() seats, whose isActive is true, but only when the
     * game accepts "variable-players". It returns 0 otherwise, and also when no seat is active.
     */
    public final int findSelfSeatIndex() {
        if (gameConfig.accepts("variable-players")) {
            for (int i = 0; i < gameConfig.getIndex(); i++) {
                if (roomState.getRoom().getSeats().getSeat(i).isActive()) {
                    return i;
                }
            }
        }
        return 0;
    }

    public final CommandSpec getGameConfig() {
        return gameConfig;
    }

    public LayoutMode getGameState() {
        return gameScreen.getLayoutMode();
    }

    /**
     * Finds the views with ids player0, player1 and so on by name and stores view i at seat
     * (playerOffset + i) mod seat count, so the layout is rotated. Example: with 4 seats and
     * offset 2, player0 goes to seat 2, player1 to 3, player2 to 0 and player3 to 1.
     */
    public final void bindPlayerViews(View gameView) {
        playerViews = new PlayerHandle[gameConfig.getIndex()];
        for (int i = 0; i < gameConfig.getIndex(); i++) {
            int id = getResources().getIdentifier("player" + i, "id", getContext().getPackageName());
            var playerId = (PlayerHandle) gameView.findViewById(id);
            // Modal screens get no click listeners here; after the loop their controller is handed
            // showUserActionDialog through onPrepare instead.
            if (!gameScreen.isModal()) {
                // Computed inside each iteration so each listener opens the dialog for its own
                // seat.
                var seatIndex = (playerOffset + i) % gameConfig.getIndex();
                ((View) playerId).setOnClickListener((view) -> onPlayerClicked(seatIndex, view));
            }
            playerViews[(playerOffset + i) % gameConfig.getIndex()] = playerId;
        }
        if (gameScreen.isModal()) {
            gameScreen.onPrepare(this::showUserActionDialog);
        }
    }

    public final void onPlayerClicked(int seatIndex, View view) {
        showUserActionDialog(seatIndex);
    }

    /**
     * Opens the user action dialog for whoever sits in the given seat, passing the game's label
     * along.
     */
    public final void showUserActionDialog(int seatIndex) {
        RoomUser player = roomState.getRoom().getPlayer(seatIndex);
        UserActionFragment.create(player.getId(), player.getName(), gameConfig.getLabel()).show(getFragmentManager(), "user_action");
    }

    /**
     * For each playing member, reloads the avatar. When voice is enabled, the view is set to Mute
     * if the player's id is in the voice items, and an existing Mute is cleared to None if it is
     * not. Other voice states are left unchanged, and nothing is muted when voice is disabled.
     */
    public final void refreshVoiceStates() {
        List<RoomUser> players = roomState.getRoom().getPlayers();
        AudioConfig audioConfig = roomState.getRoom().getRoomSettings().getVoice();
        for (RoomUser player : players) {
            if (player.isPlaying()) {
                updatePlayerAvatarView(player);
                if (audioConfig.enabled) {
                    if (audioConfig.items.contains(player.getId())) {
                        playerViews[player.getIndex()].setVoiceState(VoiceState.Mute);
                    } else if (playerViews[player.getIndex()].getVoiceState() == VoiceState.Mute) {
                        playerViews[player.getIndex()].setVoiceState(VoiceState.None);
                    }
                }
            }
        }
    }

    /**
     * The hosting activity must implement GameProvider, since its game state loads the avatar into
     * the seat's image view.
     */
    public final void updatePlayerAvatarView(RoomUser player) {
        PlayerHandle playerHandle = playerViews[player.getIndex()];
        ((GameProvider) getActivity()).getGameState().loadAvatar(player.getAvatar(), playerHandle.getImageView());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container,
                                   Bundle savedInstanceState) {

        // Without a room whose settings hold a GameFactory game, the activity is finished and an
        // empty view is returned, leaving every helper field null; the null checks in onStart,
        // onStop, onDestroy and onRoomReady depend on that.
        if (roomState == null
                || roomState.getRoom() == null
                || roomState.getRoom().getRoomSettings() == null
                || !(roomState.getRoom().getRoomSettings().getGame() instanceof GameFactory)) {
            if (getActivity() != null) {
                getActivity().finish();
            }
            return new View(getContext());
        }
        gameConfig = (GameFactory) roomState.getRoom().getRoomSettings().getGame();
        // For the mafia game, when the config wraps a delegate holding game callbacks, that
        // delegate gets a session combining the activity's game session and roomState.
        if (gameConfig.getLabel().equals("mafia")) {
            if (gameConfig instanceof DelegatingContext) {
                var delegate = ((DelegatingContext) gameConfig).getDelegate();
                if (delegate instanceof GameCallbacksHolder) {
                    var wrapper = ((GameCallbacksHolder) delegate);
                    wrapper.setSession(new SessionContext(((RoomActivity) getActivity()).getGameSession(), roomState));
                }
            }
        }
        gameScreen = gameConfig.createController(getActivity());
        // A playing self on a screen that uses timers rotates the views by its own index, so view
        // 0 shows its own seat; otherwise the first active seat is used.
        if (gameScreen.usesTimers() && roomState.getRoom().getSelf().isPlaying()) {
            playerOffset = roomState.getRoom().getSelf().getIndex();
        } else {
            playerOffset = findSelfSeatIndex();
        }
        rootView = inflater.inflate(R.layout.fragment_base_game_new, container, false);
        View contentView = rootView.findViewById(R.id.content);
        // The game's own view is placed in the content container, and the seat views are bound
        // from it.
        View gameView = gameScreen.createView(inflater, (ViewGroup) contentView, savedInstanceState);
        ((ViewGroup) contentView).addView(gameView);
        bindPlayerViews(gameView);
        ((ImageView) rootView.findViewById(R.id.mic_icon)).setColorFilter(ColorUtils.getColor(getContext(), R.color.evnovik_orange), PorterDuff.Mode.SRC_ATOP);
        turnIndicator = new MicController(rootView, roomState.getRoom(), ((RoomActivity) getActivity()).getGameSession());
        // On a locked screen the mic controller is disabled.
        if (gameScreen.isLocked()) {
            turnIndicator.setDisabled(true);
        }
        // The helpers come last because ChatBar and FastMessageController read rootView, and
        // ChatBar also reads gameScreen, while they are being constructed.
        eventListener = new GameEventListener();
        yourTurnView = gameView.findViewById(R.id.your_turn);
        fastMessageController = new FastMessageController(roomState, rootView.findViewById(R.id.fast_message_box), rootView.findViewById(R.id.fast_message_list));
        chatBar = new ChatBar();
        gameMenu = new GameMenu();
        return rootView;
    }

    @Override
    public void onDestroy() {
        // Releases the controller's players and closes any open menu; both fields are null when
        // onCreateView returned early.
        super.onDestroy();
        if (gameScreen != null) {
            gameScreen.releasePlayers();
        }
        if (gameMenu != null) {
            gameMenu.dismissMenu();
        }
    }

    @Override
    public void onStart() {
        // The set registered here must match the set onStop unregisters; fastMessageController and
        // gameMenu are not on the bus.
        super.onStart();
        if (eventListener != null) {
            roomState.getEventBus().register(eventListener);
        }
        if (turnIndicator != null) {
            roomState.getEventBus().register(turnIndicator);
        }
        if (chatBar != null) {
            roomState.getEventBus().register(chatBar);
        }
        if (gameScreen != null) {
            if (gameScreen.getListeners() != null) {
                for (Object listener : gameScreen.getListeners()) {
                    if (listener != null) {
                        roomState.getEventBus().register(listener);
                    }
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (eventListener != null) {
            roomState.getEventBus().unregister(eventListener);
        }
        if (turnIndicator != null) {
            roomState.getEventBus().unregister(turnIndicator);
        }
        if (chatBar != null) {
            roomState.getEventBus().unregister(chatBar);
        }
        if (gameScreen != null) {
            if (gameScreen.getListeners() != null) {
                for (Object listener : gameScreen.getListeners()) {
                    if (listener != null) {
                        roomState.getEventBus().unregister(listener);
                    }
                }
            }
        }
    }

    @Override
    public void onRoomReady() {
        super.onRoomReady();
        // Returns early when the view was never built or the room is not known yet.
        if (gameScreen == null || playerViews == null || roomState == null || roomState.getRoom() == null) {
            return;
        }
        refreshVoiceStates();
        gameScreen.showStatus();
        if (rootView != null) {
            // A member who is not playing gets a long snackbar with the spectator message.
            if (!roomState.getRoom().getSelf().isPlaying()) {
                Snackbar.make(rootView, R.string.you_are_spectator, Snackbar.LENGTH_LONG).setActionTextColor(ColorUtils.getColor(getContext(), R.color.white)).show();
            }
        }
        if (fastMessageController != null) {
            fastMessageController.refresh();
        }
        if (turnIndicator != null) {
            turnIndicator.refreshVisibility();
        }
        if (chatBar != null) {
            chatBar.refreshChatPreview();
        }
    }

    /**
     * Event bus subscribers that update seat views. They index playerViews by a player's seat
     * index, so they only act on playing members.
     */
    public class GameEventListener {

        @Subscribe
        public void onRoomMessage(ValueWrapper event) {
            // Messages from spectators are not shown on any seat.
            if (event.getInner().getSender().isPlaying()) {
                playerViews[event.getInner().getSender().getIndex()].showMessage(event.getInner().getText());
            }
        }

        @Subscribe
        public void onRoomSettings(final RoomSettingsEvent event) {
            // Applies the new settings' mute list to the owner of each seat, skipping empty seats.
            // Unlike refreshVoiceStates, it does not check whether voice is enabled.
            for (int i = 0; i < playerViews.length; i++) {
                PlayerHandle playerView = playerViews[i];
                ElapsedTimer seat = roomState.getRoom().getSeats().getSeat(i);
                if (seat != null && seat.getOwner() != null) {
                    if (event.getSettings().getVoice().items.contains(((RoomUser) seat.getOwner()).getId())) {
                        playerView.setVoiceState(VoiceState.Mute);
                    } else if (playerView.getVoiceState() == VoiceState.Mute) {
                        playerView.setVoiceState(VoiceState.None);
                    }
                }
            }
        }

        @Subscribe
        public void onRoomUserUpdate(UserUpdateEvent event) {
            RoomUser player = event.getPlayer();
            if (player.isPlaying()) {
                int seatIndex = player.getIndex();
                updatePlayerAvatarView(player);
            }
        }

        /**
         * Unknown users and spectators are ignored; otherwise the event's voice state goes onto
         * that player's seat view.
         */
        @Subscribe
        public void onTakingState(VoiceStateEvent event) {
            var player = roomState.getRoom().getMember(event.getUserId());
            if (player != null && player.isPlaying()) {
                playerViews[player.getIndex()].setVoiceState(event.getVoiceState());
                Log.d("UserVoiceStateUpdate", "player id : " + player.getIndex());
            }
        }
    }

    /**
     * On a locked screen, the bottom menu is hidden and only the view whose id is
     * gameScreen.getViewType() opens the game menu. Otherwise the extra menu button, the fast
     * message button and the chat preview each get their own handler.
     */
    public class ChatBar {
        public final View fastMessageView;
        public final TextSwitcher chatPreviewSwitcher;

        public ChatBar() {
            fastMessageView = rootView.findViewById(R.id.fast_message);
            chatPreviewSwitcher = rootView.findViewById(R.id.chat_preview_switcher);
            View bottomMenu = rootView.findViewById(R.id.bottom_menu);
            if (gameScreen.isLocked()) {
                bottomMenu.setVisibility(View.GONE);
                rootView.findViewById(gameScreen.getViewType()).setOnClickListener(this::onMenuButtonClick);
                return;
            }
            bottomMenu.findViewById(R.id.menu_extra).setOnClickListener(this::onExtraMenuClick);
            fastMessageView.setOnClickListener(this::onFastMessageClick);
            chatPreviewSwitcher.setOnClickListener(this::onChatPreviewClick);
        }

        public final boolean isChatEnabled() {
            return roomState.getRoom().getRoomSettings().isChatEnabled();
        }

        public final void onMenuButtonClick(View view) {
            gameMenu.showMenu();
        }

        public final void onExtraMenuClick(View view) {
            gameMenu.showMenu();
        }

        public final void onFastMessageClick(View view) {
            fastMessageController.open();
        }

        /**
         * Closes the menu and the fast message panel before asking the activity to refresh the
         * game UI.
         */
        public final void onChatPreviewClick(View view) {
            gameMenu.dismissMenu();
            fastMessageController.close();
            ((RoomActivity) getActivity()).refreshGameUi();
        }

        /**
         * With chat enabled, shows the typing hint and the fast message button; otherwise shows
         * the disabled notice and hides the button.
         */
        public void refreshChatPreview() {
            if (isChatEnabled()) {
                chatPreviewSwitcher.setCurrentText(getResources().getString(R.string.type_message_here));
                fastMessageView.setVisibility(View.VISIBLE);
            } else {
                chatPreviewSwitcher.setCurrentText(getResources().getString(R.string.room_chat_is_disabled));
                fastMessageView.setVisibility(View.GONE);
            }
        }

        /**
         * ChatBar is also on the event bus, so a settings change updates the preview right away.
         */
        @Subscribe
        public void onRoomSettings(final RoomSettingsEvent event) {
            refreshChatPreview();
        }
    }

    /**
     * Builds a fresh PowerMenu every time showMenu runs and handles its item clicks through this
     * callback.
     */
    public class GameMenu implements ValueCallback<MenuEntry> {
        public PowerMenu menu;

        public GameMenu() {
        }

        public void showMenu() {
            PowerMenu.Builder builder = new PowerMenu.Builder(getContext())
                    .setHeaderView(R.layout.header_game_drawer)
                    .setTextColor(Color.argb(255, 136, 136, 136))
                    .setMenuColor(Color.argb(255, 136, 136, 136))
                    .setMenuRadius(24)
                    .setMenuShadow(12)
                    .setLifecycleOwner((AppCompatActivity) getContext())
                    .setAnimation(MenuAnimation.FADE)
                    .setAutoDismiss(true)
                    .setBackgroundAlpha(0.6F)
                    .setTextSize(16)
                    .setPadding(
                            (int) TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()))
                    .setWidth(
                            (int) TypedValue.applyDimension(
                                    TypedValue.COMPLEX_UNIT_DIP, 250, getResources().getDisplayMetrics()))
                    .setDividerHeight(getContext().getResources().getDimensionPixelSize(R.dimen.content_spacing))
                    .setOnMenuItemClickListener(this);
            // Item values: 0 is leave (playing members only), 1 is users, 2 is invite and 3 is
            // settings (only if self can edit them); 100 for the lock state and 200 for the level
            // only inform.
            if (roomState.getRoom().getSelf().isPlaying()) {
                builder.addItem(new MenuEntry(getString(R.string.game_abort), R.drawable.flag, 0));
            }
            builder.addItem(new MenuEntry(getString(R.string.room_users), R.drawable.ic_people_black_24dp, 1))
                    .addItem(new MenuEntry(getString(R.string.invite_title), R.mipmap.invite, 2));
            RoomSettings roomSettings = roomState.getRoom().getRoomSettings();
            if (roomSettings.isLocked()) {
                builder.addItem(new MenuEntry(getString(R.string.room_is_locked), R.drawable.lock_close, 100));
            } else {
                builder.addItem(new MenuEntry(getString(R.string.room_is_open), R.drawable.lock_open, 100));
            }
            // A level of 0 shows as "-", any other level as its number, so level 5 fills the
            // format string with "5".
            builder.addItem(
                    new MenuEntry(
                            String.format(
                                    getString(R.string.level_is_n),
                                    roomSettings.getLevel() == 0 ? "-" : String.valueOf(roomSettings.getLevel())
                            ),
                            R.mipmap.level,
                            200)
            );
            if (roomState.getRoom().canEditSettings()) {
                builder.addItem(new MenuEntry(getString(R.string.change_room_settings), R.drawable.ic_settings_black_24dp, 3));
            }
            // The header is bound only after build, because it reads menu.getHeaderView().
            menu = builder.build();
            bindMenuHeader();
            menu.showAtCenter(rootView);
        }

        /**
         * Does nothing if no menu has been built yet or it is already hidden.
         */
        public void dismissMenu() {
            if (menu != null && menu.isShowing()) {
                menu.dismiss();
            }
        }

        @Override
        public void onItemClick(int position, MenuEntry item) {
            // Values 100 and 200 match no case, so clicking them only dismisses the menu.
            switch ((Integer) item.getValue()) {
                case 0: {
                    roomState.getRoom().getSeats().leaveRoom();
                    break;
                }
                case 1: {
                    new UsersDialog().show(getFragmentManager(), "users");
                    break;
                }
                case 2: {
                    new InviteDialog().show(getFragmentManager(), "invite");
                    break;
                }
                case 3: {
                    RoomSettingsFragment.newInstanceWith(roomState.getRoom().getRoomSettings(), (RoomActivity) getActivity()).show(getFragmentManager(), "settings");
                    break;
                }
            }
            menu.dismiss();
        }

        /**
         * Colors and fills the header from the game's theme. The params line is shown only when
         * the game defines parameters, and then holds the room's current values.
         */
        public final void bindMenuHeader() {
            View headerView = menu.getHeaderView();
            ImageView icon = headerView.findViewById(R.id.icon);
            TextView title = headerView.findViewById(R.id.title);
            TextView params = headerView.findViewById(R.id.params);
            CommandSpec gameConfig = roomState.getRoom().getRoomSettings().getGame();
            RoomSettings settings = roomState.getRoom().getRoomSettings();
            GameTheme gameTheme = AppHelper.getGameTheme(getContext(), gameConfig);
            headerView.setBackgroundColor(gameTheme.getColor());
            icon.setImageDrawable(gameTheme.getIcon());
            title.setText(gameTheme.getTitle());
            title.setTextColor(gameTheme.getTextColor());
            if (gameConfig.getParams().size() > 0) {
                params.setText(gameTheme.formatParams(settings.getParams()));
                params.setTextColor(gameTheme.getTextColor());
                params.setVisibility(View.VISIBLE);
            } else {
                params.setVisibility(View.GONE);
            }
        }
    }
}
