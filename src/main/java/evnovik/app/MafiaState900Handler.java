package evnovik.app;

/**
 * The roles (900): every role on the table.
 */
public class MafiaState900Handler extends BasePresenter {
    public MafiaState900Handler(ServiceRegistry fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public void start(boolean animate) {
        super.start(animate);
        // Shows a role only for seats still enabled whose role isn't negative; other seats stay as
        // they were.
        for (int seat = 0; seat < GameContext.SEATS; seat++)
            if (game.getState().getSeatState(seat).isEnabled() && game.getState().getRole(seat) >= 0) view.setPlayerRole(seat, game.getState().getRole(seat));
    }
}
