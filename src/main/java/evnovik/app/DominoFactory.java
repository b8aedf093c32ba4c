package evnovik.app;

import android.content.Context;

/**
 * The domino module: its controller and screen.
 */
public class DominoFactory extends BaseContext<RoomState, RoomSeatController> {
    public DominoFactory(Context context) {
        super(new DominoDefinition(), context);
    }

    @Override
    public AbstractGameController<RoomState> createController(RoomContext room, RoomScheduler scheduler, DataSink sink) {
        // Builds a new controller on each call, bound to the given room, scheduler and sink.
        return new RoomSeatController(room, scheduler, sink);
    }

    @Override
    public BaseFragment<RoomSeatController> createFragment(Context context) {
        // Builds a new DominoFragment on each call.
        return new DominoFragment(context);
    }
}
