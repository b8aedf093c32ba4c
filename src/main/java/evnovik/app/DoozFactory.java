package evnovik.app;

import android.content.Context;

/**
 * The dooz module: its controller and board screen.
 */
public class DoozFactory extends BaseContext<BoardGame, DoozController> {
    public DoozFactory(Context context) {
        super(new DoozDefinition(), context);
    }

    @Override
    public AbstractGameController<BoardGame> createController(RoomContext room, RoomScheduler scheduler, DataSink sink) {
        // Each controller is built with its own new BoardGame, so every room keeps a separate
        // state.
        return new DoozController(room, scheduler, sink);
    }

    @Override
    public BaseFragment<DoozController> createFragment(Context context) {
        // The board screen, whose controller type matches the one made above.
        return new DoozFragment(context);
    }
}
