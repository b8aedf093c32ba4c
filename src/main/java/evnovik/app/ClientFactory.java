/*
 * Supplies the checkers parts to BaseContext. A CheckersConfig goes to the base constructor, and
 * the factory methods build a CheckersController for a room, scheduler and sink, and a
 * CheckersBoardFragment for display.
 */
package evnovik.app;

import android.content.Context;

public class ClientFactory extends BaseContext<CheckersState, ItemSource> {
   public ClientFactory(Context context) {
      super(new CheckersConfig(), context);
   }

   @Override
   public AbstractGameController<CheckersState> createController(RoomContext room, RoomScheduler scheduler, DataSink sink) {
      return new CheckersController(room, scheduler, sink);
   }

   @Override
   public BaseFragment<ItemSource> createFragment(Context context) {
      return new CheckersBoardFragment(context);
   }
}
