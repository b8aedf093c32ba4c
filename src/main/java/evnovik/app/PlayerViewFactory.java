/*
 * Each factory method returns a new object on each call and passes its arguments straight through,
 * and createRenderer also hands over the inherited config and getSettings().
 */
package evnovik.app;

import android.content.Context;

/**
 * Supplies the game-specific renderer, controller and cache to BaseContext, built around a new
 * GameRules instance.
 */
public class PlayerViewFactory extends BaseContext<GameModel, GameData> {
    public PlayerViewFactory(Context context) {
        super(new GameRules(), context);
    }

    @Override
    public Renderer createRenderer(Context context) {
        return new GameRenderer(context, config, getSettings());
    }

    @Override
    public AbstractGameController<GameModel> createController(RoomContext roomContext, RoomScheduler RoomScheduler, DataSink dataSink) {
        return new GameController(roomContext, RoomScheduler, dataSink);
    }

    @Override
    public BaseFragment<GameData> createFragment(Context context) {
        // GameCache is returned here, so it has to be a BaseFragment<GameData>.
        return new GameCache(context);
    }
}
