package evnovik.app;

import ir.evnovik.games.mafia.client.view.MafiaView;

import java.util.List;

/**
 * The screen of one phase of the mafia game; MafiaScreenController keeps one per phase code, starts it
 * when the game walks to its phase (animated) or when the screen is built during it (not), and stops
 * it when the phase ends. It shows the phase's title and seconds on the action panel and the messages
 * that came for it; where the user acts in the phase it offers him the seats he may pick (a tap picks
 * one; the pick goes to the server), and the picks show as counts on the seats where he may see them:
 * everyone sees a vote, a role its own night's picks.
 */
public class BasePresenter implements Stoppable, Swapper {
    public final ServiceRegistry services;
    public final PacketChannel game;
    public final MafiaView view;
    public boolean counting;

    public BasePresenter(ServiceRegistry services) {
        this.services = services;
        this.game = services.getService(PacketChannel.class);
        this.view = services.getService(MafiaView.class);
    }

    @Override
    public void start(boolean animate) {
        GameContext state = game.getState();
        Phase phase = state.getPhase();
        // Without animation the screen is being built in the middle of a phase, so the table is
        // drawn from the state first.
        if (!animate) showTable();
        view.getActionPanel().setTitle(getTitle());
        view.getActionPanel().setTime(phase.getSeconds());
        // Clears the status line left over from the previous phase.
        setStatus("");
        MessageHandlerRegistry messages = services.getService(MessageHandlerRegistry.class);
        for (Device message : state.getMessages()) {
            // A missing registry, or a message type with no handler, skips that message.
            DeviceListener handler = messages == null ? null : messages.getHandler(message.getType());
            if (handler != null) handler.onDeviceConnected(message);
        }
        // Picks are counted when everyone acts in the phase, or when the user may act in it.
        counting = phase.getActor() == Phase.EVERYONE || state.canAct(getSeat());
        // The picked seat is sent as a ByteValue through the game's channel.
        if (state.canAct(getSeat()))
            view.startVote(phase.getSeconds(), state.getCandidates(getSeat()), (left, picked) -> PacketChannel.sendMessage(game, new ByteValue(picked)));
        // the referee's seat warns while the phase waits for picks
        if (phase.getActor() != Phase.NOBODY) view.getReferee().setStatusWarning(animate);
        else view.getReferee().setStatusDefault();
        if (counting) {
            // This registers only while counting. stop removes it in every case.
            state.getListeners().add(this);
            showVotes();
        }
        // The voice announces only on an animated start, not when the screen is built during the
        // phase.
        if (animate && getAudio() != null) getAudio().getVoice().announce();
    }

    @Override
    public void stop() {
        game.getState().getListeners().remove(this);
        view.clearVotes();
    }

    /** A pick the server relayed. */
    @Override
    public void onSwap(int seat, int picked) {
        showVotes();
        if (getAudio() != null) getAudio().getEffects().play(R.raw.mafia_pick);
    }

    public final void showVotes() {
        // Each pick redraws the counts of every seat, not only the seat picked.
        for (int seat = 0; seat < GameContext.SEATS; seat++) view.voteController.setVotes(seat, game.getBoard().getVotes(seat));
    }

    /** The table as the game has it: empty seats and those out of the game gone, the roles the user knows, his role card. */
    public final void showTable() {
        GameContext state = game.getState();
        for (int seat = 0; seat < GameContext.SEATS; seat++) {
            SelectionState seatState = state.getSeatState(seat);
            // A seat already eliminated is skipped, so eliminate runs at most once per seat.
            if (!seatState.isActive() && !view.getPlayer(seat).isEliminated()) view.getPlayer(seat).eliminate();
            // A negative role is one the user does not know, and it stays hidden.
            if (state.getRole(seat) >= 0) view.setPlayerRole(seat, state.getRole(seat));
        }
        // The last timer is the referee's; if it is inactive, the referee is hidden.
        if (!game.getTimer(game.getTimers().length - 1).isActive()) view.getReferee().hide();
        if (game.isRunning()) view.setSpecialRole();
        else if (isPlayer() && state.getRole(getSeat()) >= 0) view.showRole(getSeat() + 1, state.getRole(getSeat()));
        else view.setDefaultRole();
    }

    /** The phase's title. */
    public String getTitle() {
        // The title's index is the phase code's position in Phase.CODES. An unknown code, or a
        // titles array too short, gives the empty string.
        int index = 0;
        while (index < Phase.CODES.length && Phase.CODES[index] != game.getState().getPhase().getCode()) index++;
        String[] titles = view.getResources().getStringArray(R.array.mafia_phase_titles);
        return index < titles.length ? titles[index] : "";
    }

    public final void setTitle(int id, Object... args) {
        view.getActionPanel().setTitle(getString(id, args));
    }

    /** The action panel's line under the title. */
    public final void setStatus(String text) {
        // The status view is created on first use and reused after that.
        StatusView status = view.getActionPanel().getOrCreate(ViewIds.list_view, StatusView::new);
        status.setText(text);
    }

    public final String getString(int id, Object... args) {
        return view.getContext().getString(id, args);
    }

    /** "Player 3", "Players 3 and 5" (one-based), or "Nobody". */
    public final String getSeatsText(List<Integer> seats) {
        if (seats.isEmpty()) return getString(R.string.mafia_nobody);
        // Seats are zero-based, so seat 2 reads as "Player 3".
        if (seats.size() == 1) return getString(R.string.mafia_player, seats.get(0) + 1);
        StringBuilder label = new StringBuilder();
        for (int seat : seats) {
            // The mafia_and text goes between numbers; seats [2, 4] give 3 and 5.
            if (label.length() > 0) label.append(getString(R.string.mafia_and));
            label.append(seat + 1);
        }
        return getString(R.string.mafia_players, label);
    }

    /** The user's seat (the referee's is the last, 10). */
    public final int getSeat() {
        return game.getMoveCount();
    }

    /** The user sits at one of the table's ten seats. */
    public final boolean isPlayer() {
        // Valid seats are 0 to SEATS − 1. A negative seat or the referee's seat falls outside.
        return getSeat() >= 0 && getSeat() < GameContext.SEATS;
    }

    public final ScheduledTasks getScheduler() {
        return services.getService(ScheduledTasks.class);
    }

    public final GameAudio getAudio() {
        return services.getService(GameAudio.class);
    }

    public final MafiaOptions getOptions() {
        return services.getService(MafiaOptions.class);
    }
}
