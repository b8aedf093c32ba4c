package evnovik.app;

import java.util.List;

/**
 * Checkers for one room: the local user's move goes to the server as a BytePairMessage, and each
 * move the server relays is applied to the state through CheckersTypeMap.
 */
public class CheckersController extends AbstractGameController<CheckersState> implements ItemSource {
    public CheckersController(RoomContext context, RoomScheduler scheduler, DataSink sink) {
        super(new CheckersState(), new CheckersTypeMap(), context, scheduler, sink);
    }

    @Override
    public boolean isMyTurn() {
        // A negative seat is never the turn, whatever getTurn returns.
        int seat = gameData.getLocalPlayer().getIndex();
        return seat >= 0 && seat == state.getTurn();
    }

    @Override
    public void move(int from, int to) {
        // The state is not changed here; it changes only when the server relays the move back.
        sendMessage(new BytePairMessage(from, to));
    }

    @Override
    public boolean isLoaded() {
        return state.isLoaded();
    }

    /**
     * The squares of the pieces that the side to move can capture.
     */
    @Override
    public List<Integer> getIds() {
        return ReachUtils.getAllAttacked(state);
    }
}
