/*
 * Plugs chess into the shared game framework. The base class gets a ChessDefinition, and the two
 * factory methods give each room a ChessController and a ChessBoardFragment.
 */
package evnovik.app;

import android.content.Context;

public class ChessFactory extends BaseContext<ChessState, ChessController> {
    public ChessFactory(Context context) {
        super(new ChessDefinition(), context);
    }

    @Override
    public AbstractGameController<ChessState> createController(RoomContext model, RoomScheduler bus, DataSink sfs) {
        return new ChessController(model, bus, sfs);
    }

    @Override
    public BaseFragment<ChessController> createFragment(Context context) {
        return new ChessBoardFragment(context);
    }
}
