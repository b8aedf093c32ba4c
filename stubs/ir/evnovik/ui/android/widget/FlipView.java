// Stand-in for the flip view the app vendors (EasyFlipView): a frame of two sides, its first child the
// front and its second the back, one of them shown; a flip turns the view edgewise (a scale animation
// over the flip duration), shows the other side and tells the listener.
package ir.evnovik.ui.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class FlipView extends FrameLayout {
    public enum Side {
        FRONT_SIDE, BACK_SIDE
    }

    public interface OnFlipListener {
        void onFlip(FlipView view, Side side);
    }

    private Side side = Side.FRONT_SIDE;
    private int duration = 400;
    private boolean flipOnTouch = true;
    private boolean flipEnabled = true;
    private OnFlipListener listener;

    public FlipView(Context context) {
        super(context);
        setOnClickListener(v -> {
            if (flipOnTouch) flip();
        });
    }

    public FlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (flipOnTouch) flip();
        });
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        showChildren();
    }

    public void setFlipDuration(int duration) {
        this.duration = duration;
    }

    public void setFlipOnTouch(boolean flipOnTouch) {
        this.flipOnTouch = flipOnTouch;
        setClickable(flipOnTouch);
    }

    /** Whether a flip turns the view: off, a flip only changes the side shown. */
    public void setFlipEnabled(boolean flipEnabled) {
        this.flipEnabled = flipEnabled;
    }

    /** Shows the side the view is on again (after its children changed). */
    public void refresh() {
        showChildren();
    }

    public void setOnFlipListener(OnFlipListener listener) {
        this.listener = listener;
    }

    public Side getCurrentFlipState() {
        return side;
    }

    /** Back to the front side at once. */
    public void reset() {
        animate().cancel();
        setScaleX(1f);
        showFrontSide();
    }

    public void showFrontSide() {
        side = Side.FRONT_SIDE;
        showChildren();
    }

    public void showBackSide() {
        side = Side.BACK_SIDE;
        showChildren();
    }

    public boolean isFrontSideShown() {
        return side == Side.FRONT_SIDE;
    }

    public boolean isBackSideShown() {
        return side == Side.BACK_SIDE;
    }

    /** Turns to the other side, animated or at once. */
    public void flip(boolean animate) {
        if (animate && flipEnabled) flip();
        else if (side == Side.FRONT_SIDE) showBackSide();
        else showFrontSide();
    }

    /** Turns to the other side (the side it is on from now): half the duration edgewise, then open again. */
    public void flip() {
        // Unlike EasyFlipView, which does not flip while flipping is off or with fewer than two
        // children, this flips regardless.
        Side next = side == Side.FRONT_SIDE ? Side.BACK_SIDE : Side.FRONT_SIDE;
        side = next;
        animate().cancel();
        animate().scaleX(0f).setDuration(duration / 2).withEndAction(() -> {
            showChildren();
            animate().scaleX(1f).setDuration(duration / 2).withEndAction(() -> {
                if (listener != null) listener.onFlip(this, next);
            });
        });
    }

    private void showChildren() {
        for (int i = 0; i < getChildCount(); i++)
            getChildAt(i).setVisibility((i == 0) == (side == Side.FRONT_SIDE) ? VISIBLE : INVISIBLE);
    }
}
