/*
 * Fills in BaseContext for GameData and GameOptions by overriding four factory methods, which
 * return the value selector, theme, game controller and options fragment; the constructor passes a
 * new DefaultTransport and the context to the superclass.
 */
package evnovik.app;

import android.content.Context;

public class ChessControllerFactory extends BaseContext<GameData, GameOptions> {

    public ChessControllerFactory(Context context) {
        super(new DefaultTransport(), context);
    }

    @Override
    public ValueSelector createRenderer(Context context) {
        return new ValueSelectorImpl(context, this);
    }

    @Override
    public GameTheme createTheme() {
        // config comes from the superclass and is handed to the theme as is.
        return new GameThemeImpl(config);
    }

    @Override
    public AbstractGameController<GameData> createController(RoomContext session, RoomScheduler scheduler, DataSink sink) {
        return new GameController(session, scheduler, sink);
    }

    @Override
    public BaseFragment<GameOptions> createFragment(Context context) {
        return new GameOptionsFragment(context);
    }
}
