package evnovik.app;

import java.util.ArrayList;
import java.util.List;

/**
 * Othello for one room, as the screen asks it (PageSource): the squares the local user may play now
 * (pages), a move to one of them (sent as a ByteValue, the square), and each seat's discs.
 */
public class OthelloController extends AbstractGameController<PageListener> implements PageSource {
    public OthelloController(RoomContext context, RoomScheduler scheduler, DataSink sink) {
        super(new PageListener(), new OthelloTypeMap(), context, scheduler, sink);
    }

    @Override
    public boolean isMyTurn() {
        // A negative index means the local user holds no seat and never moves.
        int seat = gameData.getLocalPlayer().getIndex();
        return state.isLoaded() && !state.isOver() && seat >= 0 && seat == state.getTurn();
    }

    /** The local user is to move. */
    @Override
    public boolean isLoaded() {
        return isMyTurn();
    }

    @Override
    public boolean hasPage(int square) {
        // The seat to move is also its disc colour, so the turn is passed as the colour.
        return isMyTurn() && state.getBoard().isLegal(square, state.getTurn());
    }

    @Override
    public List<Integer> getPageList() {
        // Both branches give a new list.
        return isMyTurn() ? state.getBoard().getLegalSquares(state.getTurn()) : new ArrayList<>();
    }

    @Override
    public int[] getPages() {
        // Index 0 and 1 hold the seats' disc counts.
        return state.getScores();
    }

    @Override
    public void loadPage(int square) {
        // The board does not change here. It changes when the server relays the move back as an
        // OthelloMove.
        sendMessage(new ByteValue(square));
    }
}
