/*
 * Draws a bitmap that can fade in over the drawable it replaces. setWithFade stops any running
 * animation on the view's current drawable and installs this drawable with that one as its
 * placeholder. Unless the source is MEMORY or noFade is set, each draw works out progress from the
 * start time and paints the placeholder under the bitmap at scaled alpha. While the placeholder is
 * held, it receives the alpha, colour filter and bounds. An optional corner badge in the source's
 * colour is drawn last.
 */
package evnovik.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.widget.ImageView;

public final class FadeInDrawable extends BitmapDrawable {
   /**
    * One static paint shared by all instances; drawBadge sets its colour before each path.
    */
   public static final Paint paint = new Paint();
   public boolean fading;
   public long startTime;
   public int alpha = 255;
   public Drawable placeholder;
   public final float density;
   public final boolean showBadge;
   public final ImageLoader.Source transition;

   public FadeInDrawable(Context context, Bitmap bitmap, Drawable placeholder, ImageLoader.Source transition, boolean noFade, boolean showBadge) {
      super(context.getResources(), bitmap);
      this.showBadge = showBadge;
      // Scales the badge: at density 2 its two triangles have legs of 32 and 30 pixels.
      this.density = context.getResources().getDisplayMetrics().density;
      this.transition = transition;
      if (transition != ImageLoader.Source.MEMORY && !noFade) {
         this.placeholder = placeholder;
         this.fading = true;
         this.startTime = SystemClock.uptimeMillis();
      }

   }

   /**
    * Builds a right triangle with its right angle at (x, y) and legs of length size running right
    * and down.
    */
   public static Path createPath(int x, int y, int size) {
      Path path = new Path();
      float left = (float)x;
      float top = (float)y;
      path.moveTo(left, top);
      path.lineTo((float)(x + size), top);
      path.lineTo(left, (float)(y + size));
      return path;
   }

   public static void setWithFade(ImageView view, Context context, Bitmap bitmap, ImageLoader.Source transition, boolean noFade, boolean showBadge) {
      Drawable current = view.getDrawable();
      if (current instanceof Animatable) {
         ((Animatable)current).stop();
      }

      view.setImageDrawable(new FadeInDrawable(context, bitmap, current, transition, noFade, showBadge));
   }

   public static void setDrawable(ImageView view, Drawable drawable) {
      view.setImageDrawable(drawable);
      if (view.getDrawable() instanceof Animatable) {
         ((Animatable)view.getDrawable()).start();
      }

   }

   public final void drawBadge(Canvas canvas) {
      Paint badgePaint = paint;
      // Draws the white triangle first, then the slightly smaller source-coloured one over it,
      // leaving a thin white edge along the diagonal.
      badgePaint.setColor(-1);
      canvas.drawPath(createPath(0, 0, (int)(this.density * 16.0F)), badgePaint);
      badgePaint.setColor(this.transition.color);
      canvas.drawPath(createPath(0, 0, (int)(this.density * 15.0F)), badgePaint);
   }

   @Override
   public void draw(Canvas canvas) {
      if (!this.fading) {
         super.draw(canvas);
      } else {
         // Fade progress over 200 ms.
         float progress = (float)(SystemClock.uptimeMillis() - this.startTime) / 200.0F;
         // Example: 100 ms after start, progress is 0.5, so with alpha 255 the bitmap is drawn at
         // 127 over the placeholder. From 200 ms on, the fade ends for good.
         if (progress >= 1.0F) {
            this.fading = false;
            this.placeholder = null;
            super.draw(canvas);
         } else {
            Drawable previous = this.placeholder;
            if (previous != null) {
               previous.draw(canvas);
            }

            // Goes through super so that the stored alpha and the placeholder keep their values
            // during this frame.
            super.setAlpha((int)(progress * (float)this.alpha));
            super.draw(canvas);
            super.setAlpha(this.alpha);
         }
      }

      if (this.showBadge) {
         this.drawBadge(canvas);
      }

   }

   @Override
   public void onBoundsChange(Rect bounds) {
      Drawable previous = this.placeholder;
      if (previous != null) {
         previous.setBounds(bounds);
      }

      super.onBoundsChange(bounds);
   }

   @Override
   public void setAlpha(int alpha) {
      this.alpha = alpha;
      Drawable previous = this.placeholder;
      if (previous != null) {
         previous.setAlpha(alpha);
      }

      super.setAlpha(alpha);
   }

   @Override
   public void setColorFilter(ColorFilter filter) {
      Drawable previous = this.placeholder;
      if (previous != null) {
         previous.setColorFilter(filter);
      }

      super.setColorFilter(filter);
   }
}
