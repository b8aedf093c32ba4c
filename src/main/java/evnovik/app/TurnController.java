package evnovik.app;

import java.util.List;

public class TurnController extends BaseStepController {

    public TurnController(PagerHost context) {
        super(context);
    }

    @Override
    public List<Integer> getAllowedIds() {
        return game.getRules().getStepIds();
    }

    @Override
    public int getStepId() {
        return Steps.DEFAULT_STEP;
    }

    /**
     * True when the turn owner's index equals the local player index.
     */
    public final boolean isTurnReady() {
        return game.getGameState().getTurn().getOwner().getIndex() == game.getGameState().getPlayerIndex();
    }

    /**
     * Movable only while this seat's status is 10, the value start() writes to the board.
     */
    public final boolean isPieceMovable() {
        return game.getGameState().getSeat(game.getSeatIndex()).getStatus() == 10;
    }

    public final boolean canAdvance() {
        return game.isActive()
                && isTurnReady()
                && isPieceMovable();
    }

    @Override
    public void start(boolean repeat) {
        super.start(repeat);

        // On repeat, the panel is updated before the board reset and the board is refreshed after
        // it.
        if (repeat) {
            getHost().getPanel().update();
        }

        board.reset();

        if (canAdvance()) {
            setStep(Steps.ADVANCED_STEP);
            // Board slots are the seat index plus one, e.g. seat 0 is slot 1.
            board.setStatus(game.getSeatIndex() + 1, 10);

            if (repeat) {
                board.refresh();
            }
        }
    }

    @Override
    public void stop() {
        super.stop();

        // The board is cleared only if the turn could still advance when stopping.
        if (canAdvance()) {
            board.clear();
        }
    }
}
