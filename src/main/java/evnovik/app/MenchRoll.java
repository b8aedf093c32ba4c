package evnovik.app;

/**
 * The number the server rolled for the seat whose turn it is (one byte). With no token to move the
 * turn ends, unless the rules give the seat another roll.
 */
public class MenchRoll implements PacketCodec<VoiceSession> {
    public int value;

    @Override
    public void read(DataReader reader) {
        value = reader.readByte();
    }

    @Override
    public void apply(VoiceSession state) {
        int seat = state.getCurrentTurn();
        MenchTurnDice dice = state.getStatus();
        dice.setPhase(value);
        // Level counts this turn's rolls; a move that keeps the turn resets it to 0.
        dice.setLevel(dice.getLevel() + 1);
        state.setReady(true);
        boolean noMove = state.getStateSync().hasNoMoves();
        // The turn ends before the events are posted, so the screens already see it passed.
        if (noMove)
            endTurn(state, false);
        state.getAdapter().post(new RollEvent(value));
        if (noMove)
            state.getAdapter().post(new NoMoveEvent(seat));
    }

    /**
     * After a move, or a roll with nothing to move: the seat rolls again where the rules say so
     * (a six, or tries left while all its tokens wait at the start), else the next player's turn.
     */
    public static void endTurn(VoiceSession state, boolean moved) {
        MoveHelper rules = state.getStateSync();
        // again, from shouldResign(false), decides whether the same seat rolls next.
        boolean again = rules.shouldResign(false);
        // Not ready either way, since the next step is always a roll.
        state.setReady(false);
        // The turn passes only without a repeat roll. A roll with no move keeps the level, so its
        // count goes on rising.
        if (!again)
            rules.playComputerMove();
        else if (moved)
            state.getStatus().setLevel(0);
    }
}
