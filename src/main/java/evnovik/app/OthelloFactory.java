package evnovik.app;

import android.content.Context;

/**
 * The othello module: its controller and board screen.
 */
public class OthelloFactory extends BaseContext<PageListener, PageSource> {
    public OthelloFactory(Context context) {
        super(new OthelloDefinition(), context);
    }

    @Override
    public AbstractGameController<PageListener> createController(RoomContext room, RoomScheduler scheduler, DataSink sink) {
        // A new controller for each room. Each builds its own PageListener and board.
        return new OthelloController(room, scheduler, sink);
    }

    @Override
    public BaseFragment<PageSource> createFragment(Context context) {
        // A new board screen each call. It asks the controller as a PageSource.
        return new OthelloFragment(context);
    }
}
