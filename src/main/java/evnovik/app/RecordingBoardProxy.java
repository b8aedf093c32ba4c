package evnovik.app;

/**
 * A board state keeping track of all state mutations forwarded to a room scheduler
 *
 */
public class RecordingBoardProxy extends HeartsBoard {

    public final RoomScheduler scheduler;


    /**
     * Constructor
     *
     * @param scheduler the room scheduler
     */
    public RecordingBoardProxy(final RoomScheduler scheduler) {
        this.scheduler = scheduler;
    }


    @Override
    public HeartsState setCollectedVisible(final boolean visible) {
        // Posted before super runs, so getCollected reflects the state before the change.
        scheduler.post(visible ?
                new ShowCollectedEvent(getCollectedCards()) :
                new HideCollectedEvent());
        return super.setCollectedVisible(visible);
    }


    @Override
    public HeartsState play(final Card card) {
        // The trick's next index before super.play is the seat of the card being played.
        scheduler.post(new PlayEvent(getHistory().nextIndex(), card));
        return super.play(card);
    }


    @Override
    public HeartsState setCards(final int totalVisibleCards, final CardList missingCard) {
        // Super runs first, so the event is posted only after the state is applied.
        super.setCards(totalVisibleCards, missingCard);
        scheduler.post(new IndexedCards(totalVisibleCards, missingCard));
        return this;
    }


    @Override
    public HeartsState setCounter(int idx, byte counter) {
        super.setCounter(idx, counter);
        scheduler.post(new PointEvent(idx, counter));
        return this;
    }


    @Override
    public HeartsState complete() {
        super.complete();
        // Posts the full history once the board is complete.
        scheduler.post(new TargetHolder(getHistory()));
        return this;
    }
}
