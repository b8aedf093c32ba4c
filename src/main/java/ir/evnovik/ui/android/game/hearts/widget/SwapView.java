/*
 * Contract for a swap prompt: show a direction, toggle its confirm control, hide it, and report
 * confirmation through SwapListener.
 */
package ir.evnovik.ui.android.game.hearts.widget;

import evnovik.app.Direction;

public interface SwapView {
    void hide();

    void setDirection(Direction direction);

    void setOnSwapClickListener(SwapListener listener);

    void showConfirm();

    void hideConfirm();

    interface SwapListener {
        void onSwap();
    }
}
