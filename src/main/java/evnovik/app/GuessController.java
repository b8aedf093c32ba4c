package evnovik.app;

/**
 * The tile-rack game for one room: the local seat's pick goes to the server as a CardItem and the
 * end of its turn as an EmptyPacket; the server's actions come back through RackTypeMap.
 */
public class GuessController extends AbstractGameController<TileRackGame> implements BoardHandle {
    public GuessController(RoomContext context, RoomScheduler scheduler, DataSink sink) {
        super(new TileRackState(), new RackTypeMap(), context, scheduler, sink);
    }

    /** Applies the server's action, then the screen redraws. */
    @Override
    public void onActionReceived(int type, byte[] data) {
        // The action is applied before the redraw event is posted, so the screen reads the updated
        // state.
        super.onActionReceived(type, data);
        dispatcher.post(new RackEvent());
    }

    @Override
    public int getSeat() {
        return gameData.getLocalPlayer().getIndex();
    }

    @Override
    public boolean isMyTurn() {
        // A negative seat never has the turn, and no seat has it once the game is over.
        return getSeat() >= 0 && state.getTurn() == getSeat() && !state.isGameOver();
    }

    /** A tile of the own rack, or one picked already, while in turn. */
    @Override
    public boolean canPick(Card tile) {
        return isMyTurn() && (state.getRack().contains(tile) || state.getHistory().contains(tile));
    }

    @Override
    public void pick(Card tile) {
        sendMessage(new CardItem(tile));
    }

    @Override
    public void done() {
        sendMessage(new EmptyPacket());
    }
}
