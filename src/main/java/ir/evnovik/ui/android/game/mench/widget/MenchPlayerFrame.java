/*
 * Draws a round frame around a player view: an oval background stroked in the player colour, a
 * ring image at 94% of the width, and the PlayerHandle child at about a third of the width, all
 * centred. The colour comes from a styled attribute or from setColor and is passed to the player's
 * timer. The timer's progress stages tint the ring. A PlayerHandle child is expected once
 * inflation ends, since onFinishInflate uses its timer directly.
 */
package ir.evnovik.ui.android.game.mench.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import evnovik.app.MenchImages;
import evnovik.app.MenchStyleables;
import evnovik.app.PlayerEvents;
import evnovik.app.PlayerHandle;

public class MenchPlayerFrame extends ViewGroup {
    public int         color;
    public int         strokeWidth;
    public ImageView   frameView;
    private boolean    colorPending;

    public MenchPlayerFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public final void applyColor() {
        // Needs the PlayerHandle child to be present, so setColor works only after inflation.
        getPlayerView().getTimer().setColor(color);
    }

    public final void applyStroke() {
        ((GradientDrawable) getBackground()).setStroke(strokeWidth, color);
    }

    private PlayerHandle getPlayerView() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof PlayerHandle)
                return (PlayerHandle) getChildAt(i);
        }
        return null;
    }

    public final void init(Context context, AttributeSet attrs) {
        frameView = new ImageView(context);
        frameView.setImageResource(MenchImages.playerRing);
        // The ring goes at index 0, ahead of any inflated children, so it draws beneath the player
        // view.
        addView(frameView, 0);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        setBackground(drawable);
        if (attrs != null) {
            TypedArray array = context.getTheme().obtainStyledAttributes(attrs, MenchStyleables.playerFrame, 0, 0);

            if (array.hasValue(MenchStyleables.playerFrameColor)) {
                color = array.getColor(MenchStyleables.playerFrameColor, 0);
                // Runs before inflated children are added, so without a player view yet the
                // colour is applied once inflation ends.
                if (getPlayerView() != null)
                    applyColor();
                else
                    colorPending = true;
            }
            array.recycle();
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        if (colorPending) {
            colorPending = false;
            applyColor();
        }
        // The ring takes the colour as a filter while the timer reports a stage above 0, and it
        // goes plain at 0 or below.
        getPlayerView().getTimer().addListener(new PlayerEvents.Listener() {
            @Override
            public void notifyProgress(int stage) {
                if (stage > 0)
                    frameView.setColorFilter(color);
                else
                    frameView.clearColorFilter();
            }
        });
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are placed only when the bounds change, and both axes are centred using the
        // width.
        if (changed) {
            int width = r - l;
            int frame = frameView.getMeasuredWidth();

            frameView.layout(
                    (width - frame) / 2, (width - frame) / 2, (width + frame) / 2, (width + frame) / 2
            );

            View v = (View) getPlayerView();

            if (v != null) {
                int size = v.getMeasuredWidth();
                v.layout(
                        (width - size) / 2, (width - size) / 2, (width + size) / 2, (width + size) / 2
                );
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        double w = MeasureSpec.getSize(widthMeasureSpec);
        // Width 500 gives stroke 20, ring 470 and player view 170; the stroke is refreshed on
        // every measure.
        strokeWidth = (int) (w * 0.04);
        applyStroke();
        int frame = (int) (w * 0.94);
        frameView.measure(
                MeasureSpec.makeMeasureSpec(frame, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(frame, MeasureSpec.EXACTLY)
        );
        double ratio = 0.341995842;
        View v = (View) getPlayerView();
        if (v != null) {
            frame = (int) (w * ratio);
            v.measure(
                    MeasureSpec.makeMeasureSpec(frame, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(frame, MeasureSpec.EXACTLY)
            );
        }
        // The frame's own size comes from the default rules for the given specs.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setColor(int color) {
        this.color = color;
        applyColor();
    }
}
