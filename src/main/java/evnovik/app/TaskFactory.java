/*
 * Service factory built with a TaskCodec whose controllers are SelectionTracker instances for the
 * given room, scheduler and data sink.
 */
package evnovik.app;

import android.content.Context;

public class TaskFactory extends ServiceFactory {

    public TaskFactory(Context context) {
        super(new TaskCodec(), context);
    }

    @Override
    public AbstractGameController<MutableHokmState> createController(RoomContext info, RoomScheduler endpoint, DataSink client) {
        return new SelectionTracker(info, endpoint, client);
    }
}
