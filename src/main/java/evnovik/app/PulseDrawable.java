/*
 * Draws a filled, anti-aliased oval in one colour whose alpha can pulse. onBoundsChange stores the
 * bounds' width and height, and draw uses them for an oval starting at the canvas origin.
 * startPulse drives setAlpha through an ObjectAnimator, and each alpha change invalidates the
 * drawable so that it redraws.
 */
package evnovik.app;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class PulseDrawable extends Drawable {
    public ObjectAnimator animator;
    public final RectF bounds = new RectF();
    public final int color;
    public float height;
    public final Paint paint;
    public float width;

    public PulseDrawable(int color) {
        this.color = color;
        Paint paint = new Paint(1);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        this.paint = paint;
    }

    public final void startPulse() {
        ObjectAnimator objectAnimator = this.animator;
        // Cancels any earlier pulse so that two animators never drive alpha at the same time.
        if (!(objectAnimator == null || objectAnimator == null)) {
            objectAnimator.cancel();
        }
        objectAnimator = ObjectAnimator.ofInt(this, "alpha", new int[]{255, 0});
        objectAnimator.setDuration(1000);
        // Mode 2 is ValueAnimator.REVERSE and count -1 is INFINITE. Alpha fades from 255 to 0 over
        // 1000 ms and then back, repeating until stopPulse.
        objectAnimator.setRepeatMode(2);
        objectAnimator.setRepeatCount(-1);
        this.animator = objectAnimator;
        objectAnimator.start();
    }

    public final void stopPulse() {
        Animator animator = this.animator;
        if (animator != null) {
            // cancel leaves alpha at its last animated value; it is not set back to 255.
            animator.cancel();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        KotlinIntrinsics.checkNotNull(canvas, "canvas");
        canvas.drawOval(0.0f, 0.0f, this.width, this.height, this.paint);
    }

    @Override
    public int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, since the oval leaves transparent corners and its alpha
        // changes.
        return -3;
    }

    @Override
    public void onBoundsChange(Rect rect) {
        KotlinIntrinsics.checkNotNull(rect, "bounds");
        this.bounds.set(rect);
        this.width = this.bounds.width();
        this.height = this.bounds.height();
    }

    @Override
    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
        invalidateSelf();
    }
}
