/*
 * Base for game screens that show one view per player seat. The constructor reads the room, game
 * and SoundService from the Context, which must implement GameProvider, and computes a seat
 * offset. createView has the subclass inflate its layout, maps the player0…playerN views into
 * playerViews rotated by that offset, and looks up your_turn. GameEventListener, returned from
 * getListeners along with the fragment, receives StateLoadEvent and PlayerUpdateEvent through
 * EventBus @Subscribe and refreshes each player view from its ElapsedTimer, showing your_turn
 * while the local player's timer still has time left.
 */
package evnovik.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.Snackbar;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseFragment<Game extends GameLogic>
implements ContentHost {
    public final Context context;
    public Game game;
    /**
     * Holds the SoundService taken from the provider's getState(); getGameState returns this
     * object.
     */
    public final SoundService gameState;
    public GameEventListener eventListener;
    public PlayerHandle[] playerViews;
    public RoomContext session;
    public CommandSpec roster;
    /**
     * Rotation between layout slot and player index; it stays 0 when usesTimers returns false.
     */
    public int seatOffset;
    public View rootView;
    public View yourTurnView;

    public BaseFragment(Context context) {
        this.context = context;
        GameProvider gameProvider = (GameProvider)context;
        this.session = gameProvider.getGameState().getRoom();
        this.game = (Game)gameProvider.getGameState().getGame();
        this.gameState = gameProvider.getGameState().getState();
        this.roster = this.session.getSpec();
        // Uses the local player's own index when that player is active, otherwise the first player
        // with an active timer. usesTimers runs here before any subclass constructor body, so an
        // override must not rely on subclass fields.
        int n = this.usesTimers() ? (this.session.getLocalPlayer().isActive() ? this.session.getLocalPlayer().getIndex() : this.findActivePlayerIndex()) : 0;
        this.seatOffset = n;
    }

    public final int findActivePlayerIndex() {
        // Returns the lowest index below roster.getIndex() whose timer is active; for example,
        // timer 0 inactive and timer 1 active gives 1. Returns 0 when the roster does not accept
        // "variable-players", the game is null, or no timer is active.
        if (this.roster != null && this.roster.accepts("variable-players") && this.game != null) {
            int n = 0;
            while (n < this.roster.getIndex()) {
                PlayerState playerState = this.game.getTimer(n);
                if (playerState != null && playerState.isActive()) {
                    return n;
                }
                ++n;
            }
        }
        return 0;
    }

    public final void bindPlayerViews(View view) {
        if (this.roster != null) {
            this.playerViews = new PlayerHandle[this.roster.getIndex()];
            for (int i = 0; i < this.roster.getIndex(); ++i) {
                // Slots stay null when rootView or its context is missing, because each id is
                // resolved through that context.
                if (this.rootView == null || this.rootView.getContext() == null) continue;
                PlayerHandle playerHandle = (PlayerHandle)view.findViewById(this.rootView.getContext().getResources().getIdentifier("player" + i, "id", this.rootView.getContext().getPackageName()));
                // Layout view player_i fills slot (seatOffset + i) mod N. With N = 4 and
                // seatOffset = 2, player0 fills slot 2, player1 slot 3, player2 slot 0 and player3
                // slot 1.
                this.playerViews[(this.seatOffset + i) % this.roster.getIndex()] = playerHandle;
            }
        }
    }

    public final void bindGamePlayers() {
        if (this.game == null || this.playerViews == null) {
            return;
        }
        ElapsedTimer[] timers = this.game.getTimers();
        if (timers == null) {
            return;
        }
        // Timer i is treated as player i; timers beyond the number of slots are skipped.
        for (int i = 0; i < timers.length; ++i) {
            if (i >= this.playerViews.length) continue;
            this.updatePlayerView(i, timers[i]);
        }
    }

    public final Context getContext() {
        return this.context;
    }

    public SoundService getGameState() {
        return this.gameState;
    }

    /**
     * True only for the local player's own timer with a positive total and time remaining: a total
     * of 30 with 12 elapsed gives true, and 30 elapsed gives false.
     */
    public boolean isActionable(ElapsedTimer elapsedTimer) {
        if (elapsedTimer == null) {
            return false;
        }
        if (elapsedTimer.getOwner() == null) {
            return false;
        }
        if (!elapsedTimer.getOwner().isSelf()) {
            return false;
        }
        if (elapsedTimer.getTotalSeconds() <= 0) {
            return false;
        }
        return elapsedTimer.getElapsedSeconds() < elapsedTimer.getTotalSeconds();
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    @Override
    public void onPrepare(ContentHost.ContentHostListener contentHostListener) {
    }

    @Override
    public void releasePlayers() {
        if (this.playerViews != null) {
            for (PlayerHandle playerHandle : this.playerViews) {
                if (playerHandle == null) continue;
                playerHandle.release();
            }
        }
    }

    public final void updatePlayerView(int index, ElapsedTimer elapsedTimer) {
        if (this.playerViews == null) return;
        if (index < 0) return;
        if (index >= this.playerViews.length) return;
        PlayerHandle playerHandle = this.playerViews[index];
        if (playerHandle == null) return;
        if (elapsedTimer == null) return;
        if (elapsedTimer.getOwner() == null) return;
        // The avatar loads only when the context is a GameProvider with a game state; the timer
        // and the flag still update in every other case.
        if (this.context instanceof GameProvider && ((GameProvider)this.context).getGameState() != null) {
            ((GameProvider)this.context).getGameState().loadAvatar(elapsedTimer.getOwner().getAvatar(), playerHandle.getImageView());
        }
        if (playerHandle.getTimer() != null) {
            playerHandle.getTimer().setTime(elapsedTimer.getTotalSeconds(), elapsedTimer.getElapsedSeconds());
        }
        // Aborting takes precedence over Disconnected. A player in neither state gets None, which
        // replaces any earlier flag.
        if (elapsedTimer.isAborting()) {
            playerHandle.setFlag(PlayerFlag.Aborting);
            return;
        }
        if (elapsedTimer.isDisconnected()) {
            playerHandle.setFlag(PlayerFlag.Disconnected);
            return;
        }
        playerHandle.setFlag(PlayerFlag.None);
    }

    @Override
    public void showStatus() {
        this.bindGamePlayers();
        if (this.session != null && this.session.getLocalPlayer() != null && !this.session.getLocalPlayer().isActive() && this.rootView != null) {
            // Shown only to a local player who is not active; a duration of 0 is
            // Snackbar.LENGTH_LONG.
            Snackbar.make(this.rootView, Strings.not_playing, 0).show();
        }
    }

    @Override
    public final View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // rootView must be set before bindPlayerViews runs, because that method resolves ids
        // through rootView's context and leaves every slot empty without it.
        this.rootView = this.createGameView(layoutInflater, viewGroup, bundle);
        this.bindPlayerViews(this.rootView);
        // The listener is created only here, so getListeners returns null as its first entry if it
        // is called before createView.
        this.eventListener = new GameEventListener();
        this.yourTurnView = this.rootView.findViewById(this.context.getResources().getIdentifier("your_turn", "id", this.context.getPackageName()));
        return this.rootView;
    }

    public abstract View createGameView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    @Override
    public LayoutMode getLayoutMode() {
        return LayoutMode.Any;
    }

    @Override
    public Object[] getListeners() {
        return new Object[]{this.eventListener, this};
    }

    @Override
    public int getViewType() {
        return 0;
    }

    @Override
    public boolean usesTimers() {
        return true;
    }

    @Override
    public boolean isModal() {
        return false;
    }

    /**
     * Static bridges that GameEventListener uses to reach the fragment's refresh methods.
     */
    public static void onGameLoaded(BaseFragment baseFragment) {
        baseFragment.bindGamePlayers();
    }

    public static void updatePlayer(BaseFragment baseFragment, int index, ElapsedTimer elapsedTimer) {
        baseFragment.updatePlayerView(index, elapsedTimer);
    }

    public class GameEventListener {
        public GameEventListener() {
        }

        @Subscribe
        public void onGameLoad(StateLoadEvent event) {
            BaseFragment.onGameLoaded(BaseFragment.this);
        }

        @Subscribe
        public void onPlayerUpdate(PlayerUpdateEvent event) {
            if (event == null) {
                return;
            }
            if (event.getPlayerTimer() == null) {
                return;
            }
            ElapsedTimer elapsedTimer = event.getPlayerTimer();
            if (elapsedTimer.getOwner() == null) {
                return;
            }
            // The owner's index selects the slot, which matches the rotation applied in
            // bindPlayerViews.
            int position = elapsedTimer.getOwner().getIndex();
            updatePlayer(BaseFragment.this, position, elapsedTimer);
            if (BaseFragment.this.yourTurnView == null) {
                return;
            }
            // Visibility 0 is View.VISIBLE and 8 is View.GONE, so your_turn shows only while
            // isActionable holds.
            if (BaseFragment.this.isActionable(elapsedTimer)) {
                BaseFragment.this.yourTurnView.setVisibility(0);
            } else {
                BaseFragment.this.yourTurnView.setVisibility(8);
            }
        }
    }

}
