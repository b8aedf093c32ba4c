package evnovik.app;

/**
 * A card of the pictures game on screen.
 */
public interface PictureItem {
    /** Face down. */
    void hide();

    /** Shows the picture. */
    void setSelection(int picture);

    /** Marks the card as found by the seat. */
    void setOwner(int seat);
}
