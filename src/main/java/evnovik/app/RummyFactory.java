package evnovik.app;

import android.content.Context;

/**
 * Builds the gin rummy controller and screen.
 */
public class RummyFactory extends BaseContext<RummyRound, RummyPresenter> {
    public RummyFactory(Context context) {
        super(new RummyDefinition(), context);
    }

    @Override
    public BoardController2<RummyRound> createController(RoomContext room, RoomScheduler scheduler, DataSink sink) {
        return new RummyController(room, scheduler, sink);
    }

    @Override
    public BaseFragment<RummyPresenter> createFragment(Context context) {
        return new RummyGameFragment(context);
    }
}
