package evnovik.app;

/**
 * The defendants (520): the players the vote picked most.
 */
public class MafiaState520Handler extends BasePresenter {
    public MafiaState520Handler(ServiceRegistry fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public void start(boolean animate) {
        super.start(animate);
        // An empty defendant list gets its own message instead of an empty seat list.
        setStatus(game.getState().getDefendants().isEmpty() ? getString(R.string.mafia_no_defendants)
                : getString(R.string.mafia_defendants, getSeatsText(game.getState().getDefendants())));
    }
}
