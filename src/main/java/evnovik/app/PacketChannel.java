/*
 * Game controller for the local seat. Outgoing messages are serialised by sendMessage and written
 * to the transport. Each incoming packet becomes a message object from the registry, is read from
 * its bytes and is applied to the board. Turn checks combine the local player's activity, the seat
 * state for the local index and the board's turn seat. getMoveCount returns that local seat index.
 */
package evnovik.app;

/**
 * Game controller that sends game messages and reads incoming packets.
 */
public class PacketChannel extends AbstractGameController<GameContext> implements MafiaGame {

    public final MessageRegistry messageRegistry = new DefaultMessageRegistry();

    public final ObjectFactory parser = new TypedValueFactory();

    public PacketChannel(RoomContext room, RoomScheduler scheduler, DataSink sink) {
        super(new GameContext(), null, room, scheduler, sink);
    }

    /**
     * obj must implement Streamable, or the casts throw; the bytes go out tagged with the local
     * seat index and the message type.
     */
    public static void sendMessage(final PacketChannel channel, Object obj) {
        ByteWriter o = new ByteWriter();
        ((Streamable) obj).write(o);
        channel.transport.writeBytes(channel.getMoveCount(), ((Streamable) obj).getType(), o.toByteArray());
    }

    @Override
    public boolean isActive() {
        if (!gameData.getLocalPlayer().isActive()) {
            return false;
        }
        // Seat state is looked up by the local player's index, which getMoveCount returns.
        final SelectionState turn = state.getSeatState(getMoveCount());
        return turn != null && turn.isActive();
    }

    @Override
    public boolean isValid() {
        // Valid only when active and the board's turn seat is the local player's index.
        return isActive() && gameData.getLocalPlayer().getIndex() == getBoard().getTurnSeat();
    }

    @Override
    public MafiaBoard getBoard() {
        return state.getBoard();
    }

    @Override
    public GameContext getState() {
        return state;
    }

    @Override
    public PlaybackControls getClock() {
        // Builds a new adapter on each call.
        return new PlayerListenerAdapter(this);
    }

    @Override
    public void onActionReceived(int time, byte[] packet) {
        // The int argument is the registry key that picks which message object to build.
        MafiaPacket listener = messageRegistry.create(time);
        DataReader buffer = new DataReader(packet);
        // Factory-aware messages read their fields with the value parser; all others read from the
        // raw buffer.
        if (listener instanceof FactoryAwareMessage) {
            ((FactoryAwareMessage) listener).readWith(buffer, parser);
        } else listener.read(buffer);
        getBoard().apply(listener);
    }

    /** The local user's turn, as the screens ask it. */
    @Override
    public boolean isMyTurn() {
        return isValid();
    }

    @Override
    public boolean isPaused() {
        return StateChecks.isIdle(this);
    }

    @Override
    public boolean isRunning() {
        return StateChecks.isCodeTen(this);
    }

    @Override
    public int getMoveCount() {
        return gameData.getLocalPlayer().getIndex();
    }
}
