/*
 * Supplies BaseContext with the three parts of a hokm room. These are a ThreeWayToggle editor, a
 * PlaybackPresenter controller built from the room connection, scheduler and data sink, and a
 * HokmTableFragment. Each create call returns a new instance.
 */
package evnovik.app;

import android.content.Context;

/**
 * Builds the hokm room-parameter editor, controller and table; the single-argument constructor uses a
 * DefaultCommandSpec (four players).
 */
public class ServiceFactory extends BaseContext<MutableHokmState, Controller> {
    public ServiceFactory(Context context) {
        super(new DefaultCommandSpec(), context);
    }

    public ServiceFactory(CommandSpec commandSpec, Context context) {
        super(commandSpec, context);
    }

    @Override
    public ValueSelector createRenderer(Context context) {
        // config is inherited from BaseContext, and the theme is looked up on each call.
        return new ThreeWayToggle(context, AppHelper.getGameTheme(context, config));
    }

    @Override 
    public AbstractGameController<MutableHokmState> createController(RoomContext connection, RoomScheduler router, DataSink factory) {
        return new PlaybackPresenter(connection, router, factory);
    }

    @Override
    public BaseFragment<Controller> createFragment(Context context) {
        return new HokmTableFragment(context);
    }
}
