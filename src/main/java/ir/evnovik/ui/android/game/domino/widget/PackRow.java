/*
 * Contract for one row of dominoes: fill or edit the row, look up a view by slot or by domino,
 * mark which dominoes can be played against two given values, and add a hidden pack that is
 * revealed after its listener has seen it laid out.
 */
package ir.evnovik.ui.android.game.domino.widget;

import evnovik.app.Domino;
import evnovik.app.DominoList;
import evnovik.app.DominoView;

public interface PackRow {

    void clearHighlights();

    void revealPendingPack();

    void addPendingPack(Domino domino, PendingPackListener listener);

    DominoView getPackAt(int position);

    DominoView findPack(Domino domino);

    void setPacks(DominoList domino);

    void removePack(Domino domino);

    /**
     * Each domino is tested against head and tail through its hasValue check.
     */
    void highlightPlayable(int head, int tail);

    void setOnPackClickListener(PackClickListener listener);

    interface PendingPackListener {
        void onPendingPackLaidOut(DominoView child);
    }

    interface PackClickListener {
        void onPackClick(DominoView view);
    }
}
