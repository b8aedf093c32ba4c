/*
 * Shows the board as a chain of domino arms growing from a center piece toward a head side and a
 * tail side. headArm and tailArm hold the last arm on each side, and each new arm is created with
 * that arm as its parent. setBoardState rebuilds the chain by placing the center, then each head
 * domino, then each tail domino. A pending arm is added invisible, reported to its listener on
 * layout, and shown by showPendingArm. Two end markers follow the chain's ends and forward their
 * clicks as head or tail.
 */
package ir.evnovik.ui.android.game.domino.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import evnovik.app.ArmDominoView;
import evnovik.app.ArmEndView;
import evnovik.app.BoardLayout;
import evnovik.app.RoomState;
import evnovik.app.Domino;

public class BoardView extends BoardLayout implements BoardApi, View.OnClickListener {
    public ArmDominoView pendingArm;
    public BoardApi.ArmLaidOutListener pendingArmListener;
    public BoardApi.ArmClickListener armClickListener;
    public ArmEndView tailEnd;
    public ArmEndView headEnd;
    public ArmDominoView headArm;
    public ArmDominoView tailArm;

    public BoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        createEnds();
    }

    @Override
    public void showPendingArm() {
        if (pendingArm != null) {
            pendingArm.setVisibility(VISIBLE);
            // Clearing the field stops onLayout from reporting this arm again.
            pendingArm = null;
        }
    }

    @Override
    public void setBoardState(RoomState boardState) {
        clear();
        // The center takes the tail branch of placeDomino, but because both ends are still null it
        // becomes headArm and tailArm at once.
        placeDomino(boardState.getCenter(), false, false);
        for (Domino arm : boardState.getHeadDominoes()) {
            placeDomino(arm, true, false);
        }
        for (Domino arm : boardState.getTailDominoes()) {
            placeDomino(arm, false, false);
        }
    }

    @Override
    public void clear() {
        // This also removes the end markers; placeDomino adds them back when the first domino is
        // placed.
        removeAllViews();
        pendingArm = null;
        tailArm = null;
        headArm = null;
    }

    @Override
    public void showEnds() {
        headEnd.setVisibility(VISIBLE);
        tailEnd.setVisibility(VISIBLE);
    }

    @Override
    public void hideEnds() {
        headEnd.setVisibility(INVISIBLE);
        tailEnd.setVisibility(INVISIBLE);
    }

    @Override
    public void addPendingArm(Domino domino, boolean headArm, BoardApi.ArmLaidOutListener listener) {
        pendingArm = placeDomino(domino, headArm, true);
        pendingArmListener = listener;
    }

    @Override
    public void onClick(View view) {
        if (armClickListener != null) {
            armClickListener.onArmClick(((ArmDominoView) view).isHead());
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Fires on every layout pass while an arm is pending, so the listener may be called
        // several times before showPendingArm.
        if (pendingArm != null && pendingArmListener != null) {
            pendingArmListener.onArmLaidOut(pendingArm);
        }
    }

    public final ArmDominoView placeDomino(Domino domino, boolean isHeadArm, boolean isPending) {
        // Domino.NONE places nothing and returns null, so addPendingArm can leave pendingArm null.
        if (!domino.equals(Domino.NONE)) {
            ArmDominoView chainArm = createArm(domino, isHeadArm ? headArm : tailArm, isHeadArm);
            if (isPending) {
                chainArm.setVisibility(INVISIBLE);
            }
            // The first piece sets both ends; after that, head pieces move only headArm and tail
            // pieces only tailArm.
            if (headArm == null || isHeadArm) {
                headArm = chainArm;
            }
            if (tailArm == null || isHeadArm == false) {
                tailArm = chainArm;
            }
            addView(chainArm);
            headEnd.setParent(headArm);
            tailEnd.setParent(tailArm);
            // A count of 1 means this was the first domino since a clear, so the end markers are
            // added once, after it.
            if (getChildCount() == 1) {
                addView(headEnd);
                addView(tailEnd);
            }
            return chainArm;
        }
        return null;
    }

    public final ArmDominoView createArm(Domino domino, ArmDominoView parentArm, boolean isHeadArm) {
        ArmDominoView playerDomino = new ArmDominoView(getContext(), domino, parentArm, isHeadArm);
        playerDomino.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return playerDomino;
    }

    @Override
    public void setOnBoardArmClickListener(BoardApi.ArmClickListener listener) {
        armClickListener = listener;
    }

    public final void createEnds() {
        headEnd = new ArmEndView(getContext(), true);
        tailEnd = new ArmEndView(getContext(), false);
        headEnd.setOnClickListener(this);
        tailEnd.setOnClickListener(this);
        headEnd.setVisibility(INVISIBLE);
        tailEnd.setVisibility(INVISIBLE);
    }
}
