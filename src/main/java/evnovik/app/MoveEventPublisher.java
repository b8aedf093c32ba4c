package evnovik.app;

/**
 * Board model that republishes each change on the message bus after the model has applied it.
 */
public class MoveEventPublisher extends BoardModel {

    /**
     * The {@link RoomScheduler} on which game events are published.
     */
    public final RoomScheduler eventBus;

    public MoveEventPublisher(RoomScheduler eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    public void onPieceAdded(Card addedCard) {
        // The player is read before the base call, which may change the current player.
        int playerPosition = getCurrentPlayer();
        super.onPieceAdded(addedCard);
        eventBus.post(new PieceAddedEvent(playerPosition, addedCard));
    }

    @Override
    public void onUndo() {
        // The undone move is peeked before the base call removes it from history.
        Card undoneCard = ((Card) getHistory().peek());
        super.onUndo();
        eventBus.post(new UndoEvent(getCurrentPlayer(), undoneCard));
    }

    @Override
    public void onGameStart() {
        super.onGameStart();
        eventBus.post(new ReservedHolderB());
    }

    @Override
    public void onGameEnd() {

        super.onGameEnd();
        // A stalemate has no winner or meld analysis, so those values are null.
        if (isStalemate()) {
            eventBus.post(new SessionBundle(GameOutcome.Stalemate, null, null));
        } else {
            eventBus.post(new SessionBundle(
                    RummyScoring.getRoundResult(this), winner, RummyScoring.analyzeMelds(this)));
        }
    }

    @Override
    public void onPromotion(int promotionPosition, Card2 promotion) {
        super.onPromotion(promotionPosition, promotion);

        eventBus.post(new PromotionEvent(promotionPosition, promotion));
    }

    @Override
    public void onCapture(final Card cardCaptured) {
        super.onCapture(cardCaptured);
        eventBus.post(new CaptureEvent(getCurrentPlayer(), cardCaptured));

    }

    @Override
    public void onMoveMade(Card square) {
        super.onMoveMade(square);
        // The empty card marks a move that adds no piece, so only the move event is published.
        if (!square.equals(Card.EMPTY)) {
            eventBus.post(new PieceAddedEvent(getCurrentPlayer(), square));
        }
        eventBus.post(new MoveMadeEvent(getCurrentPlayer()));
    }

    @Override
    public void onScoreChanged(int offScore, int defScore) {
        super.onScoreChanged(offScore, defScore);
        eventBus.post(new ScoreChangedEvent(offScore, defScore));
    }

}
