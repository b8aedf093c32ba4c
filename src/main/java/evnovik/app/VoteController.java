package evnovik.app;

import ir.evnovik.games.mafia.client.view.MafiaView;

import java.util.ArrayList;
import java.util.List;

/**
 * A pick on the mafia table (a vote, a night's pick): the seats that may be picked, the user's pick
 * and each seat's count. A tap on a candidate moves the user's pick there and tells the swapper the
 * seat it left (-1 none) and the one it took; the counts show on the seats, the user's pick green.
 */
public class VoteController {
    public final MafiaView view;
    public final List<Integer> candidates = new ArrayList<>();
    public int choice = -1;
    public Swapper swapper;

    public VoteController(MafiaView view) {
        this.view = view;
    }

    /**
     * Clears the last pick first, so each vote begins with no pick and no counts shown.
     */
    public void start(int timeout, List<Integer> players, Swapper swapper) {
        clear();
        candidates.addAll(players);
        this.swapper = swapper;
        view.getActionPanel().setTime(timeout);
        view.setPlayerClickListener(this::pick);
    }

    public void pick(int seat) {
        // A tap outside the candidates, or on the current pick, does nothing, so the swapper hears
        // only real moves.
        if (!candidates.contains(seat) || seat == choice) return;
        int left = choice;
        choice = seat;
        // On the first pick, left is -1.
        swapper.onSwap(left, seat);
    }

    /** The seat's count; a seat nobody picked shows none. */
    public void setVotes(int seat, int votes) {
        if (votes > 0) view.getPlayer(seat).setVotes(votes, seat == choice);
        else view.getPlayer(seat).hideVoteCount();
    }

    public void clear() {
        // Covers every seat, not only the candidates, so the last vote's counts disappear.
        for (int seat = 0; seat < GameContext.SEATS; seat++) view.getPlayer(seat).hideVoteCount();
        candidates.clear();
        choice = -1;
        view.resetPlayerClickListener();
    }
}
