package evnovik.app;

/**
 * Mastermind for one room. The local user's guess goes to the server as a ByteArrayMessage (type 0,
 * the pegs); the server, which holds the secret, relays it to the room with its answer, and at the
 * end shows the secret (MastermindTypeMap).
 */
public class BoardControllerImpl extends AbstractGameController<MastermindState> implements MastermindGame {
    public BoardControllerImpl(RoomContext context, RoomScheduler scheduler, DataSink sink) {
        super(new MastermindState(), new MastermindTypeMap(), context, scheduler, sink);
    }

    @Override
    public boolean isMyTurn() {
        int seat = gameData.getLocalPlayer().getIndex();
        // False before the first snapshot and after the end. A seat below zero never has the turn.
        return state.isLoaded() && !state.isFinished() && seat >= 0 && seat == state.getTurn();
    }

    @Override
    public void sendGuess(byte[] pegs) {
        sendMessage(new ByteArrayMessage(pegs));
    }
}
