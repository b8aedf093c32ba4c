/*
 * Adds a crown image above the parent player view. It inserts the crown as the first child, pins
 * the former first child below it, and on each layout sizes and centers the crown from the view's
 * width. showCrown and hideCrown only toggle the crown's visibility.
 */
package ir.evnovik.ui.android.game.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import evnovik.v2.app.GameCoreR;

public class SimplePlayerViewWithCrown extends SimplePlayerView {

    private ImageView crown;

    public SimplePlayerViewWithCrown(Context context) {
        this(context, null);
    }

    public SimplePlayerViewWithCrown(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimplePlayerViewWithCrown(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        crown = new AppCompatImageView(context);
        crown.setId(GameCoreR.id.crown);
        crown.setAdjustViewBounds(true);
        crown.setImageDrawable(ContextCompat.getDrawable(getContext(), GameCoreR.mipmap.crown));
        // Inserting at index 0 shifts the inflated layout's first child to index 1, which is the
        // view fetched next.
        addView(crown, 0);
        View avatarContainer = getChildAt(1);
        LayoutParams lp = (LayoutParams)avatarContainer.getLayoutParams();
        // Placing that child BELOW the crown stacks the avatar area under it.
        lp.addRule(BELOW, crown.getId());
        updateViewLayout(avatarContainer, lp);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int side = r - l;
        LayoutParams params = (LayoutParams)crown.getLayoutParams();
        params.width = side / 2;
        // For side = 100: crown width 50 with 25 px margins each side, and a bottom margin of -6
        // minus a third of the ring's unfinished stroke, so the crown overlaps the ring slightly.
        params.leftMargin = params.rightMargin = (side - params.width) / 2;
        params.bottomMargin = params.width * -3 / 25
                - (int)timer.getUnfinishedStrokeWidth() / 3;
        crown.setLayoutParams(params);
        super.onLayout(changed, l, t, r, b);
    }

    public void showCrown() {
        crown.setVisibility(VISIBLE);
    }

    /**
     * INVISIBLE keeps the crown's space, so the avatar below does not move when the crown is
     * hidden.
     */
    public void hideCrown() {
        crown.setVisibility(INVISIBLE);
    }
}
