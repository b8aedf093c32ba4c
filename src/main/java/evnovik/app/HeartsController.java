package evnovik.app;

/**
 * Hearts for one room: the local user's card goes to the server as a CardItem and the three cards
 * of the pass as a PayloadCodec; each action the server relays is applied to the state through
 * KindRegistry, and the state posts the screen's events.
 */
public class HeartsController extends AbstractGameController<HeartsState> implements GameHost {
    public HeartsController(RoomContext context, RoomScheduler scheduler, DataSink sink) {
        super(new RecordingBoardProxy(scheduler), new KindRegistry(), context, scheduler, sink);
    }

    public int getSeat() {
        return gameData.getLocalPlayer().getIndex();
    }

    /**
     * The local seat plays when the pass is over and the trick waits for its card.
     */
    @Override
    public boolean isMyTurn() {
        Trick trick = state.getHistory();
        // While hasMoved is false the pass is still running, so no card can be played. A complete
        // trick also blocks play until it is cleared.
        return getSeat() >= 0 && state.hasMoved() && !trick.isComplete() && trick.nextIndex() == getSeat();
    }

    /**
     * The local seat still has to pass its three cards.
     */
    @Override
    public boolean isSwapPhase() {
        // A seat already listed in the cache has passed and is waiting for the others.
        return getSeat() >= 0 && !state.hasMoved() && !state.getCache().containsKey(getSeat());
    }

    @Override
    public boolean canPlay(Card card) {
        return HeartsRules.canPlayCard(state.getHand(getSeat()), state.getHistory(), card);
    }

    @Override
    public void play(Card card) {
        sendMessage(new CardItem(card));
    }

    @Override
    public void swapCards(CardList cards) {
        sendMessage(new PayloadCodec(cards));
    }

    @Override
    public boolean hasWinner() {
        // A complete trick counts as having a winner until it is cleared.
        return state.getHistory().isComplete();
    }
}
