package evnovik.app;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.function.IntConsumer;

/**
 * A sideways swipe over a message row acts on that row (it answers the message).
 */
public class SwipeActionHelper implements RecyclerView.OnItemTouchListener {
    public final RecyclerView list;
    public final IntConsumer action;
    public final GestureDetector detector;
    /**
     * The row under the last finger down, -1 when it fell on none; kept until the next down.
     */
    public int position = -1;

    public SwipeActionHelper(RecyclerView list, IntConsumer action) {
        this.list = list;
        this.action = action;
        detector = new GestureDetector(list.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Acts only when the sideways speed is over twice the up-down speed, so a scroll
                // is not taken for a swipe: vx 900, vy 400 acts; vx 700, vy 400 does not.
                if (position >= 0 && Math.abs(velocityX) > 2 * Math.abs(velocityY)) {
                    SwipeActionHelper.this.action.accept(position);
                    return true;
                }
                return false;
            }
        });
        list.addOnItemTouchListener(this);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // The row is fixed on the down; later moves of the same gesture keep it.
        if (e.getAction() == MotionEvent.ACTION_DOWN) position = rowAt(rv, e.getY() + rv.getScrollY());
        detector.onTouchEvent(e);
        // Never intercepts, so the list still scrolls and its rows still get taps; the detector
        // only watches.
        return false;
    }

    final int rowAt(RecyclerView rv, float y) {
        // The rows are looked for in the list's first child; if that is not a group, -1.
        View rows = rv.getChildAt(0);
        if (!(rows instanceof android.view.ViewGroup)) return -1;
        android.view.ViewGroup group = (android.view.ViewGroup) rows;
        for (int i = 0; i < group.getChildCount(); i++) {
            View row = group.getChildAt(i);
            if (y >= row.getTop() && y < row.getBottom()) return i;
        }
        return -1;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
