package evnovik.app;

/**
 * Coordinates Rummy actions.
 */
public class RummyController extends BoardController2<RummyState> implements RummyActions
{
    /**
     * Creates a Rummy controller.
     *
     * @param session session info.
     * @param data game data.
     * @param sink message sink.
     */
    public RummyController(final SessionInfo session, final GameData data, final DataSink sink) {
        super(new MoveEventPublisher(data), new RummyRules(), session, data, sink);
    }
	
    /**
     * Checks whether local actions are allowed.
     *
     * @return true if the local player may knock.
     */
	@Override
	public boolean canUndo() {
		// Undo is allowed only on the local turn and when knocking is permitted.
		return this.isMyTurn() && RummyScoring.canKnock(this.state);
	}
	
    /**
     * Sends a selected Rummy card move.
     *
     * @param card selected card.
     */
	@Override
	public void onGuessSelected(final Card card) {
		// False marks an ordinary pick, unlike the default move.
		this.sendMessage(new CardMove(card, false));
	}
	
    /**
     * Completes a local Rummy turn.
     */
	@Override
	public void onPassTurn() {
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
     * Checks whether a picked card is not the in-progress draw.
     *
     * @param card card.
     * @return true if the card differs from the current card.
     */
	@Override
	public boolean isWrongChoice(final Card card) {
		// Any card other than the current card counts as wrong, including the empty card.
		return !card.equals(this.state.getCurrentCard());
	}
	
    /**
     * Forfeits the local Rummy turn.
     */
	@Override
	public void onForfeit() {
		// True marks forfeit; onPassTurn sends false for a normal turn end.
		this.sendMessage(new TurnAction(true));
	}
	
    /**
     * Checks whether the rack is full.
     *
     * @return true if full.
     */
	@Override
	public boolean isFull() {
		// A hand of 11 cards counts as full, and only during the local turn.
		return this.isMyTurn() && this.state.getHand().size() == 11;
	}
	
    /**
     * Checks whether it is the local player turn.
     *
     * @return true if local player should act.
     */
	public boolean isMyTurn() {
		// Finished or paused games never count as the local turn; the turn is compared with the
		// round limit setting.
		return !this.state.isFinished() && !this.state.isPaused() && this.state.getTurn() == this.getRoundLimit();
	}
	
    /**
     * Selects the default add move.
     */
	@Override
	public void onSelectDefault() {
		// The empty card with the flag set requests the default move.
		this.sendMessage(new CardMove(Card.EMPTY, true));
	}
	
    /**
     * Checks whether the rack is almost full.
     *
     * @return true if almost full.
     */
	@Override
	public boolean isNearlyFull() {
		// Ten cards with stock left counts as nearly full; an exhausted stock never does.
		return this.isMyTurn() && this.state.getHand().size() == 10 && !RummyScoring.isStockExhausted(this.state);
	}
	
    /**
     * Reads the value that {@link #isMyTurn()} compares with the state.
     *
     * @return control value.
     */
	private int getRoundLimit() {
		return this.gameData.getSettings().getRoundLimit();
	}
}
