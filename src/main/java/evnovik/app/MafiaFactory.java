package evnovik.app;

import android.content.Context;

/**
 * The mafia module: its controller and screen; the room's game page hands it the room's session (its
 * voice chat) before it asks for the screen, which gets it in its options.
 */
public class MafiaFactory extends BaseContext<GameContext, PacketChannel> implements GameCallbacksHolder {
    /**
     * Null until the room's game page sets it. The options tolerate a null session.
     */
    public SessionContext session;

    public MafiaFactory(Context context) {
        super(new MafiaDefinition(), context);
    }

    @Override
    public void setSession(SessionContext session) {
        this.session = session;
    }

    @Override
    public AbstractGameController<GameContext> createController(RoomContext room, RoomScheduler scheduler, DataSink sink) {
        return new PacketChannel(room, scheduler, sink);
    }

    @Override
    public BaseFragment<PacketChannel> createFragment(Context context) {
        // The options keep the session set by now, so a later setSession doesn't reach this
        // screen.
        return new MafiaGameFragment(context, new MafiaOptions(session));
    }
}
