/*
 * Wraps a single child view and draws a crown image centered above it, with the child overlapping
 * the crown's lower edge. The crown is created and inserted after inflation. The measure pass
 * sizes both from the width, and the layout pass places them. showCrown and hideCrown only toggle
 * visibility between VISIBLE and INVISIBLE, so the wrapper keeps the same height either way.
 */
package ir.evnovik.ui.android.game.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import evnovik.app.CoreDrawables;

public class PlayerViewCrownWrapper extends ViewGroup {
    public ImageView crownImage;
    public View content;

    public PlayerViewCrownWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * crownImage is null until onFinishInflate has run, so this and showCrown must not be called
     * before inflation finishes.
     */
    public void hideCrown() {
        crownImage.setVisibility(INVISIBLE);
    }

    public void showCrown() {
        crownImage.setVisibility(VISIBLE);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The wrapper must be inflated with its content as the first child; it is read before the
        // crown is inserted at index 0, which shifts it.
        content = getChildAt(0);
        crownImage = new ImageView(getContext());
        crownImage.setImageResource(CoreDrawables.crown);
        crownImage.setVisibility(INVISIBLE);
        addView(crownImage, 0);
        // In the layout editor the crown is shown so the preview includes it.
        if (isInEditMode()) {
            showCrown();
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        // The crown is half the width wide with a 74:42 aspect; for width 296, crownHeight = 148 *
        // 42 / 74 = 84.
        int crownHeight = (width / 2) * 42 / 74;
        crownImage.layout((width / 4), 0, width * 3 / 4, crownHeight);
        // The content overlaps the bottom of the crown by 7% of the width
        content.layout(0, crownHeight - (int) (width * 0.07f), width, b - t);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int contentWidth;
        int height;
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            contentWidth = MeasureSpec.getSize(widthMeasureSpec);
            // Height is the square content plus the crown minus the overlap: for width 296 it is
            // 296 + 84 - 20 = 360.
            height = contentWidth + contentWidth / 2 * 42 / 74 - (int) (contentWidth * 0.07f);
        } else {
            height = MeasureSpec.getSize(heightMeasureSpec);
            // Without an exact width, width comes from height; the divisor is the height-to-width
            // ratio of the exact-width case.
            contentWidth = (int) (height / (1f + 0.5f * 42f / 74f - 0.07f));
        }
        int crownHeight = contentWidth / 2 * 42 / 74;
        // The crown gets half the content width, and the content is measured as a square of
        // contentWidth.
        crownImage.measure(MeasureSpec.makeMeasureSpec(contentWidth / 2, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(crownHeight, MeasureSpec.EXACTLY));
        content.measure(MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY));
        super.onMeasure(MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
