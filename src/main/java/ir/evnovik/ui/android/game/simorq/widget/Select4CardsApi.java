/*
 * Contract for a card-selection prompt whose confirm control can be shown or hidden on its own,
 * with a hakem flag and a listener called on confirmation.
 */
package ir.evnovik.ui.android.game.simorq.widget;

public interface Select4CardsApi {

    void hide();

    void show();

    void showConfirm();

    void hideConfirm();

    void setHakem(boolean hakem);

    void setOnHakemSelectedCardsListener(Select4CardsListener listener);

    interface Select4CardsListener {
        void onSelected();
    }
}
