package evnovik.app;

/**
 * Board model that republishes each change on the message bus after the model has applied it.
 */
public class MoveEventPublisher extends BoardModel {

    /**
     * The {@link MessageBus} on which game events are published.
     */
    public final MessageBus eventBus;

    public MoveEventPublisher(MessageBus eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    public void onPieceAdded(Card addedCard) {
        // The player is read before the base call, which may change the current player.
        int playerPosition = getCurrentPlayer();
        super.onPieceAdded(addedCard);
        eventBus.publish(new PieceAddedEvent(playerPosition, addedCard));
    }

    @Override
    public void onUndo() {
        // The undone move is peeked before the base call removes it from history.
        Card undoneCard = ((Card) getHistory().peek());
        super.onUndo();
        eventBus.publish(new UndoEvent(getCurrentPlayer(), undoneCard));
    }

    @Override
    public void onGameStart() {
        super.onGameStart();
        eventBus.publish(new ReservedHolderB());
    }

    @Override
    public void onGameEnd() {

        super.onGameEnd();
        // A stalemate has no winner or meld analysis, so those values are null.
        if (isStalemate()) {
            eventBus.publish(new SessionBundle(GameOutcome.Stalemate, null, null));
        } else {
            eventBus.publish(new SessionBundle(
                    RummyScoring.getRoundResult(this), winner, RummyScoring.analyzeMelds(this)));
        }
    }

    @Override
    public void onPromotion(int promotionPosition, Card2 promotion) {
        super.onPromotion(promotionPosition, promotion);

        eventBus.publish(new PromotionEvent(promotionPosition, promotion));
    }

    @Override
    public void onCapture(final Card cardCaptured) {
        super.onCapture(cardCaptured);
        eventBus.publish(new CaptureEvent(getCurrentPlayer(), cardCaptured));

    }

    @Override
    public void onMoveMade(Card square) {
        super.onMoveMade(square);
        // The empty card marks a move that adds no piece, so only the move event is published.
        if (!square.equals(Card.EMPTY)) {
            eventBus.publish(new PieceAddedEvent(getCurrentPlayer(), square));
        }
        eventBus.publish(new MoveMadeEvent(getCurrentPlayer()));
    }

    @Override
    public void onScoreChanged(int offScore, int defScore) {
        super.onScoreChanged(offScore, defScore);
        eventBus.publish(new ScoreChangedEvent(offScore, defScore));
    }

}
