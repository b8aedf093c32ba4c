package evnovik.app;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A tap on the list closes what covers it (the keyboard and the emoji panel), through the action
 * given; the tap itself still reaches the list.
 */
public class ListDismissListener implements RecyclerView.OnItemTouchListener {
    public final Runnable action;

    public ListDismissListener(Runnable action) {
        this.action = action;
    }

    /**
     * Runs only on ACTION_UP, so the action happens once per tap.
     */
    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (e.getAction() == MotionEvent.ACTION_UP) action.run();
        // false leaves the event with the list, so its rows still get the tap.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
