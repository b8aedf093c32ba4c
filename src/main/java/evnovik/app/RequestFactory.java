/*
 * Builds a game context on a new SessionConfig. It creates a ChessGame as the room's controller
 * and a SimorqTableFragment as its fragment.
 */
package evnovik.app;

import android.content.Context;

public class RequestFactory extends BaseContext<SimorqState, PlayerActions> {
  public RequestFactory(Context context) {
    super(new SessionConfig(), context);
  }

  @Override
  public AbstractGameController<SimorqState> createController(
      RoomContext context, RoomScheduler scheduler, DataSink sink) {
    return new ChessGame(context, scheduler, sink);
  }

  @Override
  public BaseFragment<PlayerActions> createFragment(Context context) {
    return new SimorqTableFragment(context);
  }
}
