package evnovik.app;

/**
 * The seat played the card (uno).
 */
public class TilePlayedEvent {
    /**
     * Final fields, so an event is not changed after it is posted.
     */
    public final int seat;
    public final Card card;

    public TilePlayedEvent(int seat, Card card) {
        this.seat = seat;
        this.card = card;
    }
}
