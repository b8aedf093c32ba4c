package evnovik.app;

import android.content.Context;

/**
 * Builds the hearts controller and table screen.
 */
public class HeartsFactory extends BaseContext<HeartsState, GameHost> {
    public HeartsFactory(Context context) {
        super(new HeartsDefinition(), context);
    }

    @Override
    public AbstractGameController<HeartsState> createController(RoomContext room, RoomScheduler scheduler, DataSink sink) {
        // Each call builds a new controller, so rooms share no game state.
        return new HeartsController(room, scheduler, sink);
    }

    @Override
    public BaseFragment<GameHost> createFragment(Context context) {
        return new HeartsGameFragment(context);
    }
}
