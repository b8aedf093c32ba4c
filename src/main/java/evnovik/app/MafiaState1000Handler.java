package evnovik.app;

/**
 * The end (1000): the side that won, or nobody.
 */
public class MafiaState1000Handler extends BasePresenter {
    public MafiaState1000Handler(ServiceRegistry fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public void start(boolean animate) {
        super.start(animate);
        int winner = game.getState().getWinner();
        // A negative winner means nobody won. Any side but the mafia is shown as the town.
        setStatus(winner < 0 ? getString(R.string.mafia_nobody_won)
                : getString(R.string.mafia_winner, getString(winner == Phase.MAFIA ? R.string.mafia_side_mafia : R.string.mafia_side_town)));
    }
}
