package evnovik.app;

/**
 * The pictures game for one room: the user's pick goes to the server as a TrackSelectMessage, and
 * the picks, turn-backs and deals it relays are applied through ClassMap; the queries are answered
 * by the state's rules (BoardAnalyzer).
 */
public class PlayerGameController extends AbstractGameController<SettingsModel> implements TrackSelectionControls {

    public PlayerGameController(RoomContext transport, RoomScheduler dispatcher, DataSink sink) {
        super(new DeviceSettings(), new ClassMap(), transport, dispatcher, sink);
    }

    @Override
    public boolean isIndexEnabled(int index) {
        return state.getPeer().isEmpty(index);
    }

    @Override
    public boolean isIndexSelected(int index) {
        return state.getPeer().isValidMove(index);
    }

    public boolean isMyTurn() {
        // It is our turn when the local player's seat equals the state's phase.
        return gameData.getLocalPlayer().getIndex() == state.getPhase();
    }

    @Override
    public boolean isBuffering() {
        // Buffering holds only on our turn while the peer has fewer than 2 entries.
        return isMyTurn() && state.getPeer().countMovable() < 2;
    }

    @Override
    public int getTrackState(int index) {
        return state.getPeer().countOwned(index);
    }

    @Override
    public void setTrackSelected(int index) {
        // Selection is sent as a message, not applied locally.
        sendMessage(new TrackSelectMessage(index));
    }
}
