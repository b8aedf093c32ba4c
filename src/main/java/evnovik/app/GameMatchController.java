package evnovik.app;

/**
 * The night's victim (810, and 410 before it): day is here; the player the mafia shot, or nobody;
 * those in the game talk again, the others only listen.
 */
public class GameMatchController extends BasePresenter {
    public GameMatchController(ServiceRegistry parent) {
        super(parent);
    }

    public boolean isInGame() {
        return game.isActive();
    }

    @Override
    public void start(boolean isLoad) {
        super.start(isLoad);
        setStatus(game.getState().getOut().isEmpty() ? getString(R.string.mafia_nobody_out)
                : getString(R.string.mafia_out, getSeatsText(game.getState().getOut())));
        if (isLoad && !game.getState().getOut().isEmpty() && getAudio() != null) {
            getAudio().getEffects().play(R.raw.mafia_out);
        }
        // Those out of the game and the spectators only listen; the players in it talk.
        if (getOptions() != null) {
            getOptions().setVoice(!isInGame() && !game.isRunning(), false);
        }
    }
}
