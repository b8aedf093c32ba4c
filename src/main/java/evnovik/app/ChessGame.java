package evnovik.app;

public class ChessGame extends BoardController2<GameState3> implements PlayerActions {

    public ChessGame(GameModel model, RoomScheduler bus, SfsConnection sfs) {
        this(new GameData(new GameRules(), model, bus), new ObjectTypeMap(), model, bus, sfs);
    }

    public ChessGame(final GameData gameData, ObjectTypeMap typeMap, GameModel model, RoomScheduler bus, SfsConnection sfs) {
        super(gameData, typeMap, model, bus, sfs);
        // Option 1 in the model enables the game option when its value is positive.
        gameData.setOptionEnabled(model.getOptions().get(1) > 0);
    }

    public int getMySeat() {
        return gameData.getSession().getPlayerIndex();
    }

    @Override
    public void sendChoice(byte fil) {
        sendMessage(new ChoiceMessage(fil));
    }

    @Override
    public void playCard(final Card badLand) {
        sendMessage(new PlayCardMessage(badLand));
    }

    @Override
    public void sendSelection(Card2 card) {
        sendMessage(new PayloadCodec(card));
    }

    @Override
    public void playCardWithOption(Card card, byte promotionPiece) {
        sendMessage(new PlayCardMessage(card, promotionPiece));
    }

    @Override
    public boolean isSelectable(Card square) {
        // Only ranks 13 and 14 can be selected, and only outside the play phase.
        return !state.isPlayPhase() && (square.getRank() == 13 || square.getRank() == 14);
    }


    @Override
    public boolean hasPending() {
        return state.getPendingCount() != 0;
    }

    @Override
    public boolean canAct() {
        if (!state.isRoundActive())
            return false;
        if (!state.isPlayPhase()) {
            // Before play, only the active seat may act, and only while holding exactly 12 cards.
            return (state.getActiveSeat() == getMySeat() && state.getHand(state.getActiveSeat()).size() == 12);
        } else
            return getMySeat() == state.getTrick().getTurn();
    }

    @Override
    public boolean canDeclare() {
        // Declaring needs a live connection, no active round, this seat as initiator and a 12-card
        // hand.
        return gameData.getSession().isConnected() && !state.isRoundActive() &&
                state.getInitiator().getSeat() == getMySeat() && state.getHand(getMySeat()).size() == 12;
    }

    @Override
    public boolean canDiscard() {
        // Discarding is allowed while the active hand holds the extra span cards on top of 12.
        return state.isRoundActive() && !state.isPlayPhase() && (state.getActiveSeat() == getMySeat() &&
                state.getHand(state.getActiveSeat()).size() == TimingTable.getSpan(state) + 12);
    }

    @Override
    public boolean isPlayable(Card card) {
        return HeartsRules.canPlayCard(state.getHand(getMySeat()), state.getTrick(), card);
    }

}
