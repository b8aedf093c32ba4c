package evnovik.app;

public class SelectionTracker extends PlaybackPresenter implements PlayerControls2 {
    public final Packet packet;

    public SelectionTracker(RoomContext context, RoomScheduler scheduler, DataSink sink) {
        super(new RecordingListener(new RecordingBuffer(), scheduler), new ItemTypeMap(), context, scheduler, sink);
        // The model must be a Packet, or this cast throws.
        this.packet = (Packet) this.model;
    }

    @Override
    public void play() {
        send(new PlayCommand(true));
    }

    @Override
    public void setQueue(Card[] cards) {
        send(new CardsCommand(cards));
    }

    @Override
    public boolean canProceed() {
        // Proceeding requires phase exactly 26, while isReady and hasNext need a phase below 26.
        return super.canProceed() && this.packet.getPhase() == 26;
    }

    @Override
    public boolean isReady() {
        // Also requires that the current seat is this session's seat, that the packet is not
        // locked, and that the round status is not 5.
        return session.getSeat().isValid() && this.packet.isActive() && this.packet.getPhase() < 26 && PacketRules.currentSeat(this.packet) == session.getSeat().getIndex() && !PacketRules.isLocked(this.packet) && this.packet.getRound().getStatus() != 5;
    }

    @Override
    public boolean hasNext() {
        return this.packet.isActive() && this.packet.getPhase() >= 6 && this.packet.getPhase() < 26;
    }

    @Override
    public boolean isEmpty() {
        // True only with exactly 5 cards in the own hand and a phase of 4 or lower.
        return session.getSeat().isValid() && this.packet.isActive() && this.packet.getHand(session.getSeat().getIndex()).size() == 5 && this.packet.getPhase() <= 4;
    }

    @Override
    public void clearQueue() {
        send(new PlayCommand(false));
    }
}
