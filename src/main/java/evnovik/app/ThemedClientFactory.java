package evnovik.app;

import android.content.Context;

/**
 * The gin rummy module: builds its controller and screen; an edition gives its own theme and screen
 * (RimClientFactory).
 */
public class ThemedClientFactory extends BaseContext<RummyRound, RummyPresenter> {
    public ThemedClientFactory(Context context) {
        // The definition comes first; the controller and screen are made apart from it.
        super(new RummyDefinition(), context);
    }

    @Override
    public AbstractGameController<RummyRound> createController(RoomContext room, RoomScheduler scheduler, DataSink sink) {
        // A new controller and a new fragment on each call; nothing is kept between rooms.
        return new RummyController(room, scheduler, sink);
    }

    @Override
    public BaseFragment<RummyPresenter> createFragment(Context context) {
        return new RummyGameFragment(context);
    }
}
