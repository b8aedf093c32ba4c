/*
 * Seat controller whose predicates are derived from the shared state and game data. isEnabled is
 * true only when the local player holds the active seat and the room is not closed, and it gates
 * isMyTurn, isReady, isFinished and isCheck. setHighlighted and setProgress only send messages.
 */
package evnovik.app;

public class RoomSeatController extends AbstractGameController<RoomState> implements GameViewCallbacks {

    public RoomSeatController(RoomContext context, RoomScheduler sink, DataSink dataSink) {
        super(new RoomCounter(sink), new SeatPolicy(), context, sink, dataSink);
    }

    @Override
    public void setHighlighted(Domino seat, boolean isSpectator) {
        sendMessage(new TaggedHeader(seat, isSpectator));
    }

    public final boolean hasExtraSeats() {
        // True when the option at index 1, cast to int, is positive.
        return (int) gameData.getOptions().get(1) > 0;
    }

    @Override
    public boolean isSelected(Domino seat) {
        return RoomRules.isSelected(state, seat);
    }

    @Override
    public boolean isEnabled() {
        return gameData.getLocalPlayer().getIndex() == state.getActiveSeat() && !RoomRules.isClosed(state);
    }

    @Override
    public boolean isMyTurn() {
        return isEnabled();
    }

    @Override
    public void setProgress(int progressTick) {
        sendMessage(new TeamMessage(progressTick));
    }

    @Override
    public boolean isReady() {
        // isReady and isFinished split the case where the active seat has moved: with no extra
        // seats, or with nothing pending, it is ready; with extra seats and pending entries, it is
        // finished.
        return isEnabled() && RoomRules.hasMoved(state, state.getActiveSeat()) && (!hasExtraSeats() || state.getPending().isEmpty());
    }

    @Override
    public boolean isFinished() {
        return isEnabled() && hasExtraSeats() && RoomRules.hasMoved(state, state.getActiveSeat()) && !state.getPending().isEmpty();
    }

    @Override
    public boolean isCheck() {
        // Check applies while the active seat has not yet moved.
        return isEnabled() && !RoomRules.hasMoved(state, state.getActiveSeat());
    }
}
