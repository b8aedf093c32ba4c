package evnovik.app;

/**
 * Hokm for one room: the card played goes to the server as a CardItem and the hokm the hakem
 * chooses as a ByteValueField; each action the server relays is applied through GameRules to the
 * state, whose wrapper posts the screen's events.
 */
public class PlaybackPresenter extends AbstractGameController<MutableHokmState> implements Controller {
    public PlaybackPresenter(RoomContext context, RoomScheduler scheduler, DataSink sink) {
        this(new RecordingWrapper(new HokmBoard(), scheduler), new GameRules(), context, scheduler, sink);
    }

    public PlaybackPresenter(RecordingWrapper recordingWrapper, GameRules gameRules, RoomContext context, RoomScheduler scheduler, DataSink sink) {
        super(recordingWrapper, gameRules, context, scheduler, sink);
        // Room option 1 allows the hokm modes besides the four suits.
        recordingWrapper.setFlipped(((Integer) context.getOptions().get(1)).intValue() > 0);
    }

    @Override
    public final boolean isMyTurn() {
        int seat = gameData.getLocalPlayer().getIndex();
        // A negative seat means the local player has no seat; no turn while the state is waiting.
        return seat >= 0 && state.getTrick().nextIndex() == seat && !state.isWaiting();
    }

    /**
     * The local seat is the hakem (who leads the set) and has still to choose the hokm.
     */
    @Override
    public boolean isPlaying() {
        return state.getHokm() == 5 && state.getTrick().getLeaderSeat() == gameData.getLocalPlayer().getIndex();
    }

    @Override
    public boolean canProceed() {
        // Input is allowed only while the state is not waiting.
        return !state.isWaiting();
    }

    @Override
    public void select(Card card) {
        // Only sends the card; the state changes when the server relays the action.
        sendMessage(new CardItem(card));
    }

    @Override
    public final boolean canPlay(Card card) {
        // Checks the local hand against the current trick.
        return HeartsRules.canPlayCard(state.getHand(gameData.getLocalPlayer().getIndex()), state.getTrick(), card);
    }

    @Override
    public void setValue(byte b) {
        // Sends the chosen value; nothing is applied locally.
        sendMessage(new ByteValueField(b));
    }
}
