package evnovik.app;

/**
 * Controller for a player's view of a game, answering track selection queries from the peer's
 * state.
 */
public class PlayerGameController extends BoardController2<PlayerState> implements TrackSelectionControls {

    public PlayerGameController(Transport transport, Dispatcher dispatcher, DataSink sink) {
        super(new DeviceSettings(), new SessionInfo(), transport, dispatcher, sink);
    }

    @Override
    public boolean isIndexEnabled(int index) {
        return state.getPeer().isEnabled(index);
    }

    @Override
    public boolean isIndexSelected(int index) {
        return state.getPeer().isSelected(index);
    }

    public boolean isMyTurn() {
        // It is our turn when the current player's id equals the state's phase.
        return gameData.getCurrentPlayer().getId() == state.getPhase();
    }

    @Override
    public boolean isBuffering() {
        // Buffering holds only on our turn while the peer has fewer than 2 entries.
        return isMyTurn() && state.getPeer().getCount() < 2;
    }

    @Override
    public int getTrackState(int index) {
        return state.getPeer().getState(index);
    }

    @Override
    public void setTrackSelected(int index) {
        // Selection is sent as a message, not applied locally.
        sendMessage(new TrackSelectMessage(index));
    }
}
