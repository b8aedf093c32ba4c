/*
 * Boneyard panel that holds up to 14 dominoes in two rows of seven, each row a PackRow taken from
 * an inflated layout. Positions run row by row: position p is row p / 7, column p % 7. Row clicks
 * pass through dispatchClick, which turns the tapped view back into a position. slideDown moves
 * the panel down by 80% of its height and slideUp moves it back, and the raised flag stops
 * repeated calls from restarting an animation.
 */
package ir.evnovik.ui.android.game.domino.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;

import evnovik.app.Domino;
import evnovik.app.DominoDrawables;
import evnovik.app.DominoIds;
import evnovik.app.DominoLayouts;
import evnovik.app.DominoList;
import evnovik.app.DominoPile;
import evnovik.app.DominoView;

public class BoneYardView extends FrameLayout implements BoneYardApi {
    public PackRow[] packViews;
    /**
     * True after slideDown, while the panel sits 80% of its height lower; false at rest.
     */
    public boolean raised;
    public BoneYardApi.DominoClickListener dominoClickListener;

    public BoneYardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    @Override
    public void slideUp() {
        if (raised) {
            // For a panel 500 px tall this animates translationY from 400 to 0 over 100 ms.
            ObjectAnimator animator = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, getHeight() * 8 / 10, 0);
            animator.setDuration(100);
            animator.setInterpolator(new AccelerateInterpolator());
            animator.start();
            raised = false;
        }
    }

    @Override
    public void slideDown() {
        if (!raised) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, 0, getHeight() * 8 / 10);
            animator.setDuration(100);
            animator.setInterpolator(new AccelerateInterpolator());
            animator.start();
            raised = true;
        }
    }

    public final void initViews() {
        setBackgroundResource(DominoDrawables.boneYardBackground);
        // A clickable view consumes taps, so touches on empty parts of the panel do not reach
        // views beneath it.
        setClickable(true);
        inflate(getContext(), DominoLayouts.boneYard, this);
        packViews = new PackRow[2];
        // The cast needs the inflated layout to hold PackRow implementations under these ids.
        packViews[0] = (PackRow) findViewById(DominoIds.firstPackRow);
        packViews[0].setOnPackClickListener(new PackRow.PackClickListener() {
            @Override
            public void onPackClick(DominoView view) {
                BoneYardView.this.dispatchClick(0, view);
            }
        });
        packViews[1] = (PackRow) findViewById(DominoIds.secondPackRow);
        packViews[1].setOnPackClickListener(new PackRow.PackClickListener() {
            @Override
            public void onPackClick(DominoView view) {
                BoneYardView.this.dispatchClick(1, view);
            }
        });
        raised = false;
    }

    @Override
    public DominoView getDominoAt(int position) {
        // Position 9 maps to row 1, column 2. The slot's domino is reset to NONE before it is
        // returned, so calling this also blanks that slot.
        DominoView pack = packViews[position / 7].getPackAt(position % 7);
        pack.setDomino(Domino.NONE);
        return pack;
    }

    @Override
    public void setDominoes(DominoPile dominoes) {
        for (int i = 0; i < 2; i++) {
            DominoList dominoRow = new DominoList();
            for (int j = 0; j < 7; j++) {
                int dominoIndex = i * 7 + j;
                // Slots past the pile's size get NONE so each row always has seven entries; a pile
                // of 10 fills row 0 and gives row 1 three dominoes and four NONE.
                if (dominoIndex < dominoes.size()) {
                    dominoRow.add((Domino) dominoes.get(dominoIndex));
                } else {
                    dominoRow.add(Domino.NONE);
                }
            }
            packViews[i].setPacks(dominoRow);
        }
    }

    public final void dispatchClick(int row, DominoView pack) {
        if (dominoClickListener != null) {
            ViewGroup packView = (ViewGroup) packViews[row];
            // The column is the pack's index among the row's children, which relies on the row
            // being a ViewGroup whose children are in slot order; a view that is not a child
            // yields -1.
            int col = packView.indexOfChild(pack);
            dominoClickListener.onDominoClick(row * 7 + col);
        }
    }

    @Override
    public void setOnClickListener(BoneYardApi.DominoClickListener listener) {
        dominoClickListener = listener;
    }
}
