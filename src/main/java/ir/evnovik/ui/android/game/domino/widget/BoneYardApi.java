/*
 * Contract for the draw pile: slide it out of view or back, fill it from a pile, fetch a slot by
 * index, and hear which index was tapped.
 */
package ir.evnovik.ui.android.game.domino.widget;

import evnovik.app.DominoPile;
import evnovik.app.DominoView;

public interface BoneYardApi {
    void slideUp();

    void slideDown();

    DominoView getDominoAt(int position);

    void setDominoes(DominoPile dominoes);

    void setOnClickListener(DominoClickListener listener);

    interface DominoClickListener {
        void onDominoClick(int position);
    }
}
