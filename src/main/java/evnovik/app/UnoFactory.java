/*
 * Supplies the game's parts on top of a DefaultProvider and the context. createController returns
 * an ItemSelectionController over the room context, scheduler and data sink. createFragment
 * returns a new GameFragment.
 */
package evnovik.app;

import android.content.Context;

public class UnoFactory extends BaseContext<PeerControl, ItemSelection> {

    public UnoFactory(Context context) {
        super(new DefaultProvider(), context);
    }

    @Override
    public AbstractGameController<PeerControl> createController(RoomContext notifyManager, RoomScheduler roomScheduler, DataSink clickReporter) {
        return new ItemSelectionController(notifyManager, roomScheduler, clickReporter);
    }

    @Override
    public BaseFragment<ItemSelection> createFragment(Context context) {
        return new GameFragment(context);
    }
}
