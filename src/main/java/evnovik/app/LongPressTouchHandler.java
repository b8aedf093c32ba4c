/*
 * Touch listener that watches a view for a drag beyond its bounds plus touch slop, or for the
 * delayed runnable when its conditions hold. It then sends the view a cancel event and enters
 * dragging mode. While dragging, each event is moved from the view's coordinates into those of the
 * DropDownList of the popup from getPopup and forwarded there. When the list stops keeping events,
 * the popup is dismissed and dragging ends. Detaching the view clears the state, and subclasses
 * supply the popup and the go-ahead check.
 */
package evnovik.app;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

public abstract class LongPressTouchHandler implements View.OnTouchListener, View.OnAttachStateChangeListener {
    /**
     * Pointer id captured on ACTION_DOWN. It locates the pointer index on moves and is passed to
     * the list when forwarding, and it is set to -1 on detach.
     */
    public int activePointerId;
    public final float touchSlop;
    public Runnable disallowInterceptRunnable;
    public boolean dragging;
    public final int longPressTimeout;
    public Runnable longPressRunnable;
    /**
     * Reusable buffer for getLocationOnScreen, shared by both offset methods.
     */
    public final int[] screenLocation = new int[2];
    public final int tapTimeout;
    public final View view;

    public abstract ListPopup getPopup();

    public abstract boolean shouldStartLongPress();

    public class DisallowInterceptRunnable implements Runnable {

        @Override
        public void run() {
            ViewParent parent = LongPressTouchHandler.this.view.getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    public class LongPressRunnable implements Runnable {

        @Override
        public void run() {
            LongPressTouchHandler.this.dispatchCancelEvent();
        }
    }

    public LongPressTouchHandler(View view2) {
        this.view = view2;
        view2.setLongClickable(true);
        view2.addOnAttachStateChangeListener(this);
        this.touchSlop = (float) ViewConfiguration.get(view2.getContext()).getScaledTouchSlop();
        this.tapTimeout = ViewConfiguration.getTapTimeout();
        // Midway between the tap and long-press timeouts, so 100 ms and 400 ms would give 250 ms.
        this.longPressTimeout = (this.tapTimeout + ViewConfiguration.getLongPressTimeout()) / 2;
    }

    public final boolean offsetToScreen(View view2, MotionEvent event) {
        int[] location = this.screenLocation;
        view2.getLocationOnScreen(location);
        event.offsetLocation((float) location[0], (float) location[1]);
        return true;
    }

    public final boolean offsetFromScreen(View view2, MotionEvent event) {
        int[] location = this.screenLocation;
        view2.getLocationOnScreen(location);
        event.offsetLocation((float) (-location[0]), (float) (-location[1]));
        return true;
    }

    public final boolean forwardToPopup(MotionEvent event) {
        boolean consumed;
        View view2 = this.view;
        ListPopup popup = getPopup();
        if (popup == null || !popup.isShowing()) {
            return false;
        }
        DropDownList dropDownList = (DropDownList) popup.getListView();
        if (dropDownList == null || !dropDownList.isShown()) {
            return false;
        }
        // The copy is shifted from view coordinates to screen coordinates and then into list
        // coordinates, so the original event is left untouched. The copy is recycled after use.
        MotionEvent popupEvent = MotionEvent.obtainNoHistory(event);
        offsetToScreen(view2, popupEvent);
        offsetFromScreen(dropDownList, popupEvent);
        boolean consumed2 = dropDownList.onForwardedEvent(popupEvent, this.activePointerId);
        popupEvent.recycle();
        int action = event.getActionMasked();
        // Actions 1 (UP) and 3 (CANCEL) count as not consumed even when the list took them, so the
        // end of a gesture ends dragging.
        if (!consumed2 || action == 1 || action == 3) {
            consumed = false;
        } else {
            consumed = true;
        }
        if (consumed) {
            return true;
        }
        return false;
    }

    public boolean dismissPopupIfShown() {
        ListPopup popup = getPopup();
        if (popup == null || !popup.isShowing()) {
            return true;
        }
        popup.dismiss();
        return true;
    }

    public final boolean handleTouchDown(MotionEvent event) {
        View view2 = this.view;
        if (!view2.isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            // ACTION_DOWN schedules the intercept block after the tap timeout and the long-press
            // runnable after longPressTimeout. It returns false, so the drag does not start yet.
            case 0:
                this.activePointerId = event.getPointerId(0);
                if (this.disallowInterceptRunnable == null) {
                    this.disallowInterceptRunnable = new DisallowInterceptRunnable();
                }
                view2.postDelayed(this.disallowInterceptRunnable, (long) this.tapTimeout);
                if (this.longPressRunnable == null) {
                    this.longPressRunnable = new LongPressRunnable();
                }
                view2.postDelayed(this.longPressRunnable, (long) this.longPressTimeout);
                return false;
            case 1:
            case 3:
                cancelPendingCallbacks();
                return false;
            case 2:
                int index = event.findPointerIndex(this.activePointerId);
                // An index below zero means the pointer is gone. Within slop, for example x from
                // -8 up to 108 on a 100 px wide view with slop 8, the move is ignored.
                if (index < 0 || isPointInView(view2, event.getX(index), event.getY(index), this.touchSlop)) {
                    return false;
                }
                cancelPendingCallbacks();
                view2.getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            default:
                return false;
        }
    }

    public void dispatchCancelEvent() {
        cancelPendingCallbacks();
        View view2 = this.view;
        // Acts only when the view is enabled, not long-clickable and shouldStartLongPress agrees.
        // It then sends the view an ACTION_CANCEL at time now so the view drops its own press
        // handling.
        if (view2.isEnabled() && !view2.isLongClickable() && shouldStartLongPress()) {
            view2.getParent().requestDisallowInterceptTouchEvent(true);
            long now = SystemClock.uptimeMillis();
            MotionEvent tapEvent = MotionEvent.obtain(now, now, 3, 0.0f, 0.0f, 0);
            view2.onTouchEvent(tapEvent);
            tapEvent.recycle();
            this.dragging = true;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean handled;
        // While dragging, handled equals whether forwardToPopup kept the event, since
        // dismissPopupIfShown returns true and so is called only on failure. Otherwise, a drag
        // start that shouldStartLongPress approves cancels the view's own touch.
        boolean hadTouchDown = this.dragging;
        if (hadTouchDown) {
            handled = forwardToPopup(event) || !dismissPopupIfShown();
        } else {
            handled = handleTouchDown(event) && shouldStartLongPress();
            if (handled) {
                long now = SystemClock.uptimeMillis();
                MotionEvent tapEvent = MotionEvent.obtain(now, now, 3, 0.0f, 0.0f, 0);
                this.view.onTouchEvent(tapEvent);
                tapEvent.recycle();
            }
        }
        this.dragging = handled;
        // The event that ends dragging is still reported as consumed because hadTouchDown is true.
        return handled || hadTouchDown;
    }

    /**
     * Coordinates are local to the view. The bounds are widened by slop on every side, with the
     * left and top edges inclusive and the right and bottom edges exclusive.
     */
    public static boolean isPointInView(View localView, float localX, float localY, float slop) {
        return localX >= (-slop) && localY >= (-slop) && localX < ((float) (localView.getRight() - localView.getLeft())) + slop && localY < ((float) (localView.getBottom() - localView.getTop())) + slop;
    }

    public final void cancelPendingCallbacks() {
        if (this.longPressRunnable != null) {
            this.view.removeCallbacks(this.longPressRunnable);
        }
        if (this.disallowInterceptRunnable != null) {
            this.view.removeCallbacks(this.disallowInterceptRunnable);
        }
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public void onViewAttachedToWindow(View v) {
    }

    @Override // android.view.View.OnAttachStateChangeListener
    public void onViewDetachedFromWindow(View v) {
        // Resets the drag state and removes the pending intercept block when the view leaves the
        // window.
        this.dragging = false;
        this.activePointerId = -1;
        if (this.disallowInterceptRunnable != null) {
            this.view.removeCallbacks(this.disallowInterceptRunnable);
        }
    }
}
