/*
 * Contract the game uses to drive the domino board: load a full state, add one hidden arm and
 * learn when it is laid out, reveal it, toggle the clickable ends, and hear which end was clicked.
 */
package ir.evnovik.ui.android.game.domino.widget;

import evnovik.app.RoomState;
import evnovik.app.Domino;
import evnovik.app.DominoView;

public interface BoardApi {
    void showPendingArm();

    void setBoardState(RoomState boardState);

    void clear();

    void showEnds();

    void hideEnds();

    void addPendingArm(Domino domino, boolean headArm, ArmLaidOutListener listener);

    void setOnBoardArmClickListener(ArmClickListener listener);

    interface ArmLaidOutListener {
        void onArmLaidOut(DominoView child);
    }

    interface ArmClickListener {
        /**
         * head is true for a click on the head end and false for the tail end.
         */
        void onArmClick(boolean head);
    }
}
