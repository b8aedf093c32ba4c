package evnovik.app;

import java.util.ArrayList;
import java.util.List;

/**
 * The mafia pick their target (710, and 210 before it): the mafia see the players their side picked
 * so far, marked on the table.
 */
public class SelectionPresenter extends BasePresenter {
    public SelectionPresenter(ServiceRegistry loader) {
        super(loader);
    }

    @Override
    public void start(boolean animate) {
        super.start(animate);
        update(animate);
    }

    @Override
    public void onSwap(int seat, int picked) {
        super.onSwap(seat, picked);
        update(false);
    }

    public void update(boolean goToMessage) {
        // Only those who pick see what their side picked.
        if (!counting) {
            return;
        }
        List<Integer> sel = new ArrayList<>();
        for (int seat = 0; seat < GameContext.SEATS; seat++) {
            if (game.getBoard().getVotes(seat) > 0) sel.add(seat);
        }
        setStatus(getString(R.string.mafia_target, getSeatsText(sel)));
        // When the phase comes live, the picks are highlighted first and the marks wait 3700 ms.
        // Otherwise they come at once.
        if (goToMessage) {
            for (int i : sel) view.getPlayer(i).showMiddleBadge();
            getScheduler().schedule(() -> applySelection(sel), 3700);
        } else {
            applySelection(sel);
        }
    }

    public final void applySelection(List<Integer> sel) {
        for (int i = 0; i < GameContext.SEATS; i++) {
            if (sel.contains(i)) view.getPlayer(i).setBadge(DrawableIds.OVERLAY_REVOTE, 1);
            else view.getPlayer(i).clearBadge(1);
        }
    }

    @Override
    public void stop() {
        super.stop();
        applySelection(new ArrayList<>());
    }
}
