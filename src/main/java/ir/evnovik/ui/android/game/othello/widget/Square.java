/*
 * Declares one board square's display operations, plus a callback fired when its flip happens.
 */
package ir.evnovik.ui.android.game.othello.widget;

public interface Square {

    void clearHighlight();

    void highlight();

    void animateFlip(int piece);

    void setPiece(int piece);

    interface FlipListener {
        void onFlip();
    }

}
