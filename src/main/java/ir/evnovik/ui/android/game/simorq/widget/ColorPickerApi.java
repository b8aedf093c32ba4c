/*
 * Contract for a picker shown for a given card that reports the chosen color as an int to a
 * listener and can be hidden.
 */
package ir.evnovik.ui.android.game.simorq.widget;

import evnovik.app.Card;

public interface ColorPickerApi {
    void hide();

    void show(Card playerCard, ColorPickListener listener);

    interface ColorPickListener {
        void onColorPicked(int color);
    }
}
