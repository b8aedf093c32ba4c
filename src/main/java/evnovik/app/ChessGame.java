/*
 * Client-side controller for a card game played on SimorqState. It sends the local player's
 * choices, selections and card plays as messages. It also tells which actions are open to the
 * local seat by reading the shared state (pending entry, active play, each seat's card slot, timer
 * and history) and comparing the seat to act with getMySeat.
 */
package evnovik.app;

public class ChessGame extends AbstractGameController<SimorqState> implements PlayerActions {

    public ChessGame(RoomContext model, RoomScheduler bus, DataSink sfs) {
        this(new LoggingState(new SimorqBoard(model.getSpec().getIndex()), model, bus), new ObjectTypeMap(), model, bus, sfs);
    }

    public ChessGame(final SimorqState gameData, ObjectTypeMap typeMap, RoomContext model, RoomScheduler bus, DataSink sfs) {
        super(gameData, typeMap, model, bus, sfs);
        // Option 1 above zero sets the game data's enabled flag.
        gameData.setEnabled(model.getOptions().get(1) > 0);
    }

    public int getMySeat() {
        return gameData.getLocalPlayer().getIndex();
    }

    @Override
    public void sendChoice(byte fil) {
        sendMessage(new ByteValueField(fil));
    }

    @Override
    public void playCard(final Card badLand) {
        sendMessage(new PlayCardMessage(badLand));
    }

    @Override
    public void sendSelection(CardList card) {
        sendMessage(new PayloadCodec(card));
    }

    @Override
    public void playCardWithOption(Card card, byte promotionPiece) {
        sendMessage(new PlayCardMessage(card, promotionPiece));
    }

    @Override
    public boolean isSelectable(Card square) {
        // Only cards of rank 13 or 14 can be picked, and only while play is not active.
        return !state.isActive() && (square.getRank() == 13 || square.getRank() == 14);
    }


    @Override
    public boolean hasPending() {
        return state.hasPending();
    }

    @Override
    public boolean canAct() {
        // No action is open without a pending entry.
        if (!state.hasPending())
            return false;
        if (!state.isActive()) {
            // Before play starts, the pending seat must be the local one and must hold exactly 12
            // cards.
            return (state.getPending() == getMySeat() && state.getSlot(state.getPending()).size() == 12);
        } else
            // On the two-player table (TableState) a player plays for his table too, seat 2 or 3.
            return getMySeat() == state.getHistory().nextIndex() % state.getSize();
    }

    @Override
    public boolean canDeclare() {
        // Declaring needs an active local player, no pending entry, the timer on the local seat
        // and exactly 12 cards in that seat's slot.
        return gameData.getLocalPlayer().isActive() && !state.hasPending() &&
                state.getTimer().currentIndex() == getMySeat() && state.getSlot(getMySeat()).size() == 12;
    }

    @Override
    public boolean canDiscard() {
        // The discarding seat holds 12 cards plus TimingTable.getSpan extra, so with a span of 2
        // the slot must hold 14.
        return state.hasPending() && !state.isActive() && (state.getPending() == getMySeat() &&
                state.getSlot(state.getPending()).size() == TimingTable.getSpan(state) + 12);
    }

    @Override
    public boolean isPlayable(Card card) {
        // The card is checked against the hand of the seat that plays next according to the
        // history.
        return HeartsRules.canPlayCard(state.getSlot(state.getHistory().nextIndex()), state.getHistory(), card);
    }

    /** The local seat bids, puts the widow's cards down or plays. */
    @Override
    public boolean isMyTurn() {
        return canDeclare() || canDiscard() || canAct();
    }
}
