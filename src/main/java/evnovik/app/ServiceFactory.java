package evnovik.app;

import android.content.Context;

/**
 * Builds connectors and board controllers; the single-argument constructor uses a
 * DefaultCommandSpec.
 */
public class ServiceFactory extends ServiceFactoryBase<DataWriter, Controller> {
    public ServiceFactory(Context context) {
        super(new DefaultCommandSpec(), context);
    }

    public ServiceFactory(CommandSpec commandSpec, Context context) {
        super(commandSpec, context);
    }

    @Override
    public Connector createConnector(Context context) {
        return new DefaultConnector(context, getConfig());
    }

    @Override 
    public BoardController2<DataWriter> createBoardController(ConnectionInfo connection, MessageRouter router, MessageFactory factory) {
        return new DefaultBoardController(connection, router, factory);
    }
}
