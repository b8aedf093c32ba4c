package evnovik.app;

import android.content.Context;

/**
 * Wires the chess definition to its controller and board view.
 */
public class ChessFactory extends GameModule<BoardController, BoardRenderer> {
    public ChessFactory(Context context) {
        super(new ChessDefinition(), context);
    }

    @Override
    public BoardController2<BoardController> createGame(GameModel model, RoomScheduler bus, SfsConnection sfs) {
        return new ChessController(model, bus, sfs);
    }

    @Override
    public BaseFragment<BoardRenderer> createBoardView(Context context) {
        return new ChessBoard(context);
    }
}
