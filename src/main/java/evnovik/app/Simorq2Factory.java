package evnovik.app;

import android.content.Context;

/**
 * The two-player simorq module: ChessGame over the table state and its action table
 * (Simorq2TypeMap), on the two-player table screen.
 */
public class Simorq2Factory extends BaseContext<SimorqState, PlayerActions> {
    public Simorq2Factory(Context context) {
        super(new Simorq2Config(), context);
    }

    @Override
    public AbstractGameController<SimorqState> createController(RoomContext context, RoomScheduler scheduler, DataSink sink) {
        // Simorq2TypeMap adds message codes 101 to 103 for the two players' tables.
        return new ChessGame(new TableLog(new TableBoard(), context, scheduler), new Simorq2TypeMap(), context, scheduler, sink);
    }

    @Override
    public BaseFragment<PlayerActions> createFragment(Context context) {
        // Simorq2TableFragment casts the game's state to TableState, so the controller must hold a
        // TableBoard.
        return new Simorq2TableFragment(context);
    }
}
