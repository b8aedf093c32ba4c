package evnovik.app;

import java.util.List;

/**
 * The defence (600): the defendants of the vote are named on every start; the first takes the stand
 * only when the phase comes live.
 */
public class DeferredInitController extends BasePresenter {
    public DeferredInitController(ServiceRegistry fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public void start(boolean visible) {
        super.start(visible);
        List<Integer> defendants = game.getState().getDefendants();
        this.setStatus(getString(R.string.mafia_defendants, getSeatsText(defendants)));
        for (int seat : defendants) view.getPlayer(seat).showTopBadge();
        if (visible && !defendants.isEmpty()) {
            view.getPlayer(defendants.get(0)).playBottomBadgeIn();
            // The stand comes 2500 ms after the badge, on the screen's scheduler, so it follows the
            // badge rather than racing it.
            this.getScheduler().schedule(() -> view.moveStandingFrom(defendants.get(0), true), 2500);
        }
    }

    @Override
    public void stop() {
        super.stop();
        List<Integer> defendants = game.getState().getDefendants();
        for (int seat : defendants) view.getPlayer(seat).clearTopBadge();
        if (!defendants.isEmpty()) {
            view.getPlayer(defendants.get(0)).playBottomBadgeOut();
            view.moveStandingTo(defendants.get(0), false);
        }
    }
}
