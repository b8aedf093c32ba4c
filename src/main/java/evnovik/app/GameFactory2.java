package evnovik.app;

import android.content.Context;

/**
 * Pairs ItemSelectionController as presenter with GameFragment as view. Each create call returns a
 * new instance.
 */
public class GameFactory2 extends BaseFactory<PeerControl, GameView> {

    public GameFactory2(Context context) {
        super(new DefaultProvider(), context);
    }

    @Override
    public BoardController2<PeerControl> createPresenter(RoomContext notifyManager, RoomScheduler roomScheduler, DataSink clickReporter) {
        return new ItemSelectionController(notifyManager, roomScheduler, clickReporter);
    }

    @Override
    public BaseFragment<GameView> createView(Context context) {
        return new GameFragment(context);
    }
}
