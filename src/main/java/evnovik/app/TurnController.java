package evnovik.app;

import java.util.Collections;
import java.util.List;

/**
 * The last word (630) of the player voted out: his seat's turn; he stands and talks.
 */
public class TurnController extends BasePresenter {

    public TurnController(ServiceRegistry context) {
        super(context);
    }

    public List<Integer> getAllowedIds() {
        return getStepId() < 0 ? Collections.emptyList() : Collections.singletonList(getStepId());
    }

    public int getStepId() {
        return game.getBoard().getTurnSeat();
    }

    /**
     * True when the turn seat is the local player's.
     */
    public final boolean isTurnReady() {
        return getStepId() == getSeat();
    }

    /**
     * The turn seat is one of the table's.
     */
    public final boolean isPieceMovable() {
        return getStepId() >= 0 && getStepId() < GameContext.SEATS;
    }

    public final boolean canAdvance() {
        return isTurnReady()
                && isPieceMovable();
    }

    @Override
    public void start(boolean repeat) {
        super.start(repeat);

        if (!isPieceMovable()) {
            return;
        }
        view.getPlayer(getStepId()).setTurnActive(canAdvance());
        view.moveStandingFrom(getStepId(), repeat);

        if (canAdvance()) {
            // The player out has his last word: the room hears him.
            setStatus(getString(R.string.mafia_talking, getSeat() + 1));
            if (getOptions() != null) {
                getOptions().setVoice(false, false);
            }
        }
    }

    @Override
    public void stop() {
        super.stop();

        if (isPieceMovable()) {
            view.getPlayer(getStepId()).hideTurnIndicator();
            view.moveStandingTo(getStepId(), false);
        }
    }
}
