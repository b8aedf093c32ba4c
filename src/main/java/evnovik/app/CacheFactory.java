package evnovik.app;

import android.content.Context;

/**
 * Game module that builds its tracker, board controller and fragment.
 * Extends {@link BaseContext}.
 */
public class CacheFactory extends BaseContext<BoardModel, BoardView> {

    /**
     * Constructs the module with a new {@link GameConfig}.
     *
     * @param context The context associated with this module.
     */
    public CacheFactory(Context context) {
        // Each module gets its own new GameConfig, which the tracker created later reads.
        super(new GameConfig(), context);
    }

    /**
     * Creates the position tracker.
     *
     * @param context The context used to initialize the tracker.
     * @return A {@link GamePositionTracker} instance.
     */
    @Override
    public PositionTracker createRenderer(Context context) {
        // The tracker shares this module's config and options, so it must be created after the
        // constructor runs.
        return new GamePositionTracker(context, this.config, getOptions());
    }

    /**
     * Creates the board controller.
     *
     * @param board  The board.
     * @param track  The move tracker.
     * @param config The data sink.
     * @return A {@link BoardControllerImpl} instance.
     */
    @Override
    public BoardController2<BoardModel> createController(RoomContext board, RoomScheduler track, DataSink config) {
        // A new controller is built on every call; the board, tracker and sink are passed through
        // unchanged.
        return new BoardControllerImpl(board, track, config);
    }

    /**
     * Creates the UI fragment.
     *
     * @param context The context used to initialize the UI fragment.
     * @return An instance of {@link GameFragment}.
     */
    @Override
    public BaseFragment<BoardView> createFragment(Context context) {
        // Returns a new fragment on each call.
        return new GameFragment(context);
    }
}
