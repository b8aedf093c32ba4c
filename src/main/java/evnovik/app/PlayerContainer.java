package evnovik.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;

/**
 * A seat's frame around its player view: the player view as its layout places it, and what the game
 * adds beside it at the frame's lower end.
 */
public class PlayerContainer extends FrameLayout {
    public PlayerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Children added without their own layout params wrap their content in the lower end corner.
     */
    @Override
    public LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
    }
}
