package evnovik.app;

import android.content.Context;

/**
 * Builds connectors and board controllers; the single-argument constructor uses a
 * DefaultCommandSpec.
 */
public class ServiceFactory extends BaseContext<DataWriter, Controller> {
    public ServiceFactory(Context context) {
        super(new DefaultCommandSpec(), context);
    }

    public ServiceFactory(CommandSpec commandSpec, Context context) {
        super(commandSpec, context);
    }

    @Override
    public Connector createRenderer(Context context) {
        return new DefaultConnector(context, config);
    }

    @Override 
    public BoardController2<DataWriter> createController(RoomContext connection, RoomScheduler router, DataSink factory) {
        return new DefaultBoardController(connection, router, factory);
    }
}
