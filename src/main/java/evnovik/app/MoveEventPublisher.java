package evnovik.app;

/**
 * Gin rummy state that republishes each change on the message bus after the state has applied it.
 */
public class MoveEventPublisher extends RummyRound {

    /**
     * The {@link RoomScheduler} on which game events are published.
     */
    public final RoomScheduler eventBus;

    public MoveEventPublisher(RoomScheduler eventBus) {
        this.eventBus = eventBus;
    }

    @Override
    public void onPieceAdded(Card addedCard) {
        // The seat is read before the base call, so the event names the seat that added the card
        // even if that call changes the turn.
        int playerPosition = getTurn();
        super.onPieceAdded(addedCard);
        eventBus.post(new DiscardEvent(playerPosition, addedCard));
    }

    @Override
    public void onUndo() {
        // The top of the discard pile is read before the undo, because the event must carry the
        // card being taken back.
        Card undoneCard = getDiscardPile().peek();
        super.onUndo();
        eventBus.post(new TakeDiscardEvent(getTurn(), undoneCard));
    }

    @Override
    public void onGameStart() {
        super.onGameStart();
        eventBus.post(new ReservedHolderB());
    }

    @Override
    public void onGameEnd() {

        super.onGameEnd();
        // A stalemate has no knocker, so nothing is laid off.
        if (isStalemate()) {
            eventBus.post(new SessionBundle(RoundOutcome.Stalemate, getHands(), new LayoffResult()));
        } else {
            // Otherwise, the round result and the meld analysis are computed from this round after
            // the base handler has run.
            eventBus.post(new SessionBundle(
                    RummyScoring.getRoundResult(this), getHands(), RummyScoring.analyzeMelds(this)));
        }
    }

    @Override
    public void onPromotion(int promotionPosition, CardList promotion) {
        super.onPromotion(promotionPosition, promotion);

        eventBus.post(new DealEvent(promotionPosition, promotion));
    }

    @Override
    public void onCapture(final Card cardCaptured) {
        super.onCapture(cardCaptured);
        // Unlike onPieceAdded, this event takes its seat from getTurn after the base call.
        eventBus.post(new DrawEvent(getTurn(), cardCaptured));

    }

    @Override
    public void onMoveMade(Card square) {
        super.onMoveMade(square);
        // Card.EMPTY means nothing was discarded, so only the knock event is posted; otherwise the
        // discard event is posted before it.
        if (!square.equals(Card.EMPTY)) {
            eventBus.post(new DiscardEvent(getTurn(), square));
        }
        eventBus.post(new KnockEvent(getTurn()));
    }

    @Override
    public void onScoreChanged(int seat, int points) {
        super.onScoreChanged(seat, points);
        eventBus.post(new PointEvent(seat, points));
    }

}
