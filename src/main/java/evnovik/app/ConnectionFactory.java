/*
 * Wires the tile-rack game together: a new GuessController for each controller request, a new
 * TileRackFragment for each fragment request, and a DefaultSerializer for BaseContext.
 */
package evnovik.app;

import android.content.Context;

public class ConnectionFactory extends BaseContext<TileRackGame, BoardHandle> {
    @Override
    public AbstractGameController<TileRackGame> createController(RoomContext context, RoomScheduler bookkeeper, DataSink scroller) {
        return new GuessController(context, bookkeeper, scroller);
    }

    @Override
    public BaseFragment<BoardHandle> createFragment(Context context) {
        return new TileRackFragment(context);
    }

    public ConnectionFactory(Context context) {
        // BaseContext receives a DefaultSerializer along with the context.
        super(new DefaultSerializer(), context);
    }
}
