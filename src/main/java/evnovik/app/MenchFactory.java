package evnovik.app;

import android.content.Context;

/**
 * Builds the Mench controller and screen.
 */
public class MenchFactory extends BaseContext<VoiceSession, PlayerControls> {
    public MenchFactory(Context context) {
        super(new MenchDefinition(), context);
    }

    @Override
    public AbstractGameController<VoiceSession> createController(RoomContext room, RoomScheduler scheduler, DataSink sink) {
        // Each room gets its own controller, with that room's scheduler and sink.
        return new MenchController(room, scheduler, sink);
    }

    @Override
    public BaseFragment<PlayerControls> createFragment(Context context) {
        // The screen is built from the context alone.
        return new MenchGameFragment(context);
    }
}
