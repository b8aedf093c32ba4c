/*
 * Shows a color choice for a card and reports the chosen card back.
 */
package ir.evnovik.ui.android.game.uno.widget;

import evnovik.app.Card;

public interface ColorPicker {
    void hide();
    void show(Card card, ColorChoiceListener listener);

    interface ColorChoiceListener {
        void onColorChosen(Card card);
    }
}
