/*
 * Lets a CoordinatorLayout child be dragged and flung vertically by changing its top-and-bottom
 * offset. k intercepts touches: a down starts tracking when canDragView and the parent's B check
 * both pass, and a later move beyond the touch slop is taken over. D then drives the drag,
 * shifting the offset by each pointer step between -height and 0, and on release flings with the
 * measured velocity over the same range. Flings run on an OverScroller that FlingRunnable steps
 * each animation frame, and onFlingFinished runs when one ends. Both handlers share the pointer
 * id, last y, velocity tracker and dragging flag.
 */
package evnovik.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class VerticalFlingBehavior<V extends View> extends OffsetBehavior<V>
{
    /**
     * -1 means no pointer is tracked, and both touch handlers bail out on it.
     */
    public int activePointerId = -1;
    public boolean dragging;
    public int lastTouchY;
    /**
     * Fetched lazily from ViewConfiguration on the first intercept call; it stays -1 until then.
     */
    public int touchSlop = -1;
    public VelocityTracker velocityTracker;
    public OverScroller scroller;
    /**
     * At most one fling is posted at a time, because fling removes the previous runnable before
     * posting a new one.
     */
    public Runnable flingRunnable;

    public VerticalFlingBehavior() {}

    public VerticalFlingBehavior(Context context,
                                 AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public boolean D(
            CoordinatorLayout parent,
            V child,
            MotionEvent ev)
    {
        boolean eventHandled = false;

        switch (ev.getActionMasked())
        {
            // When the pointer at action index 0 leaves, index 1 takes over, otherwise index 0
            // does; lastTouchY is reset to it so the next move measures from that finger.
            case MotionEvent.ACTION_POINTER_UP:
            {
                // The remaining pointer takes over tracking
                final int activeIndex = ev.getActionIndex() == 0 ? 1 : 0;

                activePointerId = ev.getPointerId(activeIndex);
                lastTouchY = (int)(ev.getY(activeIndex) + 0.5f);
                break;
            }

            case MotionEvent.ACTION_MOVE:
            {
                // If we don't have a valid id, the touch down wasn't on
                // content.
                final int activePointerIndex =
                        ev.findPointerIndex(activePointerId);
                if (activePointerIndex == -1) return false;

                final int y = (int) ev.getY(activePointerIndex);
                // dy is positive when the finger moves up, and scrollBy subtracts it, so a 15 px
                // upward move lowers the offset by 15, kept between -height and 0.
                final int dy = lastTouchY - y;
                lastTouchY = y;

                scrollBy(
                        parent,
                        child,
                        dy,
                        getMaxDragOffset(child), 0);
                break;
            }
            case MotionEvent.ACTION_UP:
            {
                if (velocityTracker != null)
                {
                    // The release event is added before computing so the final movement counts;
                    // units of 1000 give pixels per second.
                    velocityTracker.addMovement(ev);

                    // Compute the vertical scroll velocity
                    velocityTracker.computeCurrentVelocity(1000);

                    final float xvel = velocityTracker
                            .getYVelocity(
                                    activePointerId);
                    // Flings between -getScrollRange and 0 and marks the event handled even if the
                    // fling ends at once.
                    fling(
                            parent,
                            child,
                            -getScrollRange(child),
                            0,
                            xvel);
                    eventHandled = true;
                }

                // intentional fall-through
            }
            // Reached on cancel and by falling through from up: tracking ends and the tracker is
            // recycled and nulled, so the trailing addMovement below is skipped.
            case MotionEvent.ACTION_CANCEL:
            {
                dragging = false;
                activePointerId = -1;

                if (velocityTracker != null)
                {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            }
        }

        // Other events, moves and pointer-ups included, feed the tracker for the velocity read on
        // release.
        if (velocityTracker != null)
        {
            velocityTracker.addMovement(ev);
        }

        return dragging || eventHandled;
    }

    /**
     * The false default keeps dragging off; k starts a drag only when a subclass returns true
     * here.
     */
    public boolean canDragView(V view)
    {
        return false;
    }

    /**
     * Gets the lowest offset the given view can be dragged to.
     */
    public int getMaxDragOffset(V view)
    {
        return -view.getHeight();
    }

    /**
     * Gets the scrolling range for the given view, which is the view's height.
     */
    public int getScrollRange(V view)
    {
        return view.getHeight();
    }

    /**
     * Initializes the {@link VelocityTracker} if need be.
     */
    public final void initVelocityTracker()
    {
        if (velocityTracker == null)
        {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    /**
     * Flings the header with the given {@code velocity}.
     */
    public final boolean fling(
            CoordinatorLayout coordinatorLayout,
            V layout,
            int minOffset,
            int maxOffset,
            float velocity)
    {
        // A pending fling from an earlier release is cancelled first.
        if (flingRunnable != null)
        {
            layout.removeCallbacks(flingRunnable);
            flingRunnable = null;
        }

        if (scroller == null)
        {
            scroller = new OverScroller(layout.getContext());
        }

        // Only the y axis moves, starting at the current offset and bounded by minOffset and
        // maxOffset.
        scroller.fling(
                0, // startX
                getTopAndBottomOffset(), // startY
                0, // velocityX
                Math.round(velocity), // velocityY
                0, // minX
                0, // maxX
                minOffset, // minY
                maxOffset); // maxY

        // A fling with nothing to animate finishes at once instead of posting a runnable.
        if (scroller.computeScrollOffset())
        {
            flingRunnable = new FlingRunnable(
                            coordinatorLayout,
                            layout);
            ViewUtils.postOnAnimation(
                    layout,
                    flingRunnable);
            return true;
        }
        else
        {
            onFlingFinished(
                    coordinatorLayout,
                    layout);
            return false;
        }
    }

    public int getTopOffset()
    {
        return getTopAndBottomOffset();
    }

    /**
     * Called when a fling has finished, or the header has been dragged with no velocity. Allows
     * subclasses a chance to snap the header to a predefined offset.
     */
    public void onFlingFinished(
            CoordinatorLayout parent,
            V layout) {}

    public final int scrollBy(
            CoordinatorLayout parent,
            V view,
            int deltaY,
            int minOffset,
            int maxOffset)
    {
        // A positive deltaY lowers the offset: with offset -10 and deltaY 20, the target is -30.
        return scrollBounded(parent, view, getTopOffset() - deltaY, minOffset, maxOffset);
    }

    public int scrollUnbounded(
            CoordinatorLayout parent,
            V header,
            int newOffset)
    {
        // The integer extremes pass scrollBounded's range check, so FlingRunnable can set any
        // offset the scroller reaches; the scroller's own bounds limit it.
        return scrollBounded(
                parent,
                header,
                newOffset,
                Integer.MIN_VALUE,
                Integer.MAX_VALUE);
    }

    public int scrollBounded(CoordinatorLayout parent, V header, int newOffset, int minOffset, int maxOffset)
    {
        final int curOffset = getTopAndBottomOffset();
        int consumed = 0;

        // Moves only when minOffset is non-zero and the current offset lies inside the range;
        // otherwise nothing changes and 0 is returned.
        if (minOffset != 0 && curOffset >= minOffset && curOffset <= maxOffset)
        {
            // If we have some scrolling range, and we're currently within the min and max
            // offsets, calculate a new offset
            newOffset = NumberUtils.clamp(newOffset, minOffset, maxOffset);

            if (curOffset != newOffset)
            {
                setTopAndBottomOffset(newOffset);
                // consumed is old minus new: from -10 to a clamped -30 within -100 to 0 gives 20.
                consumed = curOffset - newOffset;
            }
        }

        return consumed;
    }

    /**
     * Advances the fling one animation frame at a time
     */
    public class FlingRunnable implements Runnable
    {
        public final CoordinatorLayout parent;
        public final V layout;

        public FlingRunnable(
                CoordinatorLayout parent,
                V layout)
        {
            this.parent = parent;
            this.layout = layout;
        }

        @Override
        public void run()
        {
            // Each frame advances the scroller, sets its y as the offset and reposts this
            // runnable; once the scroller is done, onFlingFinished runs and posting stops.
            if (layout != null && scroller != null)
            {
                if (scroller.computeScrollOffset())
                {
                    scrollUnbounded(parent, layout, scroller.getCurrY());
                    // Post ourselves so that we run on the next animation
                    ViewUtils.postOnAnimation(layout, this);
                }
                else
                {
                    onFlingFinished(parent, layout);
                }
            }
        }
    }

    @Override
    public boolean k(
            CoordinatorLayout parent,
            V child,
            MotionEvent ev)
    {
        if (touchSlop < 0)
        {
            touchSlop = ViewConfiguration
                    .get(parent.getContext())
                    .getScaledTouchSlop();
        }

        // if we're being dragged and we've scrolled the touch slop distance, intercept touch
        // handling
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && dragging)
        {
            final int activePointerId = this.activePointerId;
            if (activePointerId == -1)
            {
                // If we don't have a valid id, the touch down wasn't on content.
                return false;
            }

            final int pointerIndex = ev.findPointerIndex(activePointerId);
            if (pointerIndex == -1)
            {
                return false;
            }

            // Intercepts once the finger has moved more than touchSlop from lastTouchY, which is
            // then reset to the current y.
            final int y = (int)ev.getY(pointerIndex);
            final int yDiff = Math.abs(y - lastTouchY);
            if (yDiff > touchSlop)
            {
                lastTouchY = y;
                return true;
            }
        }

        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN)
        {
            // Each down clears the old pointer before dragging is decided anew for the touch
            // point.
            activePointerId = -1;

            final int x = (int) ev.getX();
            final int y = (int) ev.getY();
            dragging = canDragView(child) && parent.B(child, x, y);
            if (dragging)
            {
                lastTouchY = y;
                activePointerId = ev.getPointerId(0);
                initVelocityTracker();
                // A down during a running fling stops the fling and is intercepted at once.
                if (scroller != null && !scroller.isFinished())
                {
                    scroller.abortAnimation();
                    return true;
                }
            }
        }

        // Events that are not intercepted still feed the velocity tracker when one exists.
        if (velocityTracker != null)
        {
            velocityTracker.addMovement(ev);
        }

        return false;
    }
}
