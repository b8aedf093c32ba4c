package evnovik.app;

/**
 * Coordinates Rummy actions.
 */
public class RummyController extends AbstractGameController<RummyRound> implements RummyPresenter
{
    /**
     * Creates a Rummy controller.
     *
     * @param room the room.
     * @param scheduler the room's event bus.
     * @param sink message sink.
     */
    public RummyController(final RoomContext room, final RoomScheduler scheduler, final DataSink sink) {
        super(new MoveEventPublisher(scheduler), new RummyRules(), room, scheduler, sink);
    }
	
    /**
     * Checks whether local actions are allowed.
     *
     * @return true if the local player may knock.
     */
	@Override
	public boolean canKnock() {
		// Knocking is allowed only on the local turn and when the hand permits it.
		return this.isMyTurn() && RummyScoring.canKnock(this.state);
	}
	
    /**
     * Sends a selected Rummy card move.
     *
     * @param card selected card.
     */
	@Override
	public void discard(final Card card) {
		// False marks an ordinary discard, unlike the knock.
		this.sendMessage(new CardMove(card, false));
	}
	
    /**
     * Draws the local turn's card from the deck.
     */
	@Override
	public void drawFromDeck() {
		this.sendMessage(new TurnAction(false));
	}
	
    /**
     * Checks whether play is complete.
     *
     * @return true if complete.
     */
	@Override
	public boolean isComplete() {
		return RummyScoring.isStockExhausted(this.state);
	}
	
    /**
     * Checks whether a picked card is not the card taken from the discard pile in this turn.
     *
     * @param card card.
     * @return true if the card differs from the card taken.
     */
	@Override
	public boolean canDiscard(final Card card) {
		return !card.equals(this.state.getLastDrawnCard());
	}
	
    /**
     * Takes the top card of the discard pile.
     */
	@Override
	public void takeDiscarded() {
		// True marks the pile; drawFromDeck sends false.
		this.sendMessage(new TurnAction(true));
	}
	
    /**
     * Checks whether the local turn waits for a discard.
     *
     * @return true if the hand is full.
     */
	@Override
	public boolean canUndercut() {
		// A hand of 11 cards counts as full, and only during the local turn.
		return this.isMyTurn() && this.state.getCurrentHand().size() == 11;
	}
	
    /**
     * Checks whether it is the local player turn.
     *
     * @return true if local player should act.
     */
	public boolean isMyTurn() {
		// Finished or knocked sets never count as the local turn; the turn is compared with the
		// local seat.
		return !this.state.isFinished() && !this.state.isKnocked() && this.state.getTurn() == this.getSeat();
	}
	
    /**
     * Knocks.
     */
	@Override
	public void knock() {
		// The empty card with the flag set knocks; the server names the card discarded.
		this.sendMessage(new CardMove(Card.EMPTY, true));
	}
	
    /**
     * Checks whether the local turn waits for a draw.
     *
     * @return true if the hand has ten cards.
     */
	@Override
	public boolean isDrawPhase() {
		// Ten cards with stock left is the draw phase; an exhausted stock never is.
		return this.isMyTurn() && this.state.getCurrentHand().size() == 10 && !RummyScoring.isStockExhausted(this.state);
	}
	
    /**
     * Reads the local seat that {@link #isMyTurn()} compares with the state.
     *
     * @return the seat, negative for a spectator.
     */
	private int getSeat() {
		return this.gameData.getLocalPlayer().getIndex();
	}
}
