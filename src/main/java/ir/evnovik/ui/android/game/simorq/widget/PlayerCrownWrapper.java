/*
 * Pairs a PlayerView with a crown marker, with code matching the haftkhan wrapper line for line:
 * the inflated first child is the player, a crown ImageView is appended as second child and starts
 * hidden, and showCrown or hideCrown switch its visibility.
 */
package ir.evnovik.ui.android.game.simorq.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import ir.evnovik.ui.android.game.haftkhan.widget.CrownVisibility;
import ir.evnovik.ui.android.game.widget.player.PlayerView;

import evnovik.app.CoreDrawables;
import evnovik.app.GameColors;

public class PlayerCrownWrapper extends ViewGroup implements CrownVisibility {
    private PlayerView playerView;
    private ImageView crownView;

    @Override
    public void showCrown() {
        crownView.setVisibility(VISIBLE);
    }

    @Override
    public void hideCrown() {
        crownView.setVisibility(INVISIBLE);
    }

    public PlayerCrownWrapper(Context context) {
        super(context);
    }

    public PlayerView getPlayerView() {
        return playerView;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Casting throws ClassCastException unless the first inflated child is a PlayerView.
        playerView = (PlayerView) getChildAt(0);
        playerView.getTimer().setColor(ContextCompat.getColor(getContext(), GameColors.uno_timer_yellow));
        crownView = new ImageView(getContext());
        crownView.setImageResource(CoreDrawables.crown);
        addView(crownView);
        crownView.setVisibility(INVISIBLE);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;

        getChildAt(0).layout(0, 0, width, width);

        int x = (int) (width * 0.1818f);

        View crown = getChildAt(1);
        // Half of width/2.5 gives the crown's half-side; with width 300, x is 54 and size 60, so
        // the crown covers -6 to 114 on both axes.
        int size = (int) ((r - l) / 2.5f) / 2;

        crown.layout(x - size, x - size, x + size, x + size);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        getChildAt(0)
                .measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY));
        // The player is forced to an exact square from the width only; super.onMeasure then sizes
        // the wrapper from the specs, so its height comes from the parent, not from the player.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public PlayerCrownWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerCrownWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
