/*
 * Places 2 to 10 visible player wrappers at fixed seats on a table drawn to a 768 by 1434
 * reference. Each seat point is scaled to the real size. seatSlotsByCount picks which of the ten
 * slots are used for a player count. slotIndices maps each slot to a pair of indices into
 * xPositions and yPositions. Every child is measured as a square from the width alone.
 */
package ir.evnovik.ui.android.game.uno.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class UnoTableLayout extends ViewGroup{
    // seat coordinates on a 768x1434 reference table
    public static final int xPositions[] = {
            100,
            113,
            384,
            653,
            668};
    public static final int yPositions[] = {
            101,
            276,
            535,
            805,
            1070,
            1291};
    // (x index, y index) pairs, one per slot
    public static final int[] slotIndices = {
            2,5,
            4,4,
            4,3,
            4,2,
            3,1,
            2,0,
            1,1,
            0,2,
            0,3,
            0,4,
    };
    public static final int[][] seatSlotsByCount = {
            {0,5},//2
            {0,3,7},//3
            {0,3,5,7},//4
            {0,2,4,6,8},//5
            {0,2,4,5,6,8},//6
            {0,2,3,4,6,7,8},//7
            {0,2,3,4,5,6,7,8},//8
            {0,1,2,3,4,6,7,8,9},//9
            {0,1,2,3,4,5,6,7,8,9},//10
    };
    /**
     * Indexed by slot, one gravity per slot, passed to each player's message placement.
     */
    public static final int[] messageGravities = {2, 3, 3, 3, 3, 0, 1, 1, 1, 1};

    public UnoTableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only VISIBLE counts, so GONE and INVISIBLE children both take no seat.
     */
    private int getVisibleChildCount(){
        int k=0;
        for (int i = 0; i < getChildCount(); i++) {
            if(getChildAt(i).getVisibility()==VISIBLE){
                k++;
            }
        }
        return k;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int visibleChildCount = getVisibleChildCount();
        // Outside 2 to 10 there is no slot table, so nothing is laid out.
        if(visibleChildCount<2||visibleChildCount>10){
            return;
        }

        int seatCount = visibleChildCount;

        int w = r - l;
        int h = b - t;
        int index=0;
        int[] seatSlots = seatSlotsByCount[seatCount-2];

        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if(view.getVisibility()!=VISIBLE)
                continue;

            // With three visible children the row is {0,3,7}. The second visible child gets slot
            // 3, i.e. indices (4,2), or (653,535) on the reference. At 384 by 717 that scales to
            // (326,267).
            int v = seatSlots[index];
            int x = xPositions[slotIndices[v*2]]*w/768;
            int y = yPositions[slotIndices[v*2+1]]*h/1434;
            // Children are measured square, so the width's half is used for both axes, centering
            // the child on its seat point.
            int halfSize = view.getMeasuredWidth()/2;
            view.layout(x-halfSize,y-halfSize,x+halfSize,y+halfSize);
            ((UnoPlayerWrapper) view).getPlayerView().setMessageGravity(messageGravities[v]);
            index++;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float w = MeasureSpec.getSize(widthMeasureSpec);
        // With a width of 1000, child 0 is 400 square and the rest are 300. This goes by child
        // index, so child 0 is larger even when hidden.
        int childSize = (int) (.3f*w);
        int ownerSize = (int) (.4f*w);
        int childWidth,childHeight;
        View v;
        for (int i = 0; i < getChildCount(); i++) {
            v = getChildAt(i);
            childWidth = MeasureSpec.makeMeasureSpec((i==0)?ownerSize:childSize,MeasureSpec.EXACTLY);
            childHeight = MeasureSpec.makeMeasureSpec((i==0)?ownerSize:childSize,MeasureSpec.EXACTLY);
            v.measure(childWidth,childHeight);
        }
        super.onMeasure(widthMeasureSpec,heightMeasureSpec);
    }
}
