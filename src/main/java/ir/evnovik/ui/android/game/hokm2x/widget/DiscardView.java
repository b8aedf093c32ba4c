/*
 * Contract for a discard prompt: show or hide it, toggle confirmation, and report it through
 * FirstTwoCardsListener.
 */
package ir.evnovik.ui.android.game.hokm2x.widget;

public interface DiscardView {
    void show();

    void hide();

    void setOnFirst2CardsSelectListener(FirstTwoCardsListener listener);

    void showConfirm();

    void hideConfirm();

    interface FirstTwoCardsListener {
        void onSelect();
    }
}
