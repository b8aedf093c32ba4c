/*
 * Presenter for a card round that reads game state from the shared Packet and sends the player's
 * choices as messages. play and clearQueue send true and false, and setQueue sends the chosen
 * cards. The boolean checks combine the packet's active flag, its phase and this session's seat.
 * Some checks also use the hand or the rules helper.
 */
package evnovik.app;

public class SelectionTracker extends PlaybackPresenter implements HokmControls {
    public final Packet packet;

    public SelectionTracker(RoomContext context, RoomScheduler scheduler, DataSink sink) {
        super(new RecordingListener(new RecordingBuffer(), scheduler), new ItemTypeMap(), context, scheduler, sink);
        // The base class's state must be a Packet, or this cast throws ClassCastException at
        // construction.
        this.packet = (Packet) this.state;
    }

    /**
     * Seat index of the local player; the checks below treat a negative value as having no seat.
     */
    public int getSeat() {
        return gameData.getLocalPlayer().getIndex();
    }

    @Override
    public void play() {
        sendMessage(new BooleanValueSerializer(true));
    }

    @Override
    public void setQueue(Card[] cards) {
        sendMessage(new CardsCommand(cards));
    }

    @Override
    public boolean canProceed() {
        // Adds to the base condition that the phase is exactly 26.
        return super.canProceed() && this.packet.getPhase() == 26;
    }

    @Override
    public boolean isReady() {
        // Also requires that the drawing seat is this session's seat, that it may still take
        // cards, and that a card is turned up.
        return getSeat() >= 0 && this.packet.isActive() && this.packet.getPhase() < 26 && HokmRules.getCurrentPlayer(this.packet) == getSeat() && !HokmRules.isLocked(this.packet) && this.packet.getLastMessage().getSuit() != 5;
    }

    @Override
    public boolean hasNext() {
        // True only while the packet is active and its phase is at least 6 and below 26.
        return this.packet.isActive() && this.packet.getPhase() >= 6 && this.packet.getPhase() < 26;
    }

    @Override
    public boolean isEmpty() {
        // Needs a seat, an active packet, exactly 5 cards in this seat's hand and a phase no
        // higher than 4.
        return getSeat() >= 0 && this.packet.isActive() && this.packet.getHand(getSeat()).size() == 5 && this.packet.getPhase() <= 4;
    }

    @Override
    public void clearQueue() {
        sendMessage(new BooleanValueSerializer(false));
    }
}
