package evnovik.app;

import android.content.Context;

/**
 * Game module that builds its tracker, board controller and fragment.
 * Extends {@link BaseContext}.
 */
public class CacheFactory extends BaseContext<MastermindState, MastermindGame> {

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
        // The tracker shares this module's config and theme, so it must be created after the
        // constructor runs.
        return new GamePositionTracker(context, this.config, AppHelper.getGameTheme(context, this));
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
    public AbstractGameController<MastermindState> createController(RoomContext board, RoomScheduler track, DataSink config) {
        // A new controller is built on every call; the board, tracker and sink are passed through
        // unchanged.
        return new BoardControllerImpl(board, track, config);
    }

    /**
     * Creates the UI fragment.
     *
     * @param context The context used to initialize the UI fragment.
     * @return An instance of {@link MastermindFragment}.
     */
    @Override
    public BaseFragment<MastermindGame> createFragment(Context context) {
        // Returns a new fragment on each call.
        return new MastermindFragment(context);
    }
}
