package evnovik.app;

import android.content.Context;

public class RequestFactory extends SessionFactoryBase {
  public RequestFactory(Context context) {
    // The factory creates one SessionConfig, and every session it makes shares it.
    super(new SessionConfig(), context);
  }

  @Override
  public BoardController2<GameState3> createSession(
      RoomContext context, RoomScheduler scheduler, DataSink sink) {
    return new BoardSession(context, scheduler, sink);
  }
}
