package evnovik.app;

public class PlaybackPresenter extends BoardController2<DataWriter> implements Controller {
    public PlaybackPresenter(RoomContext context, RoomScheduler scheduler, DataSink sink) {
        this(new RecordingWrapper(new BoardState4(), scheduler), new GameRules(), context, scheduler, sink);
    }

    public PlaybackPresenter(RecordingWrapper recordingWrapper, GameRules gameRules, RoomContext context, RoomScheduler scheduler, DataSink sink) {
        super(recordingWrapper, gameRules, context, scheduler, sink);
        recordingWrapper.setEnabled(((Integer) context.getOptions().get(1)).intValue() > 0);
    }

    @Override
    public final boolean isMyTurn() {
        return session.getPlayer().isSeated() && game.getTurnSeat() == session.getPlayer().getSeat() && !game.isWaiting();
    }

    @Override
    public boolean isTrickLeader() {
        return game.getPhase() != 5 && game.getTrick().getLeaderSeat() == session.getPlayer().getSeat();
    }

    @Override
    public void playCard(Card card) {
        sendMessage(new CardItem(card));
    }

    @Override
    public final boolean canPlay(Card card) {
        return HeartsRules.canPlayCard(game.getHand(session.getPlayer().getSeat()), game.getTrick(), card);
    }

    @Override
    public void sendByte(byte b) {
        sendMessage(new ByteValueField(b));
    }
}
