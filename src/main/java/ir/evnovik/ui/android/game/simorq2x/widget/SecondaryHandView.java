/*
 * Shows three card stacks side by side, built once in the constructor. Each stack reports clicks
 * to one listener by its index. onMeasure sizes the first stack from the parent's constraints and
 * forces the other two to that same size. The group itself is then sized to hold three of them.
 * setHand, updateCard and revealCard pass piles to the stacks by index 0 to 2.
 */
package ir.evnovik.ui.android.game.simorq2x.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import ir.evnovik.ui.android.game.shelem2x.widget.SecondaryHandApi;

import evnovik.app.SecondaryHand;
import evnovik.app.CardPile;
import evnovik.app.CardStackApi;
import evnovik.app.CardStackLayout;

public class SecondaryHandView extends ViewGroup implements SecondaryHandApi {
    /**
     * Holds exactly three stacks, in the same order as the child views.
     */
    public CardStackApi[] hands;
    /**
     * May be null; clicks are then ignored.
     */
    public SecondaryCardClickListener secondaryCardListener;

    public SecondaryHandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHands(context, attrs);
    }

    private void initHands(Context context, AttributeSet attrs) {
        hands = new CardStackLayout[3];

        for (int i=0;i<hands.length;i++){
            // A per-iteration final copy so each lambda reports its own stack's index, not the
            // loop's final value.
            final byte index = (byte) i;
            CardStackApi handView = new CardStackLayout(context, attrs);
            addView((View) handView);
            ((View)handView).setOnClickListener(v->{
                if(secondaryCardListener!=null)
                    secondaryCardListener.onCardClick(index);
            });
            hands[index] = handView;
        }
    }

    @Override
    public void updateCard(byte c, CardPile card) {
        // c must be 0 to 2; any other value throws ArrayIndexOutOfBoundsException.
        hands[c].update(card);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int parentHeight = b-t;
        // Integer division: with 301 pixels and three children each gets 100, and the last pixel
        // stays empty.
        int itemWidth = (r-l)/getChildCount();

        for (int i=0;i<getChildCount();i++){
            getChildAt(i).layout(i*itemWidth,0,(i+1)*itemWidth,parentHeight);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int wSize = MeasureSpec.getSize(widthMeasureSpec);

        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        int hSize = MeasureSpec.getSize(heightMeasureSpec);

        CardStackApi firstChildHand = hands[0];
        View firstChildView= (View) firstChildHand;

        // the first hand decides the size every hand gets
        if(wMode == MeasureSpec.EXACTLY){
            // With a fixed width each stack takes a third and may be as tall as it wants.
            firstChildView.measure(MeasureSpec.makeMeasureSpec(wSize/3,MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(hSize,MeasureSpec.UNSPECIFIED));
            // If a fixed height is too small, remeasure with that exact height and let the width
            // shrink below a third.
            if(hMode == MeasureSpec.EXACTLY && firstChildView.getMeasuredHeight()>hSize){
                firstChildView.measure(MeasureSpec.makeMeasureSpec(wSize/3,MeasureSpec.AT_MOST),
                        MeasureSpec.makeMeasureSpec(hSize,MeasureSpec.EXACTLY));
            }
        } else {
            // Without a fixed width, the height is fixed and the width is left to the stack. The
            // wSize/3 value is only a hint under UNSPECIFIED.
            firstChildView.measure(MeasureSpec.makeMeasureSpec(wSize/3,MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(hSize,MeasureSpec.EXACTLY));
        }

        int measuredChildWidth = firstChildView.getMeasuredWidth();
        int measuredChildHeight = firstChildView.getMeasuredHeight();

        // Starts at 1 because the first stack is already measured; the others copy its size
        // exactly.
        for (int i=1;i<hands.length;i++){
            View view = (View) hands[i];
            view.measure(MeasureSpec.makeMeasureSpec(measuredChildWidth,MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(measuredChildHeight,MeasureSpec.EXACTLY));
        }

        // three equal hands side by side
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(measuredChildWidth *3,MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(measuredChildHeight,MeasureSpec.EXACTLY)
        );
    }

    @Override
    public void setHand(SecondaryHand hand) {
        // Fills the three stacks from piles 0, 1 and 2 of the hand.
        for (byte i=0;i<3;i++){
            updateCard(i,hand.getPile(i));
        }
    }

    @Override
    public void setOnSecondaryCardClickListener(SecondaryCardClickListener listener) {
        this.secondaryCardListener = listener;
    }

    @Override
    public void revealCard(byte c, CardPile card) {
        // Same index rule as updateCard.
        hands[c].reveal(card);
    }
}
