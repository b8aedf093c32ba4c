package ir.evnovik.ui.android.game.haftkhan.widget;

/**
 * A seat that shows the hakem's crown.
 */
public interface CrownVisibility {
    /**
     * Implemented by a seat view; the crown marks that seat as hakem.
     */
    void showCrown();

    void hideCrown();
}
