package evnovik.app;

import android.content.Context;

/**
 * Builds the pasur controller and screen.
 */
public class PasurFactory extends BaseContext<ListController, PlayerHand> {
    public PasurFactory(Context context) {
        super(new PasurDefinition(), context);
    }

    @Override
    public AbstractGameController<ListController> createController(RoomContext room, RoomScheduler scheduler, DataSink sink) {
        // A new controller for each room, with its own PasurState.
        return new PasurController(room, scheduler, sink);
    }

    @Override
    public BaseFragment<PlayerHand> createFragment(Context context) {
        // A new table screen each call. It drives the controller as a PlayerHand.
        return new PasurTableFragment(context);
    }
}
