package evnovik.app;

import java.util.ArrayList;
import java.util.List;

/**
 * Dooz for one room, as the screen asks it: the points the local user may play now and a tap on one.
 * With pieces in hand a tap on an empty point puts one there (CellPacket type 0); then a tap picks one
 * of the user's pieces that can move and a tap on an empty point next to it moves it (BytePairPacket,
 * from and to); after a mill a tap on a piece of the other seat that may go takes it (CellPacket
 * type 2).
 */
public class DoozController extends AbstractGameController<BoardGame> {
    /** The user's piece picked to move, -1 none. */
    public int selected = -1;

    public DoozController(RoomContext context, RoomScheduler scheduler, DataSink sink) {
        super(new BoardGame(), new ServiceTypeMap(), context, scheduler, sink);
    }

    @Override
    public boolean isMyTurn() {
        int seat = gameData.getLocalPlayer().getIndex();
        // A negative index means the user has no seat, and such a user is never in turn.
        return state.isLoaded() && !state.isOver() && seat >= 0 && seat == state.getTurn();
    }

    /** The points a tap plays now: pieces to take, points to put a piece on, pieces to pick or targets. */
    public List<Integer> getTargets() {
        List<Integer> targets = new ArrayList<>();
        if (!isMyTurn()) return targets;
        int seat = state.getTurn();
        DoozRules rules = state.getRules();
        for (int cell = 0; cell < 24; cell++) {
            int piece = state.getTile(cell).getPiece();
            // Precedence matters. A pending take after a mill comes first. While pieces are in
            // hand, only empty points (piece 2) count. With a pick, its empty neighbours count.
            // Otherwise the user's own pieces that can move count.
            if (state.getPendingMoves() > 0 ? rules.canRemove(seat, cell)
                    : state.getPlayerVersion(seat) > 0 ? piece == 2
                    : selected >= 0 ? rules.getTargets(selected).contains(cell)
                    : piece == seat && !rules.getTargets(cell).isEmpty())
                targets.add(cell);
        }
        return targets;
    }

    /** A tap on a point: plays it when it is a target, picks another piece of the user's, else nothing. */
    public void tap(int cell) {
        if (!isMyTurn()) return;
        int seat = state.getTurn();
        if (getTargets().contains(cell)) {
            if (state.getPendingMoves() > 0) sendMessage(new CellPacket(2, cell));
            else if (state.getPlayerVersion(seat) > 0) sendMessage(new CellPacket(0, cell));
            else if (selected < 0) {
                selected = cell;
                return;
            } else sendMessage(new BytePairPacket(selected, cell));
            // Every sent move clears the pick.
            selected = -1;
        } else if (selected >= 0 && state.getTile(cell).getPiece() == seat) {
            // The pick is cleared before getTargets runs, so the check below tests the tapped
            // piece's own moves rather than the old pick's neighbours.
            selected = -1;
            if (getTargets().contains(cell)) selected = cell;
        }
    }

    /** Hands the seats' counts that the action changed on to the screens. */
    @Override
    public void onActionReceived(int type, byte[] data) {
        super.onActionReceived(type, data);
        // Changes are posted and then cleared, so each is posted once.
        for (PlayerVersionChange change : state.getChanges()) dispatcher.post(change);
        state.getChanges().clear();
    }
}
