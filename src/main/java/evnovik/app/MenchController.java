package evnovik.app;

import java.util.Collections;
import java.util.List;

/**
 * Mench for one room. The user asks the server for a roll (an EmptyPacket) and sends the cell of
 * the token to move (a ByteValue); the numbers rolled, the moves and the players leaving come back
 * as actions applied through MenchTypeMap.
 */
public class MenchController extends AbstractGameController<VoiceSession> implements PlayerControls {
    public MenchController(RoomContext context, RoomScheduler scheduler, DataSink sink) {
        super(new VoiceChannelState(), new MenchTypeMap(), context, scheduler, sink);
    }

    @Override
    public boolean isMyTurn() {
        int seat = gameData.getLocalPlayer().getIndex();
        // A negative seat, meaning none at the table, never has the turn, and neither does a
        // disabled seat.
        return seat >= 0 && seat == state.getCurrentTurn() && state.getPlayer(seat).isEnabled();
    }

    @Override
    public boolean canRoll() {
        // Rolling is allowed only until this turn's number is in; ready marks a roll taken.
        return isMyTurn() && !state.isReady();
    }

    @Override
    public void release() {
        // Sends the roll request only when rolling is allowed, and does nothing otherwise.
        if (canRoll())
            sendMessage(new EmptyPacket());
    }

    @Override
    public boolean isChoosingMove() {
        return isMyTurn() && state.isReady() && !getMovableTokens().isEmpty();
    }

    @Override
    public List<Integer> getMovableTokens() {
        // Before a roll, no token can move.
        if (!state.isReady())
            return Collections.emptyList();
        return state.getStateSync().getMoves().getTopMoves();
    }

    @Override
    public boolean canMove(int index) {
        return isChoosingMove() && getMovableTokens().contains(index);
    }

    @Override
    public void move(int index) {
        // Sends the cell unchecked; canMove tells whether it is allowed.
        sendMessage(new ByteValue(index));
    }
}
