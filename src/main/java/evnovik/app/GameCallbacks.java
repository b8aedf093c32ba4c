/*
 * Factory contract that builds a state result callback from a room context, scheduler and sink.
 */
package evnovik.app;

public interface GameCallbacks<State extends GameData> {
    public ResultCallback<State> createState(RoomContext context, RoomScheduler bookkeeper, DataSink scroller);
}
