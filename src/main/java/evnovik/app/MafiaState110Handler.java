package evnovik.app;

import java.util.ArrayList;
import java.util.List;

/**
 * The mafia meet (110): a mafia player sees his fellows.
 */
public class MafiaState110Handler extends BasePresenter {
    public MafiaState110Handler(ServiceRegistry fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public void start(boolean animate) {
        super.start(animate);
        GameContext state = game.getState();
        // Only a player whose role is mafia sees his fellows here; everyone else sees nothing new.
        if (!isPlayer() || state.getRole(getSeat()) != Phase.MAFIA) return;
        List<Integer> fellows = new ArrayList<>();
        for (int seat = 0; seat < GameContext.SEATS; seat++) {
            // Leaves the player's own seat out, and every seat whose role isn't mafia.
            if (seat == getSeat() || state.getRole(seat) != Phase.MAFIA) continue;
            fellows.add(seat);
            view.setPlayerRole(seat, Phase.MAFIA);
        }
        setStatus(getString(R.string.mafia_fellows, getSeatsText(fellows)));
    }
}
